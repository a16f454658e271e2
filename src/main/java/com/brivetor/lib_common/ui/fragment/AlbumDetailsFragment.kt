/*
 * Shows one album's detail screen: cover and credits, a paged episode list with range tabs,
 * recommendation rows, a favourite toggle, and a slot that either sells the album by single
 * payment or shows a popup ad. loadData starts two independent requests: the list-detail request
 * fills albumVo, episodes and the tabs and may start the pay checks, and the page request builds
 * recommendAdapter and then chains the tag menu and recommendation calls. All requests read
 * albumCode, which setupViews takes from the arguments set by newInstance. Later episode pages go
 * through loadEpisodePage, which tracks one pendingRequest. EpisodePageCallback applies a response
 * only while its request is still pending, then re-links tab focus through updateNextFocus.
 */
package com.brivetor.lib_common.ui.fragment

import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dr.iptv.msg.req.album.AlbumSinglePayReq
import com.dr.iptv.msg.req.album.SinglePayReq
import com.dr.iptv.msg.req.list.ListRequest
import com.dr.iptv.msg.res.album.AlbumSinglePayResp
import com.dr.iptv.msg.res.auth.SinglePayAuthResp
import com.dr.iptv.msg.res.list.ListResponse
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.res.page.RecommendRes
import com.dr.iptv.msg.res.user.store.StoreAddResponse
import com.dr.iptv.msg.res.user.store.StoreDelResponse
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListDetailVo
import com.dr.iptv.msg.vo.ListVo
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.bean.req.PopupListRequest
import com.brivetor.lib_common.bean.req.RecommendReq
import com.brivetor.lib_common.bean.response.MenuListResponse
import com.brivetor.lib_common.bean.response.PopupListResponse
import com.brivetor.lib_common.bean.vo.LoginPayStatues
import com.brivetor.lib_common.bean.vo.PopupVo
import com.brivetor.lib_common.databinding.ActivityAlbumDetails2Binding
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.AlbumDetailsDescActivity
import com.brivetor.lib_common.ui.adapter.AlbumRecommendAdapter
import com.brivetor.lib_common.ui.adapter.AllAlbumAdapter
import com.brivetor.lib_common.ui.adapter.RecyclerviewAdapterHelper
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.process.TagProcess
import com.brivetor.process.UserStoreProcess
import com.brivetor.process.constant.ConstantCode
import com.brivetor.utils.CommonUtil
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.StatisticsReporter
import com.brivetor.utils.ToastUtils
import com.brivetor.utils.TopTitleUtil
import com.brivetor.utils.ViewIdUtil

import app.keys.ResourceTypes
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager

import java.lang.ref.WeakReference

import kotlin.math.min

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback

class AlbumDetailsFragment : BaseAppFragment(), View.OnClickListener {
    /**
     * Album code read from the "key_album_code" argument in setupViews and sent with every list,
     * pay, favourite and recommendation request.
     */
    private var albumCode: String? = null
    private var tagId: String? = null
    private var playerHelper: TopTitleUtil? = null
    /**
     * Set from the list-detail response; its flag field (1 means collected) drives the favourite
     * button and is rewritten by the add and remove callbacks.
     */
    private var albumVo: ListVo? = null;
    private val userStoreProcess = UserStoreProcess()

    //是否付费开关
    var isSinglePay = false


    //是否付费
    var isPaid = false;
    /**
     * First popup returned by loadPopupAd; when present, a click on the element slot opens it
     * instead of the VIP page.
     */
    private var popupVo: PopupVo? = null;//详情页弹窗广告
    /**
     * Created in bindRecommendPage, so callbacks that arrive earlier must null-check it before
     * use.
     */
    var recommendAdapter: AlbumRecommendAdapter? = null//推荐节目adapter
    //单点支付信息
    var singlePayResp: AlbumSinglePayResp? = null

    /**
     * Despite its name and comment, this holds episodeTotal once the detail response arrives; it
     * is compared with episode sort numbers to find the last episode and is shown in the
     * single-pay tips.
     */
    var pageIndex = 1 //总集数
    /**
     * First item of the initial episode response, set only when that list is non-empty.
     */
    var firstEpisode: ListDetailVo? = null

    // 页面ViewBinding
    var binding: ActivityAlbumDetails2Binding? = null

    // 适配器相关
    private var allAlbumAdapter: AllAlbumAdapter? = null

    /**
     * Total episode count from the detail response's pb.totalCount; it sets how many tabs
     * buildEpisodeTabs creates.
     */
    private var episodeTotal = 0
    /**
     * Number of range tabs, the ceiling of episodeTotal / pageSize.
     */
    private var tabCount = 0
    /**
     * Used for the tab ranges, for the page size of each page request, and to map an episode's
     * sort to its tab as (sort - 1) / pageSize.
     */
    private val pageSize = 20 // 每页加载集数
    /**
     * Index of the tab whose page the list was last replaced with, or that selectEpisodeTab last
     * chose; tab focus compares against it to decide whether to reload.
     */
    private var selectedTab = 0


    /**
     * Backing list handed to the all-album adapter; callbacks clear, append or prepend in place
     * and then notify that adapter, so the list object itself must not be swapped.
     */
    private val episodes: MutableList<ListDetailVo> = ArrayList<ListDetailVo>()

    /**
     * The episode request whose response may still be applied; EpisodePageCallback compares
     * against it and clears it when that request finishes or fails.
     */
    private var pendingRequest: ListRequest? = null

    // 焦点位置
    private var focusedIndex = -1

    // 是否是tab标签获得焦点
    private var isTabFocus = false

    // 媒体播放器
    val mediaPlayer: MediaPlayer? = MediaPlayer()

    /**
     * 创建剧集分页标签，每个标签表示（1-20，21-40，...）
     * 默认选中第一个标签
     */
    private fun buildEpisodeTabs() {

        // The tab strip is shown only once there are more episodes than one page holds.
        binding?.hsvEpisodeTabs?.visibility = View.VISIBLE
        // Clears old tabs so a rebuild does not append a second set.
        binding?.llEpisodeTabs?.removeAllViews()
        // 计算标签总数
        tabCount = (this.episodeTotal + pageSize - 1) / pageSize

        // 为每个标签创建布局
        for (i in 0..<tabCount) {
            // 计算标签文本（如 1-20, 21-40）
            val start = i * pageSize + 1
            // The last tab is clamped to the total: with 45 episodes tabCount is (45 + 19) / 20 =
            // 3 and the labels are "1-20", "21-40" and "41-45".
            val end = min(pageSize * (i + 1), episodeTotal)
            val tabText = start.toString() + "-" + end

            // 加载标签视图
            val tabItem = layoutInflater.inflate(R.layout.item_episode_tab, binding?.llEpisodeTabs, false)
            // 生成并设置唯一的视图 ID
            ViewIdUtil.assignViewId(tabItem)

            // 设置标签文本
            val tabTextView = tabItem.findViewById<TextView>(R.id.tv_tab_text)
            // The label set here is the only per-tab state; the tab index is captured by the focus
            // listener below.
            tabTextView.text = tabText

            // 设置焦点变化监听器
            tabItem.onFocusChangeListener = View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // 取消其他标签的选中状态
                    val childCount = binding!!.llEpisodeTabs.childCount
                    // Focusing any tab first clears the selected mark on every tab.
                    for (j in 0..<childCount) {
                        binding!!.llEpisodeTabs.getChildAt(j).isSelected = false
                    }
                    // Moving focus to a different tab replaces the list with that tab's page
                    // (nextPage null, not from a tab switch); the newly focused tab is marked
                    // selected later, when selectEpisodeTab runs for a focused item.
                    if (selectedTab != i) {
                        isTabFocus = false
                        loadEpisodePage(i, null, true)
                    } else {
                        // Refocusing the tab that is already current only restores its selected
                        // mark.
                        tabItem.isSelected = true
                    }
                }
            }

            // 默认选中第一个标签
            if (i == 0) {
                // The first tab starts selected to match selectedTab's initial value of 0.
                tabItem.isSelected = true
            }

            // 将标签添加到布局中
            binding?.llEpisodeTabs?.addView(tabItem)
        }
    }

    // 绑定专辑信息
    private fun bindAlbumInfo(vo: ListVo?) {
        // 加载封面图片
        GlideUtils.loadImageForOrientation(vo?.imgjs?.wh34, binding?.ivImage, false)

        // 显示专辑名称
        binding?.tvName?.text = vo?.name

        // 显示专辑简介
        binding?.tvDesc?.text = vo?.des

        // 设置更多按钮可见性
        if (vo?.des.isNullOrEmpty()) {
            // INVISIBLE rather than GONE keeps the space of the more button in the layout.
            binding?.tvMore?.visibility = View.INVISIBLE
        } else {
            binding?.tvMore?.visibility = View.VISIBLE
        }

        // 设置专辑标签
        vo?.des
        // leftMark is only applied when non-null; a null leftMark leaves the corner tag's
        // visibility unchanged here.
        vo?.leftMark?.let {
            binding?.ivLeftTopTag?.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
        }
        // The free tag is considered only when there is no left mark, and is shown when freeFlag
        // is 1.
        if (TextUtils.isEmpty(vo?.leftMark)) {
            binding?.ivTag?.visibility =
                if (vo?.freeFlag == 1) View.VISIBLE else View.GONE
        }

        // 处理作者、绘画者、出版社等信息为空的情况
        vo?.apply {
            // These defaults are written into albumVo itself, so the same object later passed to
            // the description screen carries "无" as well.
            if (author.isNullOrEmpty()) {
                author = "无"
            }
            if (drawer.isNullOrEmpty()) {
                drawer = "无"
            }
            if (recordCompany.isNullOrEmpty()) {
                recordCompany = "无"
            }
        }
        // 设置专辑奖项信息
        vo?.reward?.let {
            // The literal text "null" is treated like an empty reward, so the reward views stay in
            // their layout state.
            if (it.isNotEmpty() && "null" != vo.reward) {
                binding?.tvReward?.text = vo.reward
                binding?.tvReward?.visibility = View.VISIBLE

                binding?.tvAwards?.visibility = View.VISIBLE
            }
        }
        // 设置专辑作者信息（处理"null"字符串）
        val author = vo?.author?.replace("null", "无")
        // replace swaps every "null" substring in the name, not only a whole-value "null".
        binding?.tvInfo?.text = "作者：$author"
        // 设置专辑绘画者信息（处理"null"字符串）
        val drawer = vo?.drawer?.replace("null", "无")
        binding?.tvDraw?.text = "绘画：$drawer"
        // 设置专辑出版社信息（处理"null"字符串）
        val recordCompany = vo?.recordCompany?.replace("null", "无")
        binding?.tvPublishingHouse?.text = "出版社：$recordCompany"

        // 设置专辑奖项信息（处理"null"字符串）
        val reward = vo?.reward?.replace("null", "无")
        // The awards text is set in every case, but the view is only made visible by the reward
        // branch above.
        binding?.tvAwards?.text = reward
        // 更新收藏状态显示
        if (vo?.flag == 1) {
            // 显示已收藏状态
            binding?.ivCollect?.background = ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_collect)
            // The collected state here uses R.string.collected, while addToFavourites shows
            // R.string.cancel_collect after a successful add.
            binding?.tvCollect?.text = getString(R.string.collected)
        } else {
            // 显示未收藏状态
            binding?.ivCollect?.background =
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_un_collect)
            binding?.tvCollect?.text = getString(R.string.favourite)
        }
    }


    /**
     * Static nested callback holding the fragment explicitly; loadPlayPageDelayed uses it for the
     * "mbhbgs_play" page request.
     */
    class RecommendPageCallback(private val fragment: AlbumDetailsFragment, c: Class<PageResponse>) :
        BeanCallback<PageResponse>(c) {
        /**
         * Top data is pushed only when the page has at least one layrec and the recommend adapter
         * already exists; otherwise that part is skipped silently.
         */
        override fun onSuccess(res: PageResponse?) {
            if (null != res && null != res.getPage()) {
                val layrecs: MutableList<ElementVo>? = res.getPage().getLayrecs()
                if (null != layrecs && layrecs.size > 0) {
                    val adapter: AlbumRecommendAdapter? = fragment.recommendAdapter
                    if (null != adapter) {
                        adapter.updateTopData(layrecs)
                    }
                }
            }
            // The popup ad is loaded only for albums that are not single-pay, so the element slot
            // shows either pay information or an ad.
            if (!fragment.isSinglePay) {
                fragment.loadPopupAd()
            }
        }
    }

    /**
     * nextPage null replaces the list (a tab switch), true appends the next page, and false
     * prepends the previous page; pageIndex here is the 0-based tab index, not the fragment field
     * of the same name.
     */
    private class EpisodePageCallback(
        private val nextPage: Boolean?,
        private val request: ListRequest,
        private val fragment: AlbumDetailsFragment,
        private val pageIndex: Int,
        private val isFromTabSwitch: Boolean,
        c: Class<ListResponse>
    ) : BeanCallback<ListResponse>(c) {
        /**
         * A null response, a null pb or a null data list leaves the list, the progress bar and
         * pendingRequest untouched.
         */
        override fun onSuccess(res: ListResponse?) {
            if (res != null && res.getPb() != null) {
                val dataList = res.getPb().getDataList()
                if (dataList != null) {
                    // Set only when the response belongs to the current pendingRequest, so a stale
                    // reply changes nothing visible.
                    var shouldUpdateUI = false
                    // 处理分页数据
                    if (nextPage == null) {
                        // 首次加载
                        if (request == fragment.pendingRequest) {
                            // selectedTab moves only when the replacement is actually applied.
                            fragment.selectedTab = pageIndex
                            fragment.episodes.clear()
                            fragment.episodes.addAll(dataList)
                            shouldUpdateUI = true
                        }
                    } else if (nextPage) {
                        // 加载更多数据
                        if (request == fragment.pendingRequest) {
                            // Skipped once a tab switch has taken over, because that load is about to
                            // replace the whole list.
                            fragment.episodes.addAll(dataList)
                            shouldUpdateUI = true
                        }
                    } else {
                        // 加载前一页数据
                        if (request == fragment.pendingRequest) {
                            // Previous-page items go to the front, which shifts every existing
                            // position up by dataList.size.
                            fragment.episodes.addAll(0, dataList)
                            shouldUpdateUI = true
                        }
                    }

                    // 更新UI
                    if (shouldUpdateUI) {
                        // Prepending needs scroll and focus kept steady; append and replace just
                        // refresh the whole adapter.
                        if (nextPage == false) {
                            // 记录当前第一个可见项
                            val rv = fragment.binding?.rvAll
                            val layoutManager = rv?.getLayoutManager()
                            val manager = layoutManager as LinearLayoutManager
                            // Example: first visible position 3 with 20 items prepended scrolls to
                            // 23 at the same left offset, so the same items stay on screen.
                            val firstVisiblePosition = manager.findFirstVisibleItemPosition()

                            // 获取首项的left偏移量
                            val firstView = manager.findViewByPosition(firstVisiblePosition)
                            // With no view at that position the offset falls back to 0.
                            val firstItemLeft = if (firstView != null) firstView.getLeft() else 0

                            // 记录当前获得焦点的项
                            val focusedChild = fragment.binding?.rvAll?.getFocusedChild()
                            var focusedPos = RecyclerView.NO_POSITION
                            if (focusedChild != null) {
                                // Stays NO_POSITION when nothing in the list has focus, which
                                // skips the focus restore below.
                                focusedPos = fragment.binding?.rvAll?.getChildAdapterPosition(focusedChild) ?: RecyclerView.NO_POSITION
                            }

                            // 通知适配器数据变化
                            val adapter = fragment.allAlbumAdapter
                            // The inserted range starts at 0 and matches the prepended count, so
                            // existing item views are kept rather than rebound.
                            adapter?.notifyItemRangeInserted(0, dataList.size)

                            // 精确恢复滚动位置
                            manager.scrollToPositionWithOffset(
                                firstVisiblePosition + dataList.size,
                                firstItemLeft
                            )

                            // 恢复焦点
                            if (focusedPos >= 0) {
                                // The focused item moved by the prepended count: position 5
                                // becomes 25 after 20 items are inserted.
                                val finalFocusedPos = focusedPos + dataList.size
                                // Posted so the scroll above is laid out first; focusEpisodeItem
                                // does nothing if the view is still not laid out.
                                Handler().post { focusEpisodeItem(manager, finalFocusedPos) }
                            }
                        } else {
                            val adapter = fragment.allAlbumAdapter
                            // Used for both append and replace, since items changed at the end or
                            // everywhere.
                            adapter?.notifyDataSetChanged()

                            // 如果是从tab切换加载，滚动到顶部
                            if (isFromTabSwitch) {
                                // After a replacement from a tab switch the list starts again at
                                // its first item.
                                Handler().post { scrollEpisodesToTop(fragment) }
                            }
                        }

                        // 延迟更新焦点关系
                        Handler().postDelayed(Runnable { scheduleNextFocusUpdate(fragment) }, 100)
                    }

                    // 隐藏进度条并重置请求
                    fragment.binding?.pbLoading?.visibility = View.GONE
                    // Cleared only when it is still this request, so a newer pending load is not
                    // dropped by an older reply.
                    if (request == fragment.pendingRequest) {
                        fragment.pendingRequest = null
                    }
                }
            }
        }

        /**
         * On failure the list is left as it was; the loading bar hides and the pending slot frees
         * so later edge loads can start.
         */
        override fun onError(e: Exception?) {
            super.onError(e)
            fragment.binding?.pbLoading?.visibility = View.GONE
            if (request == fragment.pendingRequest) {
                fragment.pendingRequest = null
            }
        }

        /**
         * Helpers run from posted runnables; they reach the fragment only through the passed
         * arguments.
         */
        companion object {
            /**
             * 聚焦特定位置的剧集项
             *
             * @param manager  布局管理器
             * @param position 要聚焦的位置
             */
            private fun focusEpisodeItem(manager: LinearLayoutManager, position: Int) {
                // findViewByPosition returns null for an item not currently laid out, in which
                // case focus is not moved.
                val newView = manager.findViewByPosition(position)
                if (newView != null) {
                    newView.requestFocus()
                }
            }

            /**
             * 滚动剧集列表到顶部
             *
             * @param fragment Fragment实例
             */
            private fun scrollEpisodesToTop(fragment: AlbumDetailsFragment) {
                // Puts item 0 at the start edge with no offset.
                val rv = fragment.binding?.rvAll
                val layoutManager = rv?.getLayoutManager()
                (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(0, 0)
            }

            /**
             * 安排下一个焦点更新
             *
             * @param fragment Fragment实例
             */
            private fun scheduleNextFocusUpdate(fragment: AlbumDetailsFragment) {
                // Rewires the current tab's up-focus target after the list has changed.
                fragment.updateNextFocus()
            }
        }
    }

    /**
     * Needs singlePayResp set; the only shown caller checks it first. The album name is sent as
     * both product name and description, empty when albumVo is null.
     */
    private fun requestUnifiedOrder() {
        LogUtils2.errorWithTag(tag, "unifiedOrder()")
        val productName = albumVo?.name ?: ""
        val productDesc = albumVo?.name ?: ""
        MemberDelegate2.getInstance().unifiedOrder(
            activity,
            albumCode, singlePayResp!!.productCode, singlePayResp!!.salesId,
            productName, productDesc
        )
    }


    /**
     * 更新列表项焦点关系
     */
    private fun updateNextFocus() {
        // 获取RecyclerView的LayoutManager
        val layoutManager = binding?.rvAll?.getLayoutManager() as? LinearLayoutManager
        // Links the current tab's up-focus to one list item, so pressing up from a tab lands on a
        // definite episode.
        layoutManager?.let {
            // 查找当前焦点项
            var focus: View? = null
            // When focus has moved to a tab, the item that last had focus (focusedIndex) is the
            // target; otherwise the middle visible item is used, e.g. visible 4 to 10 gives 7.
            if (isTabFocus) {
                focus = it.findViewByPosition(focusedIndex)
            } else {
                // 查找可见区域中间的项
                val start = it.findFirstVisibleItemPosition()
                val end = it.findLastVisibleItemPosition()
                if (start != RecyclerView.NO_POSITION && end != RecyclerView.NO_POSITION) {
                    focus = it.findViewByPosition((start + end) / 2)
                }
            }

            // 如果找到当前焦点项，更新标签的下一个焦点
            if (focus != null) {
                // Items whose id is the layout's R.id.main or -1 get a unique id, because
                // nextFocusUpId must resolve to a single view.
                if (focus.id == R.id.main || focus.id == -1) {
                    // 生成并设置唯一的视图 ID
                    ViewIdUtil.assignViewId(focus)
                }
                // Guards against a selectedTab past the tabs actually built, as when there are no
                // tabs.
                if (selectedTab < binding!!.llEpisodeTabs.childCount) {
                    binding!!.llEpisodeTabs.getChildAt(selectedTab).nextFocusUpId = focus.id
                }
            }
        }
    }

    /**
     * 添加专辑到收藏
     *
     * @param albumCode 专辑代码
     */
    private fun addToFavourites(albumCode: String) {
        // The 4 is passed to the store process as given.
        userStoreProcess.addUserStore(albumCode, 4, object : BeanCallback<StoreAddResponse>(
            StoreAddResponse::class.java
        ) {
            override fun onSuccess(bean: StoreAddResponse) {
                when (bean.getCode()) {
                    // The success code and 20000001 are both treated as collected: the flag
                    // becomes 1 and the button flips.
                    ConstantCode.code_success, 20000001 -> {
                        // 收藏成功或已收藏
                        val vo = albumVo
                        vo?.apply {
                            // 更新收藏状态：flag=1表示已收藏
                            flag = 1
                        }
                        // 显示已收藏状态
                        binding?.ivCollect?.background = ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_collect)
                        binding?.tvCollect?.text = getString(R.string.cancel_collect)
                    }

                    // 20000006 shows the collection-limit message; the collected state is not
                    // changed.
                    20000006 -> {
                        // 达到最大收藏数量限制
                        ToastUtils.showToastWithDuration(
                            baseActivity,
                            "最多可收藏100，\n请整理收藏夹后再来",
                            Toast.LENGTH_LONG
                        )
                    }

                    else -> {
                        // 收藏失败（默认情况）
                        Toast.makeText(
                            baseActivity,
                            "收藏失败",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        })
    }

    /**
     * With no album loaded yet the button does nothing; collected albums are removed, and adding
     * requires a member, with non-members sent to login.
     */
    private fun toggleFavourite() {
        val vo = albumVo
        if (vo != null) {
            val albumCode = vo.code
            if (vo.flag == 1) {
                // 如果已经收藏，则取消收藏
                removeFromFavourites(arrayOf<String?>(albumCode))
            } else {
                // 如果未收藏且为会员，则添加到收藏
                if (!ConfigManager.getUserBean().isMember) {
                    // Login goes through the member delegate when one is registered, else through
                    // the app navigator.
                    if (MemberDelegate2.getInstance().hasLoginDelegate()) {
                        MemberDelegate2.getInstance().login(false, 1)
                    } else {
                        baseActivity.navigator.openLogin(false)
                    }
                } else {
                    // Throws if the album has no code.
                    addToFavourites(albumCode!!)
                }
            }
        }
    }

    /**
     * 从收藏中移除专辑
     *
     * @param albumCodes 要移除的专辑代码数组
     */
    private fun removeFromFavourites(albumCodes: Array<String?>) {
        // The 4 and 0 are passed as given; the album codes go as an array even for a single album.
        userStoreProcess.delUserStore(
            albumCodes,
            4,
            0,
            object : BeanCallback<StoreDelResponse>(
                StoreDelResponse::class.java
            ) {
                override fun onSuccess(bean: StoreDelResponse) {
                    // Only the success code flips the state; any other code leaves the button
                    // unchanged without a message.
                    if (bean.getCode() == ConstantCode.code_success) {
                        // 更新收藏状态：flag=0表示未收藏
                        val vo = albumVo
                        vo?.apply {
                            flag = 0
                        }
                        // 显示未收藏状态
                        binding?.ivCollect?.background =
                            ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_un_collect)
                        binding?.tvCollect?.text = getString(R.string.favourite)
                    }
                }
            })
    }

    /**
     * 延迟加载播放页推荐数据
     */
    private fun loadPlayPageDelayed() {
        // Posting on ivAd delays the request 300 ms; if the binding or that view is null, no
        // request is made.
        binding?.ivAd?.postDelayed({
            HttpClient.postJson(
                ApiEndpoints.pageUrl,
                PageRequest("mbhbgs_play"),
                RecommendPageCallback(this, PageResponse::class.java)
            )
        }, 300L)
    }

    /**
     * 加载专辑剧集信息
     */

    private fun loadAlbumEpisodes() {
        // Main data load: album info, single-pay state, total count and the first episode page all
        // come from this one response.
        HttpClient.postJson(
            ApiEndpoints.listDetailUrl,
            ListRequest(albumCode),
            object : BeanCallback<ListResponse>(ListResponse::class.java) {
                override fun onSuccess(response: ListResponse?) {
                    response?.apply {
                        // Single-pay applies only when the field is exactly the string "1".
                        isSinglePay = "1" == list.singlepay
                        if (isSinglePay) {
                            // 获取单点支付授权信息
                            loadSinglePayAuth()
                            // 显示单点支付标签
                            binding?.tvSinglePayTag?.visibility = View.VISIBLE
                        }
                        // 延迟加载播放页推荐数据
                        loadPlayPageDelayed()

                        // 保存专辑信息并绑定到UI
                        albumVo = list
                        // Album info is bound before the episode list, so the defaults written by
                        // bindAlbumInfo are already in albumVo.
                        bindAlbumInfo(albumVo)
                        if (pb != null) {
                            // 记录总集数
                            episodeTotal = pb.totalCount
                            // With no pb, episodeTotal stays 0, which produces no tabs.
                            LogUtils2.errorWithTag(tag, "总集数: $episodeTotal")
                        }

                        // firstEpisode is only replaced when the response carries at least one
                        // item.
                        if (pb != null && pb.dataList != null && pb.dataList.isNotEmpty()) {
                            // 记录第一集
                            firstEpisode = pb.dataList[0]
                        }

                        // With a null episode list nothing below runs and the all-album section
                        // keeps its layout visibility.
                        if (pb?.dataList != null) {
                            logEpisodeList(pb.dataList)
                            // 记录总集数
                            pageIndex = episodeTotal
                            // The list is shown only for albums with more than one episode in
                            // total; single-episode albums hide it.
                            if (pageIndex > 1) {
                                // 保存剧集列表
                                episodes.clear()
                                // The first response's items fill the shared list before the
                                // adapter is created over it.
                                episodes.addAll(pb.dataList)

                                // 更新全专辑适配器数据
                                setupAllAlbumAdapter()

                                // 如果总集数超过一页，构建分页标签
                                if (episodeTotal > pageSize) {
                                    // Tabs appear only when the total exceeds one page, e.g. 21 or
                                    // more episodes with 20 per page.
                                    buildEpisodeTabs()
                                }

                                // 显示全专辑列表
                                Handler().postDelayed(Runnable {
                                    // Posted with zero delay, so the section appears after the
                                    // current message completes.
                                    binding?.llAllAlbum?.visibility = View.VISIBLE
                                }, 0)
                            } else {
                                // 隐藏全专辑列表
                                binding?.llAllAlbum?.visibility = View.GONE
                            }
                        }
                    }
                }
            })
    }

    /**
     * 加载推荐内容
     */
    private fun loadRecommendations() {
        // 创建推荐请求
        val req = RecommendReq()
        // Seven are requested so that six remain after the current album is dropped or, if it is
        // absent, after the seventh is cut.
        req.count = 7 // 请求7条推荐内容
        req.listCode = albumCode
        req.tagId = tagId

        // 发送推荐请求
        HttpClient.postJson(
            ApiEndpoints.recMenuUrl,
            req,
            object : BeanCallback<RecommendRes>(RecommendRes::class.java) {
                @RequiresApi(24)
                override fun onSuccess(res: RecommendRes?) {
                    if (null != res) {
                        // Every entry with the current album code is removed.
                        if (containsAlbum(res.getList(), albumCode)) {
                            // 移除当前专辑自身推荐
                            var i = 0
                            // The size is re-read on each pass because removals shrink the list.
                            while (i < res.getList().size) {
                                if (albumCode == res.getList().get(i).getCode()) {
                                    res.getList().removeAt(i)
                                    // Stepping back keeps the index on the element that slid into
                                    // the removed slot: [A, X, X, B] with current X ends as [A,
                                    // B].
                                    i--
                                }
                                i++
                            }
                        } else {
                            // 限制推荐数量为6项
                            if (res.getList().size >= 7) {
                                // Removing index 6 caps the list at six when the album did not
                                // appear.
                                res.getList().removeAt(6)
                            }
                        }
                        // showBottomMenu runs only once bindRecommendPage has created the adapter.
                        if (null != recommendAdapter) {
                            // 显示底部推荐菜单
                            recommendAdapter?.showBottomMenu(res.getList())
                        }
                    }
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            }
        )
    }

    private fun loadHomeRecommendPage() {
        // Success and error both reach bindRecommendPage, so the recommend list is always set up,
        // with a null response on failure.
        HttpClient.postJson(
            ApiEndpoints.pageUrl,
            PageRequest("Mbhbgs_Home_Unified"),
            object : BeanCallback<PageResponse>(PageResponse::class.java) {
                override fun onSuccess(response: PageResponse?) {
                    bindRecommendPage(response)
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                    bindRecommendPage(null)
                }
            }
        )
    }

    /**
     * 加载弹窗广告内容
     * <p>
     * 此方法用于获取详情页的弹窗广告内容，并将其显示在界面上
     */
    private fun loadPopupAd() {
        // 创建弹窗列表请求
        val listRequest = PopupListRequest()
        // The 6 is the popup position passed to the data source as given.
        listRequest.position = 6

        // 通过数据源获取弹窗列表
        CommonRemoteDataSource().loadPopupList(listRequest, object : ResultCallback<PopupListResponse> {
            /**
             * 数据获取成功时的回调方法
             * @param data 包含弹窗信息的响应数据
             */
            public override fun onGetDataSuccess(data: PopupListResponse) {
                // Only the first popup is kept and shown; an empty or null list leaves the slot's
                // placeholder alone.
                if (null != data.popups) {
                    if (data.popups.size > 0) {
                        // 保存弹窗信息到成员变量
                        popupVo = data.popups[0]
                        // 获取弹窗图片URL
                        val popupImage = data.popups[0].image

                        // 使用GlideUtils工具类加载图片到指定ImageView
                        GlideUtils.loadImageWithPlaceholder(popupImage, binding?.ivAd, R.drawable.detail_ad_ll, false)

                        // 上报弹窗广告统计信息
                        StatisticsReporter.getInstance().reportNamedInfo(
                            "detail_ad",
                            "详情页广告",
                            null
                        )
                    }
                }
            }

            /**
             * 数据获取失败时的回调方法
             * @param errMsg 错误信息
             */
            override fun onFailed(errMsg: String) {
            }
        })
    }

    private fun loadSinglePayAuth() {
        LogUtils2.errorWithTag(tag, "getSinglePayAuth()")
        // Runs on detail load for single-pay albums and again on each resume.
        HttpClient.postJson(
            ApiEndpoints.resAuthUrl,
            SinglePayReq(albumCode ?: ""),
            object : BeanCallback<SinglePayAuthResp>(SinglePayAuthResp::class.java) {
                override fun onSuccess(resp: SinglePayAuthResp?) {
                    if (null != resp) {
                        // Any order count above zero counts as bought: the bought badge shows and
                        // the price panel hides.
                        if (resp.order > 0) {
                            isPaid = true
                            // 60 of 255 makes the badge background mostly transparent.
                            binding?.rlHaveBought?.background?.alpha = 60
                            binding?.rlHaveBought?.visibility = View.VISIBLE
                            binding?.rlSinglePayInfo?.visibility = View.GONE
                        } else {
                            // Not bought, so the price panel is loaded; singlePayResp is set only
                            // on that path.
                            loadSinglePayInfo()
                        }
                        LogUtils2.errorWithTag(tag, "isPay $isPaid")
                    }
                }
            })
    }


    private fun loadSinglePayInfo() {
        LogUtils2.errorWithTag(tag, "getSinglePayInfo()")
        // The 4 is passed as given with the album code.
        HttpClient.postJson(
            ApiEndpoints.resProInfoUrl,
            AlbumSinglePayReq(albumCode ?: "", 4),
            object : BeanCallback<AlbumSinglePayResp>(
                AlbumSinglePayResp::class.java
            ) {
                override fun onSuccess(resp: AlbumSinglePayResp?) {
                    if (resp != null) {
                        singlePayResp = resp
                        binding?.rlSinglePayInfo?.visibility = View.VISIBLE
                        // Assigning flags replaces every other paint flag, which is why
                        // anti-aliasing is switched back on in the next line.
                        binding?.tvOriPrice?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        binding?.tvOriPrice?.paint?.isAntiAlias = true
                        binding?.tvPrice?.text = String.format(getString(R.string.format_price), resp.price)
                        binding?.tvOriPrice?.text = String.format(getString(R.string.format_price), resp.priceSrc)
                        // When the price equals the original price, the struck-through original is
                        // hidden.
                        if (resp.price == resp.priceSrc) {
                            binding?.tvOriPrice?.visibility = View.GONE
                        }
                        // An empty tips string keeps the content view's existing text.
                        if (resp.tips.length > 0) {
                            binding?.tvContent?.text = resp.tips
                        }
                        // The episode count comes from pageIndex, which holds the total set by the
                        // detail response.
                        var singlePayTips = getString(
                            R.string.format_album_num,
                            pageIndex.toString()
                        )
                        // An expiry date, when present, is appended through the expire-date format
                        // around the count text.
                        if (resp.expDate.length > 0) {
                            singlePayTips = getString(
                                R.string.format_album_expire_date,
                                singlePayTips,
                                resp.expDate
                            )
                        }
                        binding?.tvAlbumInfo?.text = singlePayTips
                    }
                }
            })
    }

    /**
     * The tag id here comes from the first page recommendation, not from the tagId argument.
     */
    private fun loadTagMenu(tagId: String) {
        TagProcess().getTagMenuList(
            tagId,
            object : BeanCallback<MenuListResponse>(MenuListResponse::class.java) {
                // Recommendations are requested even when the menu response is null, so the top
                // menu, when present, is shown before the bottom one.
                override fun onSuccess(bean: MenuListResponse?) {
                    if (null != bean) {
                        recommendAdapter?.showTopMenu(bean)
                    }
                    loadRecommendations()
                }
            })
    }

    /**
     * A fragment no longer attached to an activity returns early and creates no adapter.
     */
    private fun bindRecommendPage(response: PageResponse?) {
        val context = getActivity() ?: return
        // A new adapter is created each call and replaces any previous one on the list.
        recommendAdapter = AlbumRecommendAdapter(context, null, false)
        binding?.rvRecommend?.let { rv ->
            rv.adapter = recommendAdapter
            rv.layoutManager = LinearLayoutManager(getActivity())
            rv.isNestedScrollingEnabled = false
        }
        if (!TextUtils.isEmpty(tagId)) {
            recommendAdapter?.tagId = tagId;
        }
        // The row count is 4 plus the number of extra recommendations: 3 extrecs give 7.
        recommendAdapter?.count = 4
        if (null != response && null != response.getPage() && null != response.getPage().getExtrecs()) {
            recommendAdapter?.count =
                response.getPage().getExtrecs().size + 4
        }
        val adapter = recommendAdapter
        if (null != adapter) {
            adapter.pageResponse = response
            adapter.notifyDataSetChanged()
            adapter.setOnItemClickListener { view, item, position ->
                if (adapter.count!! - 1 == position) {
                    if (view != null && R.id.rl_more == view.id) {
                        baseActivity.navigator.openAllList("", "")
                    } else if (view != null && R.id.rl_back_top == view.id) {
                        binding?.scrollView?.scrollTo(0, 0)
                        // After scrolling to the top, focus returns to the cover so the D-pad has
                        // a start point.
                        bringOverlayToFront()
                    }
                }
            }
        }
        if (null != response && null != response.getPage() && null != response.getPage().getPagerecs() && response.getPage().getPagerecs().isNotEmpty()) {
            // The first page recommendation's element value chains to the tag menu and
            // recommendations; without page recommendations neither request is made.
            val tagId = response.getPage().getPagerecs().get(0).getEleValue()
            loadTagMenu(tagId)
        }
    }

    // 将播放图标置顶，并处理播放按钮
    fun bringOverlayToFront() {
        // Raising the play icon keeps it drawn above the cover before focus is applied there.
        binding?.ivPlayIcon?.bringToFront()
        CommonUtil.applyFocus(binding?.rflPlayImage)
    }

    /**
     * 设置全专辑适配器
     */
    private fun setupAllAlbumAdapter() {
        // The adapter is built over the shared episodes list, so page callbacks only need to
        // notify it after changing that list.
        binding?.let { binding ->
            // 使用单例获取适配器
            allAlbumAdapter = RecyclerviewAdapterHelper.getInstance()
                .createAllAlbumAdapter(binding.rvAll, episodes)

            // 设置点击事件
            allAlbumAdapter?.setOnItemClickListener { view, vo, position ->
                onEpisodeSelected(vo as ListDetailVo)
            }

            // 设置焦点事件
            allAlbumAdapter?.setOnItemFocusListener { view, vo, position, hasFocus ->
                onAllAlbumFocusChange(
                    binding,
                    view,
                    vo as ListDetailVo,
                    position,
                    hasFocus
                )
            }
        }
    }

    /**
     * 单集选择处理
     */
    private fun onEpisodeSelected(vo: ListDetailVo) {
        // 计算剧集下标（从0开始）
        var i: Int = vo.sort - 1
        // sort is 1-based while the player expects a 0-based index: episode 21 opens at index 20.
        baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, i, 0, 0, tagId)
        baseActivity.recordButtonClick(
            PageRecordConstant.getDetailEpisodeSelect(), 0
        )
    }

    /**
     * 剧集列表焦点变化处理
     */
    private fun onAllAlbumFocusChange(
        binding: ActivityAlbumDetails2Binding,
        itemView: View?,
        vo: ListDetailVo,
        position: Int,
        hasFocus: Boolean
    ) {
        // itemView must be non-null; the play marker shows only while the item is focused.
        val playImage = itemView!!.findViewById<View>(R.id.iv_play)
        playImage.setVisibility(if (hasFocus) View.VISIBLE else View.GONE)

        // The last episode (sort equal to the total) points right-focus at itself, so pressing
        // right stays put.
        if (vo.sort == pageIndex) {
            // 如果是最后一集，禁用向右焦点
            itemView.nextFocusRightId = itemView.id
        }

        // A focused item becomes the reference for the tab's up-focus link.
        if (hasFocus) {
            // 目标项获得焦点
            focusedIndex = position
            isTabFocus = false
            updateNextFocus()
        } else {
            // 目标项失去焦点
            focusedIndex = position

            // After 50 ms, if focus has landed on a tab, the link is recomputed from the item that
            // just lost focus.
            Handler().postDelayed(Runnable {
                // 检查当前焦点是否移到了剧集标签上
                if (baseActivity.currentFocus?.parent == binding.llEpisodeTabs) {
                    // 重新计算焦点关系
                    isTabFocus = true
                    updateNextFocus()
                }
            }, 50)
        }

        // 列表项获得焦点时，设置向下焦点到对应标签
        if (hasFocus && tabCount > 1) {
            // Each item's down-focus goes to the tab covering it: sort 45 with 20 per page gives
            // tab 2.
            val newTabIndex = (vo.sort - 1) / pageSize
            if (newTabIndex < tabCount && newTabIndex >= 0) {
                val finalNewTabIndex = newTabIndex
                Handler().post(Runnable {
                    // 确保布局索引在范围内
                    if (binding.llEpisodeTabs.getChildCount() > finalNewTabIndex) {
                        // 获得对应区域的标签
                        val newAreaTab = binding.llEpisodeTabs.getChildAt(finalNewTabIndex)
                        // Posted so the tab lookup runs after the current focus change completes.
                        itemView.nextFocusDownId = if (newAreaTab != null) newAreaTab.getId() else View.NO_ID
                    }
                })
            }
        }

        // 处理分页逻辑
        if (pageIndex < pageSize) {
            // Albums with fewer episodes than one page skip tab syncing and edge loading.
            return
        }
        if (hasFocus) {
            // Focus on the last loaded item loads the next page unless it is in the last tab, and
            // focus on the first loaded item loads the previous one unless it is in tab 0; for
            // example items 21-40 with focus on position 19 in tab 1 of 3 load tab 2.
            val newTabIndex = (vo.sort - 1) / pageSize
            if (newTabIndex < tabCount) {
                selectEpisodeTab(newTabIndex)
            }

            // 检测是否需要加载更多数据
            if (position == episodes.size - 1 && newTabIndex != tabCount - 1) {
                // 到达末尾，加载下一页
                loadEpisodePage(newTabIndex + 1, true, false)
            } else if (position == 0 && newTabIndex != 0) {
                // 到达开头，加载前一页
                loadEpisodePage(newTabIndex - 1, false, false)
            }
        }
    }

    protected override fun createView(): View {
        // 使用ViewBinding初始化布局
        binding = ActivityAlbumDetails2Binding.inflate(LayoutInflater.from(baseActivity), null, false)
        // The binding is inflated without a parent and its root becomes the fragment's view.
        return binding!!.getRoot()
    }


    /**
     * The two requests run independently; their replies may arrive in either order.
     */
    protected override fun loadData() {
        // 页面数据加载
        loadAlbumEpisodes()
        // 加载页面推荐
        loadHomeRecommendPage()
    }

    override protected fun setupViews() {
        val bundle: Bundle? = arguments
        // This local holds the album code, not a name.
        val albumName: String? = bundle?.getString("key_album_code")
        val tagId: String? = bundle?.getString("tag_id")

        this.albumCode = albumName
        this.tagId = tagId
        LogUtils2.errorWithTag(tag, "mAlbumCode " + this.albumCode)
        // The title helper is bound to the root view before the user area is refreshed.
        playerHelper = TopTitleUtil(baseActivity, true)
        playerHelper?.init(rootView)
        playerHelper?.updateUserUI()
        // 将播放图标置顶
        bringOverlayToFront()
        binding?.flPlay?.setOnClickListener(this)
        binding?.flCollect?.setOnClickListener(this)
        binding?.flMore?.setOnClickListener(this)
        binding?.rflElement?.setOnClickListener(this)
        binding?.rflPlayImage?.setOnClickListener(this)
        binding?.tvMore?.setOnClickListener(this)
        // The play icon shows only while the cover has focus.
        binding?.rflPlayImage?.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            binding?.ivPlayIcon?.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }
        playerHelper?.setTopNotice("")

    }

    /**
     * Registers the fragment so onLoginCallBack receives login events.
     */
    override protected fun isEventBusEnabled(): Boolean {
        return true
    }

    // 处理点击事件
    override fun onClick(view: View?) {
        // Branches compare the clicked view with the binding's views by equality.
        when (view) {
            binding?.rflPlayImage -> {
                // The cover and play buttons both open from episode index 0 and differ only in the
                // recorded click.
                baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, 0, 0, 0, tagId)
                baseActivity.recordButtonClick(
                    PageRecordConstant.getDetailCoverPlay(), 0
                )
            }

            binding?.flPlay -> {
                baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, 0, 0, 0, tagId)
                baseActivity.recordButtonClick(
                    PageRecordConstant.getDetailPlay(), 0
                )
            }

            binding?.flMore -> {
                baseActivity.recordButtonClick(
                    PageRecordConstant.getDetailMoreVolumes(), 0
                )

                baseActivity.navigator.openAllList("", "")
            }

            // The click is recorded after the toggle starts, whatever its outcome.
            binding?.flCollect -> {
                toggleFavourite()
                baseActivity.recordButtonClick(
                    PageRecordConstant.getDetailFavorite(), 0
                )
            }

            // Single-pay albums gate on membership, then on already bought, then order only once
            // price info has loaded; other albums open the popup ad or the VIP page.
            binding?.rflElement -> {
                LogUtils2.errorWithTag(tag, "isSinglePay:$isSinglePay" + "   isPay:" + this.isPaid)
                StatisticsReporter.getInstance().reportNamedInfo("detail_ad", "详情页广告", null);
                if (isSinglePay) {
                    if (!ConfigManager.getUserBean().isMember) {
                        if (MemberDelegate2.getInstance().hasLoginDelegate()) {
                            MemberDelegate2.getInstance().login(false, 1)
                        } else {
                            baseActivity.navigator.openLogin(false)
                        }
                        return
                    }
                    if (this.isPaid) {
                        ToastUtils.showToastWithDuration(baseActivity, getString(R.string.is_buy_album), Toast.LENGTH_SHORT)
                        return
                    }
                    // Stays null until loadSinglePayInfo succeeds, so a click before that does
                    // nothing.
                    if (singlePayResp != null) {
                        requestUnifiedOrder()
                    }
                } else {
                    if (null != this.popupVo) {
                        baseActivity.recordButtonClick(
                            PageRecordConstant.getDetailAd(), 0
                        )
                        baseActivity.navigator.openPopup(this.popupVo)
                    } else {
                        baseActivity.navigator.openVipPage(true)
                    }
                }
            }

            binding?.tvMore -> {
                val bundle = Bundle()
                // Sends albumVo with the defaults bindAlbumInfo wrote into it.
                bundle.putSerializable("ALBUM_DETAIL", albumVo)
                baseActivity.navigator.openActivityWithBundle(AlbumDetailsDescActivity::class.java, bundle)
                baseActivity.recordButtonClick(
                    PageRecordConstant.getDetailIntroMore(), 0
                )
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Players are released first, then adapters, list views and the static reference are cleared.
     */
    override fun onDestroy() {
        playerHelper?.release()
        mediaPlayer?.release()
        super.onDestroy()
        LogUtils2.error("dev----" + tag + "--" + "onDestroy")
        // 解绑点击监听
        if (binding?.rflPlayImage != null) {
            // Drops the listener so the cover no longer holds this fragment.
            binding?.rflPlayImage?.setOnClickListener(null)
        }
        // 清理适配器资源
        recommendAdapter?.let { adapter ->
            adapter.releaseResources()
            // The recommend adapter is released and nulled so later callbacks skip it.
            adapter.clear()
            recommendAdapter = null
        }

        allAlbumAdapter?.let { adapter ->
            adapter.setOnItemClickListener(null)
            adapter.setOnItemFocusListener(null)
            // Listeners are cleared before the adapter so item views stop calling back into the
            // fragment.
            adapter.clear()
            allAlbumAdapter = null
        }

        // 清理 RecyclerView 引用
        binding?.rvAll?.let { rv ->
            rv.adapter = null
            // Detaching adapter and layout manager frees the views they keep.
            rv.layoutManager = null
        }
        binding?.rvRecommend?.let { rv ->
            rv.adapter = null
            rv.layoutManager = null
        }
        // 清理静态引用
        instanceRef?.let {
            it.clear()
            // Drops the companion's weak reference.
            instanceRef = null
        }
    }

    /**
     * loginCallback消息回调
     *
     * @param payStatues
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(payStatues: LoginPayStatues?) {
        // Null events are ignored; others are only logged.
        if (null == payStatues) {
            return
        }
        LogUtils2.infoWithTag(tag, "onLoginCallBack: LoginPayStatues =" + Gson().toJson(payStatues))
        "login".equals(payStatues.mAction, ignoreCase = true)
    }

    //Activity被激活
    override fun onResume() {
        // Repeats the bought check on every resume of a single-pay album, so a purchase made
        // elsewhere shows as bought on return.
        if (isSinglePay) {
            loadSinglePayAuth()
        }
        super.onResume()
    }


    /**
     * True when any entry has the given code; a null code matches entries whose code is null.
     */
    @RequiresApi(24)
    fun containsAlbum(albumList: List<ListVo>, code: String?): Boolean {
        return albumList.any { it.code == code }
    }


    /**
     * log专辑
     *
     * @param dataList
     */
    private fun logEpisodeList(dataList: List<ListDetailVo>) {

        // Logs the album code and count, then one line per episode with its position, sort and
        // resource code.
        LogUtils2.infoWithTag(
            tag, "push-debug albumCode(plist)=" + (albumCode ?: "")
                    + ", episodeCount=" + dataList.size
        )
        var index = 0
        for (vo in dataList) {
            LogUtils2.infoWithTag(
                tag, ("push-debug epIndex=" + index
                        + " sort=" + vo.sort
                        + " resCode=" + vo.code)
            )
            index++
        }
    }

    private fun selectEpisodeTab(newTabIndex: Int) {
        // Without a binding nothing is selected.
        val binding = binding ?: return
        val tabLayout = binding.llEpisodeTabs

        val childCount = tabLayout.childCount
        for (i in 0..<childCount) {
            val tab = tabLayout.getChildAt(i)
            // Only the tab at the new index stays selected.
            tab.isSelected = (newTabIndex == i)
        }

        selectedTab = newTabIndex

        // 自动滚动标签到可见区域
        val selectedView = tabLayout.getChildAt(newTabIndex)
        val horizontalScrollView = binding.hsvEpisodeTabs
        val scrollX = horizontalScrollView.scrollX
        // The caller must pass an index of an existing tab, since getChildAt returns null past the
        // end.
        val viewLeft = selectedView.left
        val viewRight = selectedView.right
        val screenWidth = horizontalScrollView.width

        // Scrolls only when the tab is off screen: with scrollX 100 and width 800, a tab at 850 to
        // 950 scrolls to 150, and a tab starting at 60 scrolls to 60.
        if (viewLeft < scrollX) {
            // 选中项在左侧不可见，滚动到选中项
            horizontalScrollView.smoothScrollTo(viewLeft, 0)
        } else if (viewRight > scrollX + screenWidth) {
            // 选中项在右侧不可见，滚动到选中项
            horizontalScrollView.smoothScrollTo(viewRight - screenWidth, 0)
        }
    }

    /**
     * 加载剧集分页数据
     *
     * @param newTabIndex    要加载的页码
     * @param nextPage       是否加载下一页
     * @param isFromTabSwitch 是否来自标签切换
     */
    private fun loadEpisodePage(newTabIndex: Int, nextPage: Boolean?, isFromTabSwitch: Boolean) {
        // 计算新区域的页码
        val newAreaTabIndex = newTabIndex + 1
        // Server pages are 1-based while tabs are 0-based: tab 2 requests page 3.
        val request = ListRequest(albumCode)
        request.setCur(newAreaTabIndex)
        request.setPageSize(pageSize)
        var shouldLoad = false
        // A tab switch (nextPage null) always becomes pendingRequest, and only its response is
        // applied. Edge loads (true or false) start only while no load is pending, so they
        // cannot interleave with a list replacement.
        if (nextPage == null) {
            // Because the request was just created, this identity check always passes, so a tab
            // switch always starts a load and takes the pending slot.
            if (request !== pendingRequest) {
                shouldLoad = true
                pendingRequest = request
            }
        } else if (pendingRequest == null) {
            // An edge load starts only when nothing is pending, and then takes the slot itself.
            shouldLoad = true
            pendingRequest = request
        }
        if (shouldLoad) {
            // 显示加载进度条
            binding?.pbLoading?.visibility = View.VISIBLE
            // Shows the bar and logs the page before the request goes out.
            LogUtils2.errorWithTag(tag, "加载第$newAreaTabIndex" + "页选集数据")
            // 加载指定页的数据
            HttpClient.postJson(
                ApiEndpoints.listDetailUrl, request, EpisodePageCallback(
                    nextPage, request, this, newTabIndex, isFromTabSwitch, ListResponse::class.java
                )
            )
        }
    }


    /**
     * Holds a weak reference to the last created instance without keeping it alive.
     */
    companion object {
        private var instanceRef: WeakReference<AlbumDetailsFragment>? = null
        /**
         * 创建详情页实例
         * @param code 专辑代码
         * @param tagId 标签ID
         */
        fun newInstance(code: String?, tagId: String?): AlbumDetailsFragment {
            // Arguments carry the album code and tag id that setupViews reads back.
            val bundle = Bundle()
            bundle.putString("key_album_code", code)
            bundle.putString("tag_id", tagId)
            // Each new instance replaces the stored weak reference before its arguments are set.
            return AlbumDetailsFragment().also {
                instanceRef = WeakReference(it)
                it.setArguments(bundle)
            }
        }
    }
}
