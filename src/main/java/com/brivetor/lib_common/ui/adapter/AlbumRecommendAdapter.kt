/*
 * Shows the bottom recommendation area of a video or topic detail page as a vertical list of rows,
 * some of which host nested horizontal lists. Row 0 and row 1 lazily create nested adapters
 * through RecyclerviewAdapterHelper and keep them in fields. showTopMenu, updateTopData and
 * showBottomMenu later push data and click handlers into those adapters, so those calls only take
 * effect after the rows have been bound. The host must set count and pageResponse before rows 2
 * onward render, and should call releaseResources on teardown.
 */
package com.brivetor.lib_common.ui.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.application.ActivityListManager
import com.brivetor.lib_common.bean.SplashIntentBean
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.AlbumDetailsActivity
import com.brivetor.utils.LogUtils2
import app.ui.TextHolder
import org.greenrobot.eventbus.EventBus
import app.splash.SplashIntentManager

/**
 * 视频&专题详情页面，底部推荐内容适配器
 */
class AlbumRecommendAdapter(context: Context?, datas: List<ElementVo?>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ElementVo?>(context, datas, isOpenLoadMore) {
    /**
     * Source of page.extrecs for the middle rows; while null those rows bind nothing.
     */
    var pageResponse: PageResponse? = null
    /**
     * Created on first bind of row 1; showTopMenu and updateTopData do nothing through the safe
     * calls until then.
     */
    var topAdapter: AlbumRecommendTopAdapter? = null
    /**
     * Created on first bind of row 0; showBottomMenu has no effect until it exists.
     */
    var albumTopAdapter: AlbumTopRecommendAdapter? = null
    var tagId: String? = null
    /**
     * Drives getItemCount; null or the default 0 gives an empty list.
     */
    var count: Int? = 0
    /**
     * Cast to BaseActivity and Activity inside the click handlers, so it must be a BaseActivity or
     * those clicks throw.
     */
    var context3: Context? = context

    override fun getItemLayoutId(viewType: Int): Int {
        // viewType is the position (see getItemViewType), so only the last row gets the bottom
        // layout; with count 5 that is row 4.
        return if (viewType == itemCount - 1) {
            R.layout.item_1_of_1_bottom_new
        } else {
            R.layout.item_recycler_view
        }
    }

    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {
        // Row layout: 0 holds the album top recommend list, 1 the top menu (both created once and
        // kept); the last row has the buttons; rows 2 to count - 2 each load one entry of
        // page.extrecs.
        if (position == 0) {
            if (albumTopAdapter == null) {
                albumTopAdapter = RecyclerviewAdapterHelper.getInstance().setAlbumDetailRecommendAdapter(holder.itemView.findViewById(R.id.recycler_view))
            }
        } else if (position == 1) {
            if (topAdapter == null) {
                topAdapter = RecyclerviewAdapterHelper.getInstance().setAlbumRecommendTopAdapter(holder.itemView.findViewById(R.id.recycler_view))
            }
        } else if (position == itemCount - 1) {
            holder.itemView.setFocusable(false)
            holder.itemView.setFocusableInTouchMode(false)
            // Both buttons report to the shared itemClickListener with a null item, and the
            // receiver tells them apart by the view passed in.
            holder.itemView.findViewById<View>(R.id.rl_back_top).setOnClickListener { v -> itemClickListener.onItemClick(holder.itemView.findViewById(R.id.rl_back_top), null, position) }
            holder.itemView.findViewById<View>(R.id.rl_more).setOnClickListener { v -> itemClickListener.onItemClick(holder.itemView.findViewById(R.id.rl_more), null, position) }
        } else {
            if (null == pageResponse) return
            if (null == pageResponse!!.page) return
            val list = pageResponse!!.page.extrecs
            if (list == null) return
            // Row n uses extrecs[n - 2], so with count 6 rows 2 to 4 read entries 0 to 2; an index
            // outside the list leaves the row unbound.
            if (position - 2 >= list.size || position - 2 < 0) return
            RecyclerviewAdapterHelper.getInstance().loadTagMenuListWithType(list[position - 2].eleValue, holder.itemView.findViewById(R.id.recycler_view), position, "album_detail")
        }
    }

    /**
     * Drops the page data, empties and nulls the top adapter's three lists, detaches its click
     * listener, lets it clear Glide's memory cache, then tears down the shared helper.
     */
    fun releaseResources() {
        LogUtils2.error("dev---1-" + simpleName + "--onDestroy")
        if (pageResponse != null) {
            pageResponse = null
        }
        if (topAdapter != null) {
            LogUtils2.error("dev---2-" + simpleName + "--onDestroy")
            if (topAdapter!!.menuListResponse != null) {
                LogUtils2.error("dev---3-" + simpleName + "--onDestroy")
                topAdapter!!.menuListResponse = null
            }
            if (topAdapter!!.smallList != null) {
                LogUtils2.error("dev---4-" + simpleName + "--onDestroy")
                topAdapter!!.smallList?.clear()
                topAdapter!!.smallList = null
            }
            if (topAdapter!!.specialList != null) {
                LogUtils2.error("dev---5-" + simpleName + "--onDestroy")
                topAdapter!!.specialList?.clear()
                topAdapter!!.specialList = null
            }
            // The listener captures context3, so it is removed before the adapter reference is
            // dropped.
            topAdapter!!.setOnItemClickListener(null)
            topAdapter!!.releaseResources()
            topAdapter = null
        }
        RecyclerviewAdapterHelper.getInstance().onDestroy()
    }

    override fun getItemCount(): Int {
        return count ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateTopData(smallListData: MutableList<ElementVo>) {
        topAdapter?.smallList = smallListData
        // Cells 7 to 11 of the top adapter are the five small-list slots, hence start 7 and count
        // 5.
        topAdapter?.notifyItemRangeChanged(7, 5)
    }

    fun showBottomMenu(list: List<ListVo>) {
        var tList: MutableList<ListVo> = ArrayList<ListVo>()
        // The fixed header entry takes index 0, which is why clicks need pos > 0 and record pos -
        // 1 as the list index.
        tList.add(ListVo("精彩推荐"))
        tList.addAll(list)
        albumTopAdapter?.setItems(tList)
        albumTopAdapter?.notifyItemRangeChanged(0, tList.size)
        albumTopAdapter?.setOnItemClickListener { view, holder, pos ->
            val items = albumTopAdapter?.items
            if (pos > 0) {
                (context3 as BaseActivity).navigator.openAlbumDetailsWithTitle(items?.get(pos)?.getCode(), tagId)
                (context3 as BaseActivity).recordButtonClick(PageRecordConstant.createDetailStarRecord(pos - 1), 0)
            }
        }
    }

    fun showTopMenu(data: MenuListResponse) {
        topAdapter?.menuListResponse = data
        // This local shadows the tagId property and is captured by the listener, so later clicks
        // use the tag from this response.
        val tagId = data.tagVo.tagId
        topAdapter?.notifyItemRangeChanged(0, 7)
        topAdapter?.setOnItemClickListener { view, holder, pos ->
            if (pos < 7) {
                val list = topAdapter?.menuListResponse?.listpb?.dataList
                if (list == null || pos - 1 >= list.size || pos - 1 < 0) return@setOnItemClickListener
                (context3 as BaseActivity).navigator.openAlbumDetailsWithTitle(list[pos - 1].code, tagId);
                (context3 as BaseActivity).recordButtonClick(PageRecordConstant.createDetailRecommendRecord(pos - 1), 0)
            } else if (pos < 12) {
                val list = topAdapter?.smallList
                if (list == null || pos - 7 >= list.size || pos - 7 < 0) return@setOnItemClickListener
                (context3 as BaseActivity).recordButtonClick(PageRecordConstant.createDetailFloor2Record(pos - 7), 0)
                (context3 as Activity).finish();
                (context3 as BaseActivity).navigator.openHome()
                val textHolder = TextHolder(list[pos - 7].eleValue)
                EventBus.getDefault().post(textHolder)
                ActivityListManager.getInstance().finishActivity(AlbumDetailsActivity::class.java)
                val intentBean = SplashIntentBean()
                intentBean.setPageCode(list[pos - 7].eleValue)
                SplashIntentManager.getInstance().setSplashIntentBean(intentBean)
            } else if (pos < 19) {
                val list = topAdapter?.specialList
                // Position 12 is the second title cell; pos - 13 is then -1 and the click is
                // ignored.
                if (list == null || pos - 13 >= list.size || pos - 13 < 0) return@setOnItemClickListener
                (context3 as BaseActivity).recordButtonClick(PageRecordConstant.createDetailFlatRecord(pos - 13), 0)
                (context3 as BaseActivity).navigator.skipWithExtra(list.get(pos - 13).eleType, list.get(pos - 13).eleValue, tagId)
            }
        }
    }
}
