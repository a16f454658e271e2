/*
 * Builds the home recommend page as a vertical list whose rows are chosen by position. Row 0 holds
 * a banner and two child lists, and row 1 holds a grid of tag menu, circles and special services.
 * The second-to-last row is the key recommendation list, the last row is a footer, and the rows
 * between load tag lists from extrecs. Callers set count and pageResponse, and recyclerKey for the
 * key row, before rows bind, because bindItem reads them at bind time. The child adapters for rows
 * 0 and 1 are created on first bind and kept in fields, and updateTopThreeData feeds menu data and
 * click routing into the row-1 adapter.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import com.brivetor.lib_common.constant.ConfigManager
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.res.page.RecommendRes
import com.dr.iptv.msg.vo.ElementVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.view.BannerView
import com.brivetor.utils.LogUtils2

/**
 * 新首页recommend适配器
 * 此页面模板结构为
 * 0.轮播图banner+轮播图下方的两个列表
 * 1.标签菜单、圈子、特色服务
 * 2.根据标签推荐的列表
 * 倒数第二项为重点推荐，最后一项为底部
 */
class NewHomeRecommendAdapter2(
    context: Context?,
    datas: List<ElementVo>?,
    isOpenLoadMore: Boolean
) : BaseNormalAdapter<ElementVo>(context, datas, isOpenLoadMore) {

    /**
     * Read on every bind of rows 0, 1 and the extrecs rows; while it is null those rows get no
     * data.
     */
    var pageResponse: PageResponse? = null //各种推荐数据
    var recommendRes: RecommendRes? = null
    /**
     * Created on the first bind of row 0 and kept, so later binds only replace its items.
     */
    var topOneAdapter: HomeRecommendTopOneAdapter? = null //轮播图下的列表1
    var topTwoAdapter: HomeRecommendTopTwoAdapter? = null //轮播图下的列表2
    /**
     * Created on the first bind of row 1; until then updateTopThreeData does nothing.
     */
    var topThreeAdapter: HomeRecommendTopThreeAdapter? = null //标签菜单、圈子、特色服务的列表
    /**
     * Only when this is non-null does the second-to-last row load its list.
     */
    var recyclerKey: String? = null //重点推荐列表的key
    /**
     * Number of rows including the footer; null is treated as zero by getItemCount.
     */
    var count: Int? = 0 //recom的页面个数
    /**
     * viewType is the row index because getItemViewType returns the position. Row 0 gets the
     * banner layout, the last row gets the footer, and every other row gets a single RecyclerView.
     * With count 1, row 0 still gets the banner layout because the 0 branch is tested first.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        return when (viewType) {
            0 -> {
                R.layout.item_recommend_top_layout
            }
            itemCount - 1 -> {
                R.layout.item_1_of_1_bottom_new
            }
            else -> {
                R.layout.item_recycler_view
            }
        }
    }

    /**
     * Branches are tested in the order 0, last, second-to-last, 1, so small counts change which
     * rows appear. With count 3, row 1 equals itemCount - 2 and loads the key recommendation
     * instead of the menu grid. With count 2, row 1 becomes the footer.
     */
    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {
        when (position) {
            0 -> {
                val bannerLayout = holder.itemView.findViewById<View>(R.id.banner_layout)
                // The cast requires context to be a MainActivity; pressing up from the banner
                // moves focus to the tab at index 2.
                bannerLayout.nextFocusUpId = ((context as MainActivity).getTabView(2).id)
                if (topOneAdapter == null) {
                    topOneAdapter = RecyclerviewAdapterHelper.getInstance().createRecommendTopOneAdapter(
                        holder.itemView.findViewById(R.id.item_top_rv_one),
                        null
                    )
                }
                if (topTwoAdapter == null) {
                    topTwoAdapter = RecyclerviewAdapterHelper.getInstance().createRecommendTopTwoAdapter(
                        holder.itemView.findViewById(R.id.item_top_rv_two),
                        null
                    )
                }

                // The banner click listener below captures this value, so clicks index into the
                // slice set on this bind. It stays null when dynrecs is null, and clicks then do
                // nothing.
                var bannerData: List<ElementVo>? = null //banner数据
                pageResponse?.page?.dynrecs?.let {//动态获取数据

                    // Indices 0-2 go to the banner, 3-6 to list one and 7 onward to list two. For
                    // example, 10 items give 3, 4 and 3. With 4 to 7 items, list two is cleared.
                    if (it.size > 3) { //数量大于3则进行切割
                        bannerData = it.subList(0, 3)
                        holder.itemView.findViewById<BannerView>(R.id.banner_view)
                            .setData(bannerData)
                        if (it.size > 7) { //如果大于7
                            val one = it.subList(3, 7) //下标3-6
                            val two = it.subList(7, it.size) //下标7以后
                            topOneAdapter?.setItems(one)
                            topTwoAdapter?.setItems(two)
                        } else {
                            topOneAdapter?.setItems(it.subList(3, it.size))
                            // An empty sublist is passed rather than skipping the call, so list
                            // two drops items left from a previous, longer response.
                            topTwoAdapter?.setItems(it.subList(it.size, it.size))
                        }
                    } else {
                        // With three or fewer items, all of them go to the banner and both lists
                        // keep whatever they held before.
                        bannerData = it
                        holder.itemView.findViewById<BannerView>(R.id.banner_view)
                            .setData(it)
                    }
                }

                //轮播图的点击事件
                holder.itemView.findViewById<BannerView>(R.id.banner_view)
                    .setOnItemClickListener { position -> //点击banner,position为banner下标
                        bannerData?.get(position)?.let { vo ->
                            (context as BaseActivity).navigator.skipByTypeValueRes(
                                vo.eleType,
                                vo.eleValue,
                                ConfigManager.getProjectBean().resType
                            )
                            (context as BaseActivity).recordButtonClick(
                                PageRecordConstant.createHomeCarouselRecord(
                                    position
                                ), 0
                            )
                        }
                    }

                //轮播图下的列表的点击事件
                topOneAdapter?.setOnItemClickListener(object : BaseNormalAdapter.OnItemClickListener {
                    // i is the item's index within list one and is logged directly as the
                    // operation record index.
                    override fun onItemClick(view: View?, obj: Any?, i: Int) {
                        val vo = obj as ElementVo
                        (context as BaseActivity).navigator.skipByTypeAndValue(vo.eleType, vo.eleValue)
                        (context as BaseActivity).recordButtonClick(
                            PageRecordConstant.createHomeOperationRecord(
                                i
                            ), 0
                        )
                    }
                })

                //轮播图下的列表的点击事件
                topTwoAdapter?.setOnItemClickListener(object : BaseNormalAdapter.OnItemClickListener {
                    // The offset is 4 because list one holds at most four items (dynrecs indices
                    // 3-6), so the first item of list two is logged as operation index 4.
                    override fun onItemClick(view: View?, obj: Any?, i: Int) {
                        val vo = obj as ElementVo
                        (context as BaseActivity).navigator.skipByTypeAndValue(vo.eleType, vo.eleValue)
                        (context as BaseActivity).recordButtonClick(
                            PageRecordConstant.createHomeOperationRecord(
                                i + 4
                            ), 0
                        )
                    }
                })
            }
            (itemCount - 1) -> {
                LogUtils2.error("dev----底部-")
                // The footer row itself is kept from taking focus.
                holder.itemView.isFocusable = false
                holder.itemView.isFocusableInTouchMode = false
                // Both buttons forward to the base adapter's itemClickListener with a null object
                // and the footer position, so the receiver has only the view to tell them apart.
                holder.itemView.findViewById<View>(R.id.rl_back_top)
                    .setOnClickListener {
                        itemClickListener.onItemClick(
                            holder.itemView.findViewById(R.id.rl_back_top),
                            null,
                            position
                        )
                    }
                holder.itemView.findViewById<View>(R.id.rl_more).setOnClickListener {
                    itemClickListener.onItemClick(holder.itemView.findViewById(R.id.rl_more), null, position)
                }
            }
            (itemCount - 2) -> {
                // Without recyclerKey this row keeps whatever it last showed.
                recyclerKey?.let {
                    //这里刷新重点推荐的列表
                    RecyclerviewAdapterHelper.getInstance().loadRecommend(
                        it,
                        holder.itemView.findViewById(R.id.recycler_view)
                    )
                }
            }
            1 -> { //第二个ui
                if (topThreeAdapter == null) {
                    topThreeAdapter = RecyclerviewAdapterHelper.getInstance().setHomeRecommendTopThreeAdapter(
                        holder.itemView.findViewById(R.id.recycler_view)
                    )
                }

                //圈子
                pageResponse?.page?.pagerecs?.let {
                    // Drops the first pagerecs element; an empty list gives no circles.
                    topThreeAdapter?.circleList = it.subList(minOf(1, it.size), it.size)
                    // Circles occupy positions 7-12 of the row-1 adapter, which matches the po - 7
                    // mapping in updateTopThreeData.
                    topThreeAdapter?.notifyItemRangeChanged(7, 6)
                }

                //特色服务
                pageResponse?.page?.layrecs?.let {
                    topThreeAdapter?.specialList = it
                    // Special services occupy positions 14-19, which matches the po - 14 mapping
                    // in updateTopThreeData.
                    topThreeAdapter?.notifyItemRangeChanged(14, 6)
                }
            }

            else -> { //标签推荐列表

                // Rows from 2 upward map to extrecs[position - 2], so row 4 loads extrecs[2]. Rows
                // past the end of the list are left unloaded.
                pageResponse?.page?.extrecs?.let { extList ->
                    if (position - 2 < extList.size) { //从第2项开始
                        val elementVo =
                            extList[position - 2] //0是轮播图，1是标签菜单等，之后是标签推荐
                        RecyclerviewAdapterHelper.getInstance().loadTagMenuListWithType(
                            elementVo.eleValue,
                            holder.itemView.findViewById(R.id.recycler_view),
                            position, "home_page"
                        )
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return count ?: 0
    }

    /**
     * Each position is its own view type, so a holder is only reused for the same row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * 刷新标签列表数据
     */
    fun updateTopThreeData(data:MenuListResponse){
        // Menu items fill positions 0-6 of the row-1 adapter. This must run after row 1 has bound,
        // or topThreeAdapter is null and the whole call does nothing.
        topThreeAdapter?.menuData=data
        topThreeAdapter?.notifyItemRangeChanged(0,7)

        //标签菜单、圈子和特色服务的点击事件
        topThreeAdapter?.setOnItemClickListener(object : BaseNormalAdapter.OnItemClickListener {
            override fun onItemClick(view: View, obj: Any?, po: Int) {
                // po is the grid position. Menu entries start at 1, so po 0 opens nothing and po 3
                // opens dataList[2]. Position 13 falls into the special branch and is dropped by
                // the >= 0 check. Each index is checked against its list's bounds.
                if (po < 7){//标签菜单
                   topThreeAdapter?.menuData?.listpb?.dataList?.let {
                       if (po -1 < it.size && po -1 >=0){
                           (context as BaseActivity).navigator.openAlbumDetails(it[po-1].code)
                           (context as BaseActivity).recordButtonClick(PageRecordConstant.createHomeFloor1Record(po-1), 0)
                       }
                   }
               }else if (po < 13){//圈子
                   topThreeAdapter?.circleList?.let {
                       if (po-7 < it.size && po-7 >= 0){
                           (context as BaseActivity).navigator.skipByTypeAndValue(
                               "",
                               it[po - 7].eleValue
                           )
                           (context as BaseActivity).recordButtonClick(
                               PageRecordConstant.createHomeFloor2Record(
                                   po - 7
                               ), 0
                           )
                       }
                   }
               }else if (po < 20){//特色服务
                   topThreeAdapter?.specialList?.let {
                       if (po-14 < it.size && po-14 >= 0){
                           (context as BaseActivity).navigator.skipByTypeAndValue(
                               it[po - 14].eleType,
                               it[po - 14].eleValue
                           )
                           (context as BaseActivity).recordButtonClick(
                               PageRecordConstant.createHomeFlatRecord(
                                   po - 14
                               ), 0
                           )
                       }
                   }
               }
            }
        })
    }
}
