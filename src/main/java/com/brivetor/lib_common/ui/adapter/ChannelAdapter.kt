/*
 * Builds a channel page as a vertical list. Position 0 is a header with two nested RecyclerViews,
 * the last position is a footer with back-to-top and more buttons, and each row in between is a
 * nested RecyclerView. Every row reads from pageResponse: the header uses the first dynrecs entry,
 * and the middle rows use pagerecs entries, loaded through RecyclerviewAdapterHelper. The row
 * count comes from itemTotal rather than the data list, so the caller must set pageResponse,
 * itemTotal and tabPosition before binding. The header fetches its tag menu asynchronously through
 * TagProcess. When the fetch succeeds, it builds the top adapters, points their upward focus at
 * the tab strip and sets up clicks that open album details and record the click.
 */
package com.brivetor.lib_common.ui.adapter

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListVo
import com.dr.iptv.msg.vo.PageVo
import com.brivetor.http.net.BeanCallback
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.process.TagProcess
import com.brivetor.utils.LogUtils2

class ChannelAdapter : BaseNormalAdapter<ElementVo> {

    /**
     * Used only to read the "navigation_postion" argument that picks the tab strip child for
     * upward focus.
     */
    var fragment: Fragment? = null
    var pageResponse: PageResponse? = null
    var topOneAdapter: ChannelTopOneAdapter? = null
    var topTwoAdapter: ChannelTopTwoAdapter? = null
    /**
     * This is the row count shown by the list. Null is treated as 0.
     */
    var itemTotal: Int?=0

    constructor(
        context: Context?,
        fragment: Fragment?,
        datas: List<ElementVo>?,
        isOpenLoadMore: Boolean
    ) : super(
        context,
        datas,
        isOpenLoadMore
    ) {
        this.fragment = fragment
    }



    /**
     * Set when the header binds, and later passed along when a header album is opened.
     */
    var tagId: String? = ""
    /**
     * Passed to the helper for the middle rows and to every click record.
     */
    var tabPosition: Int?=0

    override fun getItemCount(): Int {
        return itemTotal?:0
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * viewType equals the position. For example, with itemTotal 5, row 0 is the header, row 4 is
     * the footer and rows 1 to 3 are nested lists.
     */
    override fun getItemLayoutId(viewType: Int): Int {
        if (viewType == 0) {
            return R.layout.item_channel_page_top_layout
        }else if(viewType == itemCount-1){
            return R.layout.item_1_of_1_bottom_new
        }

        return R.layout.item_recycler_view
    }

    override fun bindItem(holder: ViewHolder, vo: ElementVo?, position: Int) {
        if (position == 0) {
            pageResponse?.let {
                var pageVo: PageVo? = it.page
                pageVo?.let {
                    var dynrecs = it.dynrecs
                    // Only the first dynrecs entry is used. If the list is null or empty, the
                    // header stays unfilled.
                    if (dynrecs!=null && dynrecs.isNotEmpty()) {
                        this.tagId = dynrecs[0].eleValue

                        val tagId = dynrecs[0].eleValue
                        val llOne = holder.itemView.findViewById<RecyclerView>(R.id.item_channel_top_rv_one)
                        val llTwo = holder.itemView.findViewById<RecyclerView>(R.id.item_top_channel_rv_two)
                        loadTagData(tagId,llOne,llTwo,position)
                    }
                }
            }

        } else if (position == itemCount-1) {
            // The footer row itself cannot take focus, so focus lands on its two buttons.
            holder.itemView.isFocusable = false
            holder.itemView.isFocusableInTouchMode = false
            holder.itemView.findViewById<View>(R.id.rl_back_top).setOnClickListener {
                // Both buttons pass null data with the footer position, so the listener has to
                // tell them apart by the view it receives.
                itemClickListener.onItemClick(
                    holder.itemView.findViewById<View>(R.id.rl_back_top),
                    null,
                    position
                )
            }
            holder.itemView.findViewById<View>(R.id.rl_more).setOnClickListener {
                itemClickListener.onItemClick(
                    holder.itemView.findViewById<View>(R.id.rl_more),
                    null,
                    position
                )
            }
        } else {
            // Middle rows skip the header, so position 1 reads pagerecs[0]. A row whose index
            // reaches past pagerecs stays empty.
            val pos = position - 1
           pageResponse?.page?.pagerecs?.let {
               if(pos<it.size){
                   RecyclerviewAdapterHelper.getInstance().loadTagMenuListWithTab(
                       it[pos].eleValue,
                       holder.itemView.findViewById<RecyclerView>(R.id.recycler_view), position,tabPosition
                   )
               }
           }
        }
    }

    /**
     * The result arrives in a callback after bind has returned. The llOne and llTwo views captured
     * here are the ones filled then.
     */
    private fun loadTagData(tagId: String, llOne: RecyclerView, llTwo: RecyclerView, position: Int) {
        LogUtils2.errorWithTag("getTagData", "tagId $tagId  position $position  getItemCount $itemCount")
        TagProcess().getTagMenuList(tagId, object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
            override fun onSuccess(bean: MenuListResponse) {
                if (position == 0) {
                    // The first row is built only when the list has at least four entries and then
                    // takes entries 0 to 2. The second row needs at least nine entries and takes
                    // entries 3 to 8. listpb and dataList must be non-null, or the !! operators
                    // throw.
                    if (bean.listpb?.dataList!!.size > 3) {
                        topOneAdapter = RecyclerviewAdapterHelper.getInstance().createChannelTopOneAdapter(llOne, bean.listpb?.dataList!!.subList(0, 3))
                    }
                    if (bean.listpb?.dataList!!.size >= 9) {
                        topTwoAdapter = RecyclerviewAdapterHelper.getInstance().createChannelTopTwoAdapter(llTwo, bean.listpb?.dataList!!.subList(3, 9))
                    }

                    topOneAdapter?.let {
                        // context must be a MainActivity. Bundle.getInt returns 0 when the key is
                        // absent, so a missing argument points focus at tab 0.
                        it.focusUpId = (context as MainActivity).tabStrip.getChildId(fragment?.arguments!!.getInt("navigation_postion"))
                        it.setOnItemClickListener { view, any, position ->
                            if (any != null) {
                                (context as BaseActivity).navigator.openAlbumDetailsWithTitle((any as ListVo).code, this@ChannelAdapter.tagId)
                                (context as BaseActivity).recordButtonClick(PageRecordConstant.createChannelRecord(position, tabPosition), 0)
                            }
                        }
                    }

                    topTwoAdapter?.let {
                        it.focusUpId = (context as MainActivity).tabStrip.getChildId(fragment?.arguments!!.getInt("navigation_postion"))
                        it.setOnItemClickListener { view, any, position ->
                            if (any != null) {
                                (context as BaseActivity).navigator.openAlbumDetailsWithTitle((any as ListVo).code, this@ChannelAdapter.tagId)
                                (context as BaseActivity).recordButtonClick(PageRecordConstant.createChannelRecord(position + 3, tabPosition), 0)
                            }
                        }
                    }
                }
            }

        })
    }


    /**
     * Drops the page data and the first top adapter together with its click listener, then calls
     * onDestroy on the shared helper.
     */
    fun release() {
        pageResponse?.let {
            pageResponse = null
        }

        topOneAdapter?.let {
            topOneAdapter?.setOnItemClickListener(null)
            topOneAdapter = null
        }
        RecyclerviewAdapterHelper.getInstance().onDestroy()
    }

}
