/*
 * Builds the home recommendation page as a vertical list of rows, each bound from the shared
 * pageResponse. Row 0 holds a banner and two horizontal lists split from page.dynrecs, and row 1
 * holds a grid fed from pagerecs, layrecs and the menu data passed to updateMenuData. The middle
 * rows load tag menu lists from extrecs, and the last row holds back-to-top and more buttons. The
 * row count comes from itemCountValue rather than the data list, and each child adapter is created
 * on the first bind of its row and then kept in a field. Clicks open details or navigate through
 * the BaseActivity context's navigator and record a button click.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.brivetor.lib_common.constant.ConfigManager
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.view.BannerView

class NewHomeRecommendAdapter : BaseNormalAdapter<ElementVo> {
    /**
     * This is read on every bind, so it must be set before rows are bound or refreshed; while it
     * is null, rows 0 and 1 and the middle rows get no content.
     */
    var pageResponse: PageResponse? = null

    constructor(context: Context?, datas: List<ElementVo?>?, isOpenLoadMore: Boolean) : super(
        context,
        datas,
        isOpenLoadMore
    ) {
    }

    var sectionTitle: String? = null

    /**
     * These are cached after the first bind of row 0, so a rebind reuses the same adapters instead
     * of creating new ones.
     */
    var topOneAdapter: HomeRecommendTopOneAdapter? = null
    /**
     * Its clicks are recorded with pos + 4, so the numbering continues after the four entries of
     * the first list.
     */
    var topTwoAdapter: HomeRecommendTopTwoAdapter? = null
    var topThreeAdapter: HomeRecommendTopThreeAdapter? = null
    /**
     * Only setMenuList reads this; while it is null, setMenuList does nothing.
     */
    var bottomAdapter: HomeRecommendBottomAdapter? = null

    /**
     * viewType equals the position here, so row 0 gets the top layout and the last row gets the
     * bottom layout. Every other row gets the plain recycler layout, including the second-to-last
     * row, which bindItem leaves empty.
     */
    protected override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == 0) {
            return R.layout.item_recommend_top_layout
        } else if (viewType == getItemCount() - 1) {
            return R.layout.item_1_of_1_bottom_new
        } else {
            return R.layout.item_recycler_view
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * This sets the row count on its own, independent of the list passed to the constructor, and
     * null counts as zero.
     */
    var itemCountValue: Int? = 0
    override fun getItemCount(): Int {
        return if (itemCountValue == null) 0 else itemCountValue!!
    }

    protected override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {

        // The branches are tried in order, so with a count of 2 the last-row branch catches
        // position 1 before the grid branch. With a count of 6, positions 2 and 3 load extrecs[0]
        // and extrecs[1], position 4 stays empty and position 5 is the bottom row.
        when (position) {
            0 -> {
                // The cast requires the context to be a MainActivity; pressing up from the banner
                // moves focus to tab view 2.
                holder.itemView.findViewById<BannerView>(R.id.banner_view)
                    .setNextFocusUpId((context as MainActivity).getTabView(2).id)

                //热点推荐标题轮播图、top1-6
                if (topOneAdapter == null)
                    topOneAdapter =
                        RecyclerviewAdapterHelper.getInstance().createRecommendTopOneAdapter(
                            holder.itemView.findViewById<View>(
                                R.id.item_top_rv_one
                            ) as RecyclerView,
                            null
                        )
                if (topTwoAdapter == null)
                    topTwoAdapter =
                        RecyclerviewAdapterHelper.getInstance().createRecommendTopTwoAdapter(
                            holder.itemView.findViewById<View>(
                                R.id.item_top_rv_two
                            ) as RecyclerView,
                            null
                        )
                var bannerData: List<ElementVo>? = null

                if (pageResponse != null && pageResponse?.page != null && pageResponse?.page?.dynrecs != null) {
                    val dynrecs = pageResponse?.page?.dynrecs
                    // The first three entries feed the banner, the next four feed the first list
                    // and the rest feed the second list. With 10 entries that is 0 to 2, 3 to 6
                    // and 7 to 9; with exactly 7 entries, the second list is not touched.
                    if (dynrecs!!.size > 3) {
                        bannerData = dynrecs.subList(0, 3)
                        holder.itemView.findViewById<BannerView>(R.id.banner_view)
                            .setData(bannerData)

                        if (dynrecs.size > 7) {
                            topOneAdapter?.setItems(dynrecs.subList(3, 7))
                            topTwoAdapter?.setItems(dynrecs.subList(7, dynrecs.size))
                        } else {
                            topOneAdapter?.setItems(dynrecs.subList(3, dynrecs.size))
                        }
                    } else {
                        // With three or fewer entries, all of them go to the banner and both lists
                        // keep their previous items.
                        bannerData = dynrecs
                        holder.itemView.findViewById<BannerView>(R.id.banner_view)
                            .setData(bannerData)

                    }
                }

                // This is captured so the click lambdas below can reach this adapter's context.
                val adapter = this

                //热点推荐标题轮播图、点击
                holder.itemView.findViewById<BannerView>(R.id.banner_view)
                    .setOnClickListener { v ->
                        val bannerCount = bannerData?.size ?: 0
                        // The guard keeps the modulo below from dividing by zero when no banner
                        // data arrived.
                        if (bannerCount == 0) return@setOnClickListener
                        // Wrapping keeps the index inside bannerData even if the pager's current
                        // item exceeds its size; item 7 with 3 entries gives index 1.
                        val index =
                            (holder.itemView.findViewById<View>(R.id.banner_view) as BannerView).viewPager.currentItem %
                                    bannerCount
                        bannerData?.get(index)?.let { item ->
                            (adapter.context as BaseActivity)
                                .navigator
                                .skipByTypeValueRes(
                                    item.eleType,
                                    item.eleValue,
                                    ConfigManager.getProjectBean().resType
                                )
                            (adapter.context as BaseActivity)
                                .recordButtonClick(
                                    PageRecordConstant.createHomeCarouselRecord(index),
                                    0
                                )
                        }
                    }
                //热点推荐标题轮播图、点击
                holder.itemView.findViewById<BannerView>(R.id.banner_view)
                    .setOnItemClickListener { position ->
                        bannerData?.get(position)?.let { item ->
                            (adapter.context as BaseActivity)
                                .navigator
                                .skipByTypeValueRes(
                                    item.eleType,
                                    item.eleValue,
                                    ConfigManager.getProjectBean().resType
                                )
                            (adapter.context as BaseActivity)
                                .recordButtonClick(
                                    PageRecordConstant.createHomeCarouselRecord(position),
                                    0
                                )
                        }
                    }


                //top 1
                topOneAdapter?.setOnItemClickListener { view, item, pos ->
                    (adapter.context as BaseActivity).navigator
                        .skipByTypeAndValue(
                            (item as ElementVo).eleType,
                            item.eleValue
                        )
                    (adapter.context as BaseActivity).recordButtonClick(
                        PageRecordConstant.createHomeOperationRecord(pos),
                        0
                    )
                }
                //top2
                topTwoAdapter?.setOnItemClickListener { view, item, pos ->
                    (adapter.context as BaseActivity).navigator
                        .skipByTypeAndValue(
                            (item as ElementVo).eleType,
                            item.eleValue
                        )
                    (adapter.context as BaseActivity).recordButtonClick(
                        PageRecordConstant.createHomeOperationRecord(pos + 4),
                        0
                    )
                }
            }
            // The bottom row itself is not focusable, so focus lands on its back-to-top and more
            // views. Both clicks reach itemClickListener with a null item and this row's position,
            // so the listener must tell them apart by the view it receives.
            itemCount - 1 -> {
                //推荐底部图
                holder.itemView.isFocusable = false
                holder.itemView.isFocusableInTouchMode = false
                //返回顶部
                holder.itemView.findViewById<View>(R.id.rl_back_top)
                    .setOnClickListener { v ->
                        this.itemClickListener.onItemClick(
                            holder.itemView.findViewById(R.id.rl_back_top), null, position
                        )
                    }

                //更多
                holder.itemView.findViewById<View>(R.id.rl_more)
                    .setOnClickListener { v ->
                        this.itemClickListener.onItemClick(
                            holder.itemView.findViewById(R.id.rl_more), null, position
                        )
                    }
            }
            // The second-to-last row is bound with nothing.
            itemCount - 2 -> {
            }
            1 -> {
                //top3 所有
                if (topThreeAdapter == null)
                    // The grid adapter is created once and reused; its click handler is installed
                    // later by updateMenuData, not here.
                    topThreeAdapter =
                        RecyclerviewAdapterHelper.getInstance().setHomeRecommendTopThreeAdapter(
                            holder.itemView.findViewById<View>(
                                R.id.recycler_view
                            ) as RecyclerView
                        )

                if (pageResponse != null && pageResponse?.page != null && pageResponse?.page?.pagerecs != null) {
                    val paggerrecs = pageResponse?.page?.pagerecs
                    // The first pagerecs entry is skipped, and minOf turns an empty list into
                    // subList(0, 0) instead of subList(1, 0).
                    topThreeAdapter?.circleList = paggerrecs!!.subList(minOf(1, paggerrecs!!.size), paggerrecs!!.size)
                    // This refreshes grid positions 7 to 12, the range whose clicks map to
                    // circleList[pos - 7].
                    topThreeAdapter?.notifyItemRangeChanged(7, 6)
                }
                if (pageResponse != null && pageResponse?.page != null && pageResponse?.page?.layrecs != null) {
                    val layrecs = pageResponse?.page?.layrecs
                    topThreeAdapter?.specialList = layrecs!!
                    // This refreshes grid positions 14 to 19, the range whose clicks map to
                    // specialList[pos - 14].
                    topThreeAdapter?.notifyItemRangeChanged(14, 6)
                }

            }
            else -> {
                if (pageResponse != null && pageResponse?.page != null && pageResponse?.page?.extrecs != null) {
                    var extrecs = pageResponse?.page?.extrecs
                    // Position 2 loads extrecs[0], and positions past the end of the list are left
                    // unbound.
                    if (position - 2 < extrecs!!.size) {
                        RecyclerviewAdapterHelper.getInstance()
                            .loadTagMenuListWithType(
                                extrecs[position - 2].eleValue, holder.itemView.findViewById<View>(
                                    R.id.recycler_view
                                ) as RecyclerView,
                                position,
                                "home_page"
                            )
                    }
                }
            }
        }


    }

    fun setMenuList(datas: List<ListVo>) {
        // Nothing happens while bottomAdapter is null.
        bottomAdapter?.setItems(datas)

        // Position 0 is not a data item: a click at pos 3 opens items[2], and a click at pos 0 is
        // ignored.
        bottomAdapter?.setOnItemClickListener { view, item, pos ->
            if (pos > 0) {
                (context as BaseActivity).navigator.openAlbumDetails(
                    bottomAdapter?.items?.get(pos - 1)?.code
                )
                (context as BaseActivity).recordButtonClick(
                    PageRecordConstant.createHomeWaterfallRecord(pos - 1),
                    0
                )
            }
        }
    }

    /**
     * Call this only after row 1 has been bound, because topThreeAdapter is created there; before
     * that, the menu data and the click handler are dropped. It refreshes grid positions 0 to 6.
     */
    fun updateMenuData(menu: MenuListResponse) {
        topThreeAdapter?.menuData = menu
        topThreeAdapter?.notifyItemRangeChanged(0, 7)

        //top3 所有 全局刷新
        topThreeAdapter?.setOnItemClickListener { view, item, pos ->
            if (pos < 7) {
                // Positions 1 to 6 map to listpb.dataList[pos - 1]; position 0 fails the bounds
                // check below and does nothing.
                val menuData = topThreeAdapter?.menuData
                if (menuData != null && menuData.listpb != null) {
                    val menuListData: List<ListVo>? = menuData.listpb.dataList
                    if (menuListData != null && pos - 1 < menuListData.size && pos - 1 >= 0) {
                        (context as BaseActivity).navigator
                            .openAlbumDetails(menuListData[pos - 1].code)
                        (context as BaseActivity).recordButtonClick(
                            PageRecordConstant.createHomeFloor1Record(pos - 1),
                            0
                        )
                    }
                }
            } else if (pos < 13) {
                // Positions 7 to 12 open circleList[pos - 7], so pos 9 opens the third entry.
                if (topThreeAdapter?.circleList != null && pos - 7 < topThreeAdapter?.circleList!!.size && pos - 7 >= 0) {
                    (context as BaseActivity).navigator
                        .openAlbumDetails(
                            topThreeAdapter?.circleList?.get(pos - 7)?.eleValue
                        )
                    (context as BaseActivity).recordButtonClick(
                        PageRecordConstant.createHomeFloor2Record(pos - 7),
                        0
                    )
                }
            } else if (pos < 20) {
                // Position 13 gives index -1 and is skipped, so only positions 14 to 19 map to
                // specialList[pos - 14] and navigate by its type and value.
                if (topThreeAdapter?.specialList != null && pos - 14 < topThreeAdapter?.specialList!!.size && pos - 14 >= 0) {
                    (context as BaseActivity).navigator
                        .skipByTypeAndValue(
                            topThreeAdapter?.specialList!![pos - 14]?.eleType,
                            topThreeAdapter?.specialList!![pos - 14]?.eleValue
                        )
                    (context as BaseActivity).recordButtonClick(
                        PageRecordConstant.createHomeFlatRecord(pos - 14),
                        0
                    )
                }
            }
        }
    }


}
