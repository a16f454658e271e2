/*
 * Shows a two-pane TV-style browser: a left column of tags taken from a page layout, and a right
 * grid of albums for the selected tag, filled page by page. onCreate builds both lists, then
 * loadPageLayout fills the tags and picks the starting tag from the "tag_id" extra or the first
 * entry; focusing or clicking a tag resets paging and reloads the albums through loadMenuList.
 * Scrolling near the end of the album list calls onLoadMore, which bumps page and appends the next
 * batch. The shared fields selectedIndex, tagId, page and totalCount tie these callbacks together,
 * and late responses are checked against them.
 */
package com.brivetor.lib_common.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.prisazo.core.widget.CustomLinearLayoutManager
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.bean.req.TagMenuListRequest
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.databinding.ActivityOperaNewBinding
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.adapter.MenuListAdapter
import com.brivetor.lib_common.ui.adapter.RecyclerviewAdapterHelper
import com.brivetor.lib_common.ui.adapter.TagNameAdapter
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.TopTitleUtil
import app.common.ApiEndpoints
import tv.prisazo.cn.libfocuslayout.loadmore.OnLoadMoreListener
import tv.prisazo.cn.libfocuslayout.loadmore.LoadMoreScrollListener

class AllListActivity : BaseActivity(), OnLoadMoreListener {
    private var tagAdapter: TagNameAdapter? = null
    private var menuAdapter: MenuListAdapter? = null
    private lateinit var mLoadMoreScrollListener: LoadMoreScrollListener
    private var statusBarHelper: TopTitleUtil? = null

    private var binding: ActivityOperaNewBinding? = null
    /**
     * Also the tag that later pages are requested for; it stays as read from the Intent until a
     * tag is selected by focus or click.
     */
    private var tagId: String? = "" // 从 Intent 获取的 tagId，用于初始定位
    /**
     * -1 means no tag matched tagId; selection and focus code then falls back to index 0.
     */
    private var selectedIndex = -1
    /**
     * 1-based page number sent as cur; reset to 1 on every tag change and raised by onLoadMore.
     */
    private var page = 1
    private var pageSize = 100
    /**
     * Last total reported by the server; null counts as 0 in hasMore, which stops load-more.
     */
    private var totalCount: Int? = 0

    private fun setupRecyclerViews() {
        if (binding == null) return

        // Tag list
        tagAdapter = TagNameAdapter(this, null, false)
        binding?.rvTagName?.apply {
            layoutManager = CustomLinearLayoutManager(this@AllListActivity)
            adapter = tagAdapter
        }
        // Focus alone selects a tag, so moving the D-pad down the column reloads albums without a
        // click; onTagSelected ignores a repeat of the current index.
        tagAdapter?.setOnItemFocusListener { view: View?, item: Any?, position: Int, hasFocus: Boolean ->
            if (hasFocus) {
                onTagSelected(position, item)
            }
        }
        tagAdapter?.setOnItemClickListener { view: View?, item: Any?, position: Int ->
            onTagSelected(position, item)
        }

        // 右侧 menu 列表
        menuAdapter =
            RecyclerviewAdapterHelper.getInstance().setMenuListAdapter(binding!!.rvMenu)
        // The load-more listener needs the layout manager that the helper has just attached to
        // rvMenu, so it must be built after setMenuListAdapter.
        mLoadMoreScrollListener = LoadMoreScrollListener(binding?.rvMenu?.layoutManager, this)
        binding?.rvMenu?.addOnScrollListener(mLoadMoreScrollListener)
        menuAdapter?.setOnItemClickListener { view: View?, item: Any?, position: Int ->
            val listVo = item as ListVo
            navigator.openAlbumDetails(listVo.code)
            recordButtonClick(PageRecordConstant.createAllAlbumCategory(selectedIndex), 0)
        }
        // Links focus both ways between the focused album and the selected tag view, so pressing
        // left returns to the selected tag and right from that tag returns to the same album. If
        // the tag view is not laid out, -1 is set.
        menuAdapter?.setOnItemFocusListener { view: View?, item: Any?, position: Int, hasFocus: Boolean ->
            if (hasFocus) {
                view?.nextFocusLeftId = binding?.rvTagName?.layoutManager?.findViewByPosition(selectedIndex)?.id ?: -1
                binding?.rvTagName?.layoutManager?.findViewByPosition(selectedIndex)?.nextFocusRightId = view?.id ?: -1
            }
        }

        binding?.rvMenu?.apply {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        // Image requests are paused while the list is dragged or settling and
                        // resumed when it stops, so fast scrolling does not start loads for rows
                        // that pass by.
                        RecyclerView.SCROLL_STATE_IDLE -> Glide.with(this@AllListActivity)
                            .resumeRequests()
                        RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> Glide.with(
                            this@AllListActivity
                        ).pauseRequests()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
        }
    }

    /**
     * Replaces the album list for page 1 and jumps to the top. The post waits for layout so that
     * the first album's view exists before the selected tag's right focus is pointed at it.
     */
    private fun showMenuList(list: List<ListVo>?) {
        menuAdapter?.clear()
        menuAdapter?.setItems(list)
        binding?.rvMenu?.apply {
            visibility = View.VISIBLE
            scrollToPosition(0)
            post {
                layoutManager?.findViewByPosition(0)?.let {
                    binding?.rvTagName?.layoutManager?.findViewByPosition(selectedIndex)?.nextFocusRightId =
                        it.id
                }
            }
        }
    }

    private fun onTagSelected(position: Int, item: Any?) {
        // Stops a repeated focus or click on the current tag from resetting paging and reloading
        // the same list.
        if (position == selectedIndex) return

        selectedIndex = position
        page = 1
        // Clears the listener's load-more state along with page, so the new tag starts paging from
        // 1.
        mLoadMoreScrollListener.resetState()

        item?.let {
            val elementVo = it as ElementVo
            tagId = elementVo.eleValue
            loadMenuList(tagId!!)
        }

        refreshTagSelection()
        recordButtonClick(PageRecordConstant.createAllAlbumCategory(selectedIndex), 0)
    }

    /**
     * Marks only the selected tag, or tag 0 when selectedIndex is -1, and clears the mark on every
     * other item before redrawing the whole list.
     */
    private fun refreshTagSelection() {
        tagAdapter?.items?.forEachIndexed { index, it ->
            (it as ElementVo?)?.setSelect(index == (if (selectedIndex == -1) 0 else selectedIndex))
        }
        tagAdapter?.notifyDataSetChanged()
    }

    /**
     * Fetches a page definition only for its bgImage and paints it as the background of the
     * content view; nothing happens when the page or image is empty.
     */
    private fun loadBackground() {
        val targetView: View? = findViewById(android.R.id.content)
        val request = PageRequest().apply { setCode("OTT_MBHBGS_leshi_xqy") }

        HttpClient.postJson(ApiEndpoints.pageUrl,
            request,
            object : BeanCallback<PageResponse>(PageResponse::class.java) {
                override fun onSuccess(response: PageResponse?) {
                    if (response?.page == null) return
                    val bgImage = response.page.bgImage
                    if (!TextUtils.isEmpty(bgImage)) {

                        Glide.with(this@AllListActivity)
                            .load(GlideUtils.resolveUrl(bgImage))
                            .apply(GlideUtils.optionsWithCacheSkip(true))
                            .listener(BackgroundImageListener(this@AllListActivity))
                            .into(BackgroundTarget(targetView))
                    }
                }
            })
    }

    /**
     * A failed image load falls back to activity.prepareBackground(). Returning false from both
     * callbacks lets Glide go on with its normal handling, so the target still gets the drawable
     * on success.
     */
    private class BackgroundImageListener(private val activity: AllListActivity) :
        RequestListener<Drawable?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable?>,
            isFirstResource: Boolean
        ): Boolean {
            activity.prepareBackground()
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any,
            target: Target<Drawable?>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean = false
    }

    /**
     * Sets the loaded drawable as the background of the given view. When the view is null, nothing
     * is set.
     */
    private class BackgroundTarget(private val view: View?) : SimpleTarget<Drawable?>() {
        override fun onResourceReady(
            drawable: Drawable,
            transition: Transition<in Drawable?>?
        ) {
            view?.background = drawable
        }
    }

    /**
     * Sends the tag, px = 2, the current page and a page size of 100. requestPage keeps the page
     * this call was made for, because page may change before the reply arrives.
     */
    private fun loadMenuList(tagId: String?) {
        val request = TagMenuListRequest().apply {
            this.tagId = tagId
            px = 2
            cur = page
            this.pageSize = this@AllListActivity.pageSize
        }
        val requestPage = page

        HttpClient.postJson(ApiEndpoints.tagMenuListUrl,
            request,
            object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                override fun onSuccess(response: MenuListResponse?) {
                    // A later page that no longer matches the current tag and page is dropped.
                    if (requestPage > 1 && (requestPage != page || tagId != this@AllListActivity.tagId)) return
                    // totalCount is set before dataList is checked, so a reply without listpb
                    // leaves it null and hasMore then returns false.
                    totalCount = response?.listpb?.totalCount
                    Log.i(tag, "mTotalAlbumCount $totalCount")
                    response?.listpb?.let { listPB ->
                        listPB.dataList?.let { dataList ->
                            if (requestPage <= 1) {
                                showMenuList(dataList)
                            } else {
                                // Appends after the items already shown. With 100 rows and a
                                // 100-item reply, rows 100–199 are inserted without redrawing the
                                // rest.
                                val start = menuAdapter?.itemCount ?: 0
                                menuAdapter?.addAll(dataList)
                                menuAdapter?.notifyItemRangeInserted(start, dataList.size)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Loads the tag column. A tag from the Intent selects the matching index (the last match wins)
     * and loads its albums. Otherwise the first tag's albums load while selectedIndex stays -1.
     */
    private fun loadPageLayout() {
        val request = PageRequest("mbhbgs_all")

        HttpClient.postJson(ApiEndpoints.pageUrl,
            request,
            object : BeanCallback<PageResponse>(PageResponse::class.java) {
                override fun onSuccess(bean: PageResponse) {
                    bean.page?.layrecs?.let { recs ->
                        tagAdapter?.setItems(recs)

                        if (!tagId.isNullOrEmpty()) {
                            tagAdapter?.items?.forEachIndexed { index, it ->
                                if (tagId.equals((it as ElementVo?)?.eleValue)) {
                                    selectedIndex = index
                                }
                            }
                            loadMenuList(tagId)
                        } else {
                            tagAdapter?.items?.let { datas ->
                                if (datas.isNotEmpty()) {
                                    loadMenuList((datas[0] as ElementVo?)?.eleValue)
                                }
                            }
                        }

                        // 自动滚动到选中位置并尝试聚焦
                        if (selectedIndex >= 5) {
                            // Scrolls so the selected tag sits about five rows below the top:
                            // index 8 scrolls to position 3.
                            binding?.rvTagName?.smoothScrollToPosition(selectedIndex - 5)
                        }
                        // Posted so the tag views exist before focus is requested. Focusing item 0
                        // while selectedIndex is -1 passes the guard in onTagSelected and selects
                        // it through the focus listener.
                        binding?.rvTagName?.post(Runnable {
                            binding?.rvTagName?.layoutManager
                                ?.findViewByPosition(if (selectedIndex == -1) 0 else selectedIndex)
                                ?.requestFocus()
                            refreshTagSelection()
                        })
                    }
                }
            })
    }

    /**
     * More pages exist while fewer albums are shown than the server total, e.g. 200 shown of 250.
     */
    override fun hasMore(): Boolean {
        return menuAdapter!!.itemCount < (totalCount ?: 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOperaNewBinding.inflate(layoutInflater)
        setContentView(binding?.getRoot())

        statusBarHelper = TopTitleUtil(this, false)
        statusBarHelper?.init(getWindow().getDecorView())

        val intent = getIntent()
        tagId = intent?.getStringExtra("tag_id")

        // 隐藏头部
        if (MemberDelegate2.getInstance().useCustomBackground()) {
            binding?.layoutMainHead?.root?.visibility = View.INVISIBLE
        }

        LogUtils2.log(tag, "mTagCode $tagId")
        setupRecyclerViews()
        loadPageLayout()

        // Runs the same check as the header hiding above; the background request starts after the
        // tag layout request.
        if (MemberDelegate2.getInstance().useCustomBackground()) {
            loadBackground()
        }
    }

    override fun onDestroy() {
        // 释放 statusBarHelper
        statusBarHelper?.release()
        // After super, both adapters are cleared and unhooked. clearOnScrollListeners also removes
        // the load-more and image pause/resume listeners.
        super.onDestroy()

        // 清理 tagAdapter & tagList
        tagAdapter?.let { adapter ->
            adapter.clear()
            adapter.setOnItemFocusListener(null)
            tagAdapter = null
        }
        binding?.rvTagName?.apply {
            clearOnScrollListeners()
            this.adapter = null
        }

        // 清理 menuAdapter & rvMenu
        menuAdapter?.let { adapter ->
            adapter.clear()
            adapter.setOnItemClickListener(null)
            adapter.setOnItemFocusListener(null)
            menuAdapter = null
        }
        binding?.rvMenu?.apply {
            clearOnScrollListeners()
            this.adapter = null
        }
    }

    override fun onLoadMore() {
        // page is raised before the request so that loadMenuList sends the next page and stores it
        // as requestPage. No request is made while tagId is null.
        page++
        tagId?.let { loadMenuList(it) }
    }
}
