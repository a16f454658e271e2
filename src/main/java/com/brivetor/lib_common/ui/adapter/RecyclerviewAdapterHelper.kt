/*
 * Builds and wires RecyclerView lists for recommendation, channel, album and menu screens through
 * one shared helper object. Each set or create method builds an adapter and a grid or linear
 * layout manager for the given RecyclerView, attaches both and returns the adapter for the caller
 * to fill. The load methods fetch data over the network. They then either hide the list when the
 * reply has no items or fails, or pass the reply to a bind method. Bind methods pick a horizontal
 * or vertical layout from the parity of the list's position and install click listeners that map a
 * tapped row to a data item. Each click opens the album detail through handleItemClick and, in the
 * tab and type variants, also records the click.
 */
package com.brivetor.lib_common.ui.adapter

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.ApiEndpoints

import com.prisazo.core.widget.CustomGridLayoutManager
import com.dr.iptv.msg.res.page.RecommendRes
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListDetailVo
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.application.ActivityListManager
import com.brivetor.lib_common.bean.req.RecommendReq
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.view.CenterLinearLayoutManager
import com.brivetor.process.TagProcess
import com.brivetor.utils.LogUtils2

/**
 * The class has no fields, so the single shared instance carries no state between calls, and every
 * setup call works only on the RecyclerView passed in.
 */
class RecyclerviewAdapterHelper {

    companion object {
        // 懒加载单例实例
        private val instance: Lazy<RecyclerviewAdapterHelper> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RecyclerviewAdapterHelper() }

        // 获取单例实例
        fun getInstance(): RecyclerviewAdapterHelper {
            // The lazy holder builds the instance on first access under a lock, so concurrent
            // first calls get the same object.
            return instance.value
        }
    }


    /**
     * 处理项点击事件的通用方法
     */
    private fun handleItemClick(recyclerView: RecyclerView?, code: String?, tagId: String?) {
        // A null or empty code ends the click here with no navigation, because TextUtils.isEmpty
        // treats both the same.
        if (TextUtils.isEmpty(code)) return

        // The list's own context is used first when it is a BaseActivity. Otherwise the activity
        // tracked as current is tried, and if neither is a BaseActivity the click is dropped.
        val contextActivity = recyclerView?.context as? BaseActivity
            ?: (ActivityListManager.getInstance().currentActivity() as? BaseActivity) ?: return

        // An activity that is finishing or destroyed is skipped, so navigation is never started
        // from a page that is going away.
        if (contextActivity.isFinishing || contextActivity.isDestroyed) return

        // With a null navigator the call is skipped and the click has no effect.
        contextActivity.navigator?.openAlbumDetailsWithTitle(code, tagId)
    }

    // 设置推荐信息
    private fun setRecommendList(recyclerView: RecyclerView, list: MutableList<ListVo>, tagId: String) {
        // 创建推荐信息布局
        val adapter = setRecommendBottomAdapter2(recyclerView)

        // A blank ListVo carrying only a title is put in front of the fetched items. It lands at
        // position 0, which the two-column layout from setRecommendBottomAdapter2 stretches across
        // both columns. The passed list itself is changed, so the caller's list grows by one.
        val vo = ListVo()
        vo.localTitle = "精彩推荐"
        list.add(0, vo)

        // 设置列表数据
        adapter.setItems(list)
    }

    /**
     * Binds one tag's menu reply to the list: odd positions get the three-column horizontal layout
     * and even ones the five-column vertical layout, so position 3 gives horizontal and position 4
     * vertical. A negative position gives a negative remainder that matches neither branch, so no
     * adapter is attached. Each call builds a new adapter and replaces the list's old one.
     */
    private fun bindRecommend(recyclerView: RecyclerView, data: MenuListResponse, position: Int) {
        val tagId = data.tagVo.tagId
        ActivityListManager.getInstance().currentActivity()

        // 横向类型适配器
        when (position % 2) {
            1 -> {
                val adapter = setHorAdapter(recyclerView)
                adapter.setMenuData(data)

                // Inside the listener, position is the clicked row and hides the method's position
                // parameter. Menu data is read back from the adapter at click time, so whatever
                // data the adapter holds then is what gets used.
                adapter.setOnItemClickListener { _, _, position ->

                    val menuData = adapter.getMenuData() ?: return@setOnItemClickListener
                    if (menuData.listpb == null || menuData.listpb.dataList == null) {
                        return@setOnItemClickListener
                    }
                    val dataList = menuData.listpb.dataList
                    // Adapter position 0 is the full-width first row and maps to no item, so data
                    // rows start at position 1. A click at position 3 opens dataList[2], and a
                    // click at 0 gives -1 and is ignored. With four items, a click at 5 gives 4
                    // and is ignored too.
                    val itemIndex = position - 1
                    if (itemIndex >= dataList.size || itemIndex < 0) {
                        return@setOnItemClickListener
                    }

                    // 使用公共方法处理点击事件
                    this.handleItemClick(recyclerView, dataList[itemIndex].code, tagId)
                }
            }
            0 -> {
                // 竖向类型适配器
                val adapter = setVerAdapter(recyclerView)
                adapter.menuData = data

                adapter.setOnItemClickListener { _, _, position ->
                    val menuData = adapter.menuData ?: return@setOnItemClickListener
                    if (menuData.listpb == null || menuData.listpb.dataList == null) {
                        return@setOnItemClickListener
                    }
                    val dataList = menuData.listpb.dataList
                    val itemIndex = position - 1
                    if (itemIndex >= dataList.size || itemIndex < 0) {
                        return@setOnItemClickListener
                    }

                    // 使用公共方法处理点击事件
                    this.handleItemClick(recyclerView, dataList[itemIndex].code, tagId)
                }
            }
        }
    }

    /**
     * Uses the same layout choice and click mapping as bindRecommend, with odd positions
     * horizontal and even ones vertical. Each valid click is also reported as a channel floor
     * record built from the item index, this list's position and the tab index, which may be null.
     */
    private fun bindRecommendWithTab(
        recyclerView: RecyclerView,
        data: MenuListResponse,
        position: Int,
        index: Int?
    ) {
        val tagId = data.tagVo.tagId
        // The current activity is looked up once when binding and captured by both listeners, so
        // clicks report to the activity that was current then, not the one current at click time.
        val activeActivity = ActivityListManager.getInstance().currentActivity()

        // 横向类型适配器
        when (position % 2) {
            1 -> {
                val adapter = setHorAdapter(recyclerView)
                adapter.setMenuData(data)

                // The click position is named clickPosition so the method's position, which goes
                // into the record, stays reachable inside the listener.
                adapter.setOnItemClickListener { _, _, clickPosition ->
                    val menuData = adapter.getMenuData() ?: return@setOnItemClickListener
                    if (menuData.listpb == null || menuData.listpb.dataList == null) {
                        return@setOnItemClickListener
                    }
                    val dataList = menuData.listpb.dataList
                    val itemIndex = clickPosition - 1
                    if (itemIndex >= dataList.size || itemIndex < 0) {
                        return@setOnItemClickListener
                    }

                    // 使用公共方法处理点击事件
                    this.handleItemClick(recyclerView, dataList[itemIndex].code, tagId)

                    // Recording runs after handleItemClick whatever that did, so a click on an
                    // item with an empty code is still recorded even though nothing opens. Nothing
                    // is recorded if the captured activity is not a BaseActivity.
                    if (activeActivity is BaseActivity) {
                        activeActivity.recordButtonClick(
                            PageRecordConstant.createChannelFloorRecord(itemIndex, position, index),
                            0
                        )
                    }
                }
            }
            0 -> {
                // 竖向类型适配器
                val adapter = setVerAdapter(recyclerView)
                adapter.menuData = data

                adapter.setOnItemClickListener { _, _, clickPosition ->
                    val menuData = adapter.menuData ?: return@setOnItemClickListener
                    if (menuData.listpb == null || menuData.listpb.dataList == null) {
                        return@setOnItemClickListener
                    }
                    val dataList = menuData.listpb.dataList
                    val itemIndex = clickPosition - 1
                    if (itemIndex >= dataList.size || itemIndex < 0) {
                        return@setOnItemClickListener
                    }

                    // 使用公共方法处理点击事件
                    this.handleItemClick(recyclerView, dataList[itemIndex].code, tagId)

                    if (activeActivity is BaseActivity) {
                        activeActivity.recordButtonClick(
                            PageRecordConstant.createChannelFloorRecord(itemIndex, position, index),
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Parity is reversed compared with the other two bind methods: even positions get the
     * horizontal layout and odd ones the vertical layout, so position 2 is horizontal and position
     * 3 vertical. Clicks are recorded only when type is "home_page" or "album_detail". Any other
     * value, null included, records nothing.
     */
    private fun bindRecommendWithType(
        recyclerView: RecyclerView,
        data: MenuListResponse,
        position: Int,
        type: String?
    ) {
        val tagId = data.tagVo.tagId
        val activeActivity = ActivityListManager.getInstance().currentActivity()

        // 横向类型适配器
        when (position % 2) {
            0 -> {
                val adapter = setHorAdapter(recyclerView)
                adapter.setMenuData(data)

                adapter.setOnItemClickListener { _, _, clickPosition ->
                    val menuData = adapter.getMenuData() ?: return@setOnItemClickListener
                    if (menuData.listpb == null || menuData.listpb.dataList == null) {
                        return@setOnItemClickListener
                    }
                    val dataList = menuData.listpb.dataList
                    val itemIndex = clickPosition - 1
                    if (itemIndex >= dataList.size || itemIndex < 0) {
                        return@setOnItemClickListener
                    }

                    // 使用公共方法处理点击事件
                    this.handleItemClick(recyclerView, dataList[itemIndex].code, tagId)

                    // The record gets position - 1 rather than position, so a list bound at
                    // position 2 reports 1 together with the item index. TextUtils.equals compares
                    // content and accepts a null type.
                    if (TextUtils.equals(type, "home_page")) {
                        (activeActivity as? BaseActivity)?.recordButtonClick(
                            PageRecordConstant.createHomeExtendRecord(itemIndex, position - 1),
                            0
                        )
                    } else if (TextUtils.equals(type, "album_detail")) {
                        (activeActivity as? BaseActivity)?.recordButtonClick(
                            PageRecordConstant.createDetailExtendRecord(itemIndex, position - 1),
                            0
                        )
                    }
                }
            }
            1 -> {
                // 竖向类型适配器
                val adapter = setVerAdapter(recyclerView)
                adapter.menuData = data

                // This branch checks the captured activity before anything else. When that
                // activity is not a live BaseActivity, the click neither navigates nor records,
                // even though handleItemClick would first try the list's own context. The
                // horizontal branch above has no such check and still navigates.
                adapter.setOnItemClickListener { _, _, clickPosition ->
                    // 检查Activity是否有效
                    if (activeActivity !is BaseActivity ||
                        activeActivity.isFinishing ||
                        activeActivity.isDestroyed
                    ) {
                        return@setOnItemClickListener
                    }
                    // After the check above, the captured activity is known to be a live
                    // BaseActivity, so the records below need no further cast.
                    var baseActivity: BaseActivity = activeActivity

                    val menuData = adapter.menuData ?: return@setOnItemClickListener
                    if (menuData.listpb == null || menuData.listpb.dataList == null) {
                        return@setOnItemClickListener
                    }
                    val dataList = menuData.listpb.dataList
                    val itemIndex = clickPosition - 1
                    if (itemIndex >= dataList.size || itemIndex < 0) {
                        return@setOnItemClickListener
                    }

                    // 使用公共方法处理点击事件
                    this.handleItemClick(recyclerView, dataList[itemIndex].code, tagId)

                    if (TextUtils.equals(type, "home_page")) {
                        baseActivity.recordButtonClick(
                            PageRecordConstant.createHomeExtendRecord(itemIndex, position - 1),
                            0
                        )
                    } else if (TextUtils.equals(type, "album_detail")) {
                        baseActivity.recordButtonClick(
                            PageRecordConstant.createDetailExtendRecord(itemIndex, position - 1),
                            0
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds a three-column grid where position 0 spans all three columns and every later item
     * takes one, so items 1–3 fill the second row, 4–6 the third and so on. Setting the adapter
     * and layout manager replaces whatever the view had before.
     */
    fun setHorAdapter(recyclerView: RecyclerView): HomeRecommendHorAdapter {
        val adapter = HomeRecommendHorAdapter(recyclerView.context, null, false)
        val layoutManager = GridLayoutManager(recyclerView.context, 3)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 3 else 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        // Nested scrolling is switched off so this list does not take part in nested scrolling
        // with its parent. The item animator is removed so item changes are shown without
        // animations.
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a five-column grid where every item, position 0 included, takes one column, so each
     * row holds five entries. Smooth scrolling is turned off on the custom layout manager before
     * it is attached.
     */
    fun setMenuListAdapter(recyclerView: RecyclerView): MenuListAdapter {
        val adapter = MenuListAdapter(recyclerView.context, null, false)
        val layoutManager = CustomGridLayoutManager(recyclerView.context, 5)
        layoutManager.setSmoothScroll(false)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a four-column grid with a full-width item at position 0 followed by four items per
     * row. The type value is handed to the adapter unchanged.
     */
    fun setPurchasedAlbumAdapter(recyclerView: RecyclerView, type: Int): PurchasedAlbumAdapter {
        val adapter = PurchasedAlbumAdapter(recyclerView.context, null, false, type)
        val layoutManager = GridLayoutManager(recyclerView.context, 4)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 4 else 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a two-column grid with a full-width first item, then two items per row.
     * setHasFixedSize(true) tells the view that changes to the adapter's contents do not change
     * the list's own size.
     */
    fun setRecommendBottomAdapter(recyclerView: RecyclerView): HomeRecommendBottomAdapter {
        val adapter = HomeRecommendBottomAdapter(recyclerView.context, null, false)
        val layoutManager = GridLayoutManager(recyclerView.context, 2)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        return adapter
    }

    /**
     * Uses the same two-column layout as setRecommendBottomAdapter but with
     * HomeRecommendBottomAdapter2. setRecommendList relies on its full-width position 0 for the
     * title item it inserts.
     */
    fun setRecommendBottomAdapter2(recyclerView: RecyclerView): HomeRecommendBottomAdapter2 {
        val adapter = HomeRecommendBottomAdapter2(recyclerView.context, null, false)
        val layoutManager = GridLayoutManager(recyclerView.context, 2)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 2 else 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        return adapter
    }



    /**
     * Sets the layout manager before the adapter and adds no span rule, so each item takes one of
     * four columns. Nested scrolling and the item animator are left as the view had them.
     */
    fun createRecommendTopOneAdapter(recyclerView: RecyclerView, data: List<ElementVo>?): HomeRecommendTopOneAdapter {
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            4
        )
        val adapter = HomeRecommendTopOneAdapter(recyclerView.context, data, false)
        recyclerView.adapter = adapter
        return adapter
    }


    /**
     * Builds the same four-column plain grid as createRecommendTopOneAdapter, using
     * HomeRecommendTopTwoAdapter with the given data, which may be null.
     */
    fun createRecommendTopTwoAdapter(recyclerView: RecyclerView, data: List<ElementVo>?): HomeRecommendTopTwoAdapter {
        recyclerView.layoutManager = GridLayoutManager(
            recyclerView.context,
            4
        )
        val adapter = HomeRecommendTopTwoAdapter(recyclerView.context, data, false)
        recyclerView.adapter = adapter
        return adapter
    }

    /**
     * Builds a five-column grid with a full-width item at position 0 and five items per later row,
     * so items 1–5 sit on the second row.
     */
    fun setVerAdapter(recyclerView: RecyclerView): HomeRecommendVerAdapter {
        val adapter = HomeRecommendVerAdapter(recyclerView.context, null, false)
        val layoutManager = GridLayoutManager(recyclerView.context, 5)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 5 else 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * 加载推荐内容
     *
     * @param tagId 标签ID
     */
    fun loadRecommend(tagId: String, recyclerView: RecyclerView) {
        // The request asks for up to 100 items for the tag.
        val recommendReq = RecommendReq()
        recommendReq.setTagId(tagId)
        recommendReq.setCount(100)
        HttpClient.postJson(
            ApiEndpoints.recMenuUrl,
            recommendReq,
            object : BeanCallback<RecommendRes>(
                RecommendRes::class.java
            ) {
                override fun onSuccess(res: RecommendRes?) {
                    // A null reply or null list leaves the view untouched. Only a non-null list,
                    // even an empty one, reaches setRecommendList and replaces the adapter.
                    val list = res?.getList()

                    if (list != null) {
                        setRecommendList(
                            recyclerView,
                            list,
                            tagId
                        )
                    }
                }

                // Errors are passed to the base callback only, so the list keeps its current
                // adapter and visibility, unlike the tag loaders below, which hide it.
                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            })
    }

    /**
     * Fetches one tag's menu and binds it at the given index, where index also picks the
     * horizontal or vertical layout through bindRecommend.
     */
    fun loadTagMenuList(tagId: String, recyclerView: RecyclerView, index: Int) {
        LogUtils2.errorWithTag("getTagData", "tagId $tagId  position $index ")
        val getDataProcess = TagProcess()
        getDataProcess.getTagMenuList(
            tagId,
            object : BeanCallback<MenuListResponse>(
                MenuListResponse::class.java
            ) {
                override fun onSuccess(bean: MenuListResponse) {
                    // A missing listpb, a missing dataList or an empty one all hide the list, and
                    // so does any error below. No path here makes the view visible again, so a
                    // list hidden once stays hidden until something else shows it.
                    if (bean.listpb == null || bean.listpb.dataList == null || bean.listpb.dataList.isEmpty()) {
                        recyclerView.visibility = View.GONE
                    } else {
                        bindRecommend(
                            recyclerView,
                            bean,
                            index
                        )
                    }
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                    recyclerView.visibility = View.GONE
                }
            })
    }


    /**
     * Follows the same fetch and hide rules as loadTagMenuList. index picks the layout and,
     * together with tagIndex, goes into the channel floor record on click.
     */
    fun loadTagMenuListWithTab(
        tagId: String,
        recyclerView: RecyclerView,
        index: Int,
        tagIndex: Int?
    ) {
        LogUtils2.errorWithTag("getTagData", "tagId " + tagId + "  position " + index + " ")
        val getDataProcess = TagProcess()
        getDataProcess.getTagMenuList(
            tagId,
            object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                override fun onSuccess(bean: MenuListResponse) {
                    if (bean.listpb == null || bean.listpb.dataList == null || bean.listpb.dataList.isEmpty()) {
                        recyclerView.visibility = View.GONE
                    } else {
                        bindRecommendWithTab(
                            recyclerView,
                            bean,
                            index,
                            tagIndex
                        )
                    }
                }

                override fun onError(throwable: Exception?) {
                    super.onError(throwable)
                    recyclerView.visibility = View.GONE
                }
            })
    }

    /**
     * Follows the same fetch and hide rules as loadTagMenuList. position picks the layout with the
     * reversed parity of bindRecommendWithType, and type decides which click record is written.
     */
    fun loadTagMenuListWithType(
        tagId: String,
        recyclerView: RecyclerView,
        position: Int,
        type: String?
    ) {
        LogUtils2.errorWithTag("getTagData", "tagId $tagId  position $position ")
        val getDataProcess = TagProcess()
        getDataProcess.getTagMenuList(
            tagId,
            object : BeanCallback<MenuListResponse>(
                MenuListResponse::class.java
            ) {
                override fun onSuccess(bean: MenuListResponse) {
                    if (bean.listpb == null || bean.listpb.dataList == null || bean.listpb.dataList.isEmpty()) {
                        recyclerView.visibility = View.GONE
                    } else {
                        bindRecommendWithType(
                            recyclerView,
                            bean,
                            position,
                            type
                        )
                    }
                }

                override fun onError(throwable: Exception?) {
                    super.onError(throwable)
                    recyclerView.visibility = View.GONE
                }
            })
    }


    /**
     * Only writes a log line, so the shared instance and any adapters it attached stay as they
     * are.
     */
    fun onDestroy() {
        LogUtils2.error("dev---7---onDestroy")
    }

    /**
     * @return 专辑详情页 推荐位 适配器
     */
    fun setAlbumDetailRecommendAdapter(recyclerView: RecyclerView): AlbumTopRecommendAdapter {
        // Builds a three-column grid with a full-width item at position 0, then three items per
        // row, the same shape as setHorAdapter.
        val adapter = AlbumTopRecommendAdapter(recyclerView.context, null, false)
        val layoutManager = GridLayoutManager(recyclerView.context, 3)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == 0) 3 else 1
                }
            }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Uses fifteen columns so that rows of three items (span 5) and rows of five items (span 3)
     * both fill exactly. Position 0 fills a row, positions 1–6 take 5 each as two rows of three,
     * and 7–11 take 3 each as one row of five. Position 12 fills a row, 13–18 take 5 each as two
     * more rows of three, and from 19 on each item fills a row.
     */
    fun setAlbumRecommendTopAdapter(recyclerView: RecyclerView): AlbumRecommendTopAdapter {
        val adapter = AlbumRecommendTopAdapter(recyclerView.context, null, false)
        //创建一个GridLayoutManager
        val layoutManager = GridLayoutManager(recyclerView.context, 15)
        //设置layoutManager显示规则
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0 || position == 12) {
                    15
                } else if (position < 7) {
                    5
                } else if (position < 12) {
                    3
                } else if (position < 19) {
                    5
                } else {
                    15
                }
            }
        }

        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a horizontal linear list using CenterLinearLayoutManager, with setCenter(true, 2)
     * applied before it is attached. The adapter gets the data list directly, and nested scrolling
     * and the item animator are not changed.
     */
    fun createAllAlbumAdapter(recyclerView: RecyclerView, data: List<ListDetailVo>): AllAlbumAdapter {
        val linearLayoutManager = CenterLinearLayoutManager(recyclerView.context)
        linearLayoutManager.setCenter(true, 2)
        linearLayoutManager.orientation = RecyclerView.HORIZONTAL
        recyclerView.layoutManager = linearLayoutManager

        val adapter = AllAlbumAdapter(recyclerView.context, data, false)
        recyclerView.adapter = adapter
        return adapter
    }

    /**
     * Builds a fifteen-column grid. Positions 0–2 take 5 columns each and fill the first row with
     * three items. Every later item takes 3, so five fit per row, with items 3–7 on the second
     * row.
     */
    fun setChannelTopAdapter(
        recyclerView: RecyclerView,
        data: MutableList<out ListVo>?
    ) : ChannelTopAdapter {
        val adapter = ChannelTopAdapter(recyclerView.context, data, false)
        //创建一个GridLayoutManager
        val layoutManager = GridLayoutManager(recyclerView.context, 15)
        //设置layoutManager显示规则
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position < 3) {
                    5
                } else {
                    3
                }
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a plain three-column grid with no span rule, so every item takes one column and three
     * fit per row.
     */
    fun createChannelTopOneAdapter(
        recyclerView: RecyclerView,
        data: MutableList<out ListVo>?
    ): ChannelTopOneAdapter {
        val adapter = ChannelTopOneAdapter(recyclerView.context, data, false)
        //创建一个GridLayoutManager
        val layoutManager = GridLayoutManager(recyclerView.context, 3)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a plain six-column grid with no span rule, so six items fit per row.
     */
    fun createChannelTopTwoAdapter(
        recyclerView: RecyclerView,
        data: MutableList<out ListVo>?
    ) : ChannelTopTwoAdapter {
        val adapter = ChannelTopTwoAdapter(recyclerView.context, data, false)
        //创建一个GridLayoutManager
        val layoutManager = GridLayoutManager(recyclerView.context, 6)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Uses thirty columns so that spans of 12, 6, 10 and 5 can share rows. Position 0 takes 12 and
     * positions 1–3 take 6 each, filling 12 + 18 = 30, and positions 4–8 take 6 each for another
     * full row. Position 9 fills a row, 10–15 take 10 each as two rows of three, and 16–21 take 5
     * each as one row of six. Position 22 fills a row, 23–28 take 10 each as two rows of three,
     * and from 29 on each item fills a row.
     */
    fun setHomeRecommendTopAdapter(
        recyclerView: RecyclerView
    ) : HomeRecommendTopAdapter {
        val adapter = HomeRecommendTopAdapter(recyclerView.context, null, false)
        //创建一个GridLayoutManager
        val layoutManager = GridLayoutManager(recyclerView.context, 30)
        //设置layoutManager显示规则
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // size equals the column count, so the last branch makes each item from position
                // 29 on fill a whole row.
                val size = 30
                return if (position == 0) {
                    12
                } else if (position < 9) {
                    6
                } else if (position == 9) {
                    30
                } else if (position < 16) {
                    10
                } else if (position < 22) {
                    5
                } else if (position == 22) {
                    30
                } else if (position < 29) {
                    10
                } else {
                    size
                }
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        return adapter
    }

    /**
     * Builds a thirty-column grid where positions 0 and 13 each fill a row. Positions 1–6 take 10
     * each as two rows of three, and 7–12 take 5 each as one row of six. Positions 14–19 take 10
     * each as two rows of three, and from 20 on each item fills a row. setHasFixedSize(true) is
     * set here as in the bottom adapters.
     */
    fun setHomeRecommendTopThreeAdapter(recyclerView: RecyclerView): HomeRecommendTopThreeAdapter {
        val adapter = HomeRecommendTopThreeAdapter(recyclerView.context, null, false)
        //创建一个GridLayoutManager
        val layoutManager =
            GridLayoutManager(recyclerView.context, 30)
        //设置layoutManager显示规则
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0 || position == 13) {
                    30
                } else if (position < 7) {
                    10
                } else if (position < 13) {
                    5
                } else if (position < 20) {
                    10
                } else {
                    30
                }
            }
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(true)
        return adapter
    }
}
