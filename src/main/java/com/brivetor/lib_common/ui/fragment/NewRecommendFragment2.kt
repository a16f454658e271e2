/*
 * Builds a TV home recommend page from one page request. loadData reads the page id and name from
 * the arguments and calls requestHomePage. A successful response stores the background image and
 * notice, then renderPage splits the floors: the first "dynrec" floor feeds the banner, the first
 * "layrec" floor feeds the tile grid, and qualifying section floors go to a HomeChannelAdapter
 * list below. bindLoginCard runs after each render and on every onResume, and it reads
 * lastHistory, which loadHistoryTitle fills asynchronously. onKeyEvent consumes Back when focus is
 * outside the top tab strip.
 */
package com.brivetor.lib_common.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.prisazo.platform.report.BusinessInfo
import com.dr.iptv.msg.vo.ElementVo
import com.dr.iptv.msg.vo.ListVo
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.req.NewPageRequest
import com.brivetor.lib_common.bean.response.HistoryListResponse
import com.brivetor.lib_common.bean.response.OttNewPageResponse
import com.brivetor.lib_common.databinding.FragmentNewHomeRecommendV2Binding
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.utils.UserIdUtil
import com.brivetor.lib_member.delegate.MemberDelegate
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.libsearch.newdata.layout.HomeChannelAdapter
import com.brivetor.process.UserPlayProcess
import com.brivetor.utils.StatisticsReporter
import app.ui.BackToTopEvent
import app.ui.ViewHolder2
import keydispatch.KeyEventHandler
import org.greenrobot.eventbus.EventBus
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import app.channel.Storage

/**
 * 首页推荐页 fragment。
 * 包含顶部 Banner 和底部网格布局。
 */
class NewRecommendFragment2 : BaseAppFragment(), KeyEventHandler {

    private val logTag = "NewRecommendFragment2"

    /** 页面 ID */
    private var pageId: String? = null
    /**
     * Created only in renderPage, and only when at least one section floor qualifies. A later
     * render replaces it. It is exposed through getChannelAdapter and setChannelAdapter, and
     * onDestroy clears it.
     */
    private var channelAdapter: HomeChannelAdapter? = null

    /** 页面名称 */
    private var pageName: String? = null
    /**
     * Most recent play record from loadHistoryTitle. It is null while logged out or after a failed
     * history request, and it decides whether the top login tile opens that playlist or the
     * history list.
     */
    private var lastHistory: ListVo? = null

    /**
     * Inflated on first access, normally from createView. The lazy delegate keeps the same binding
     * for the whole lifetime of the fragment object, so later renders reuse the same views.
     */
    private val binding: FragmentNewHomeRecommendV2Binding by lazy {
        FragmentNewHomeRecommendV2Binding.inflate(layoutInflater)
    }

    /**
     * Fills one tile: image, title, click routing and focus styling. eleIndex is the 1-based
     * position sent to both the exposure and click reports. The exposure report fires each time a
     * tile is bound, not when it scrolls into view.
     */
    private fun bindCard(
        floorData: OttNewPageResponse.Data,
        imageContainer: View?,
        isShowTitle: Boolean,
        eleIndex: Int
    ) {
        if (imageContainer != null) {
            val ivImage = imageContainer.findViewById<ImageView>(R.id.iv_1_5_image)
            val tvTitle = imageContainer.findViewById<TextView>(R.id.tv_card_title)
            val vTitleShadow = imageContainer.findViewById<View>(R.id.v_title_shadow)
            // Uses imageVA unless it is empty, otherwise imageVB.
            val imageUrl = if (TextUtils.isEmpty(floorData.imageVA)) floorData.imageVB else floorData.imageVA
            GlideUtils.loadImageForOrientation(imageUrl, ivImage, true)
            if (tvTitle != null) {
                // Title falls back from imgDesA to eleName, then to an empty string.
                tvTitle.text = if (!TextUtils.isEmpty(floorData.imgDesA)) floorData.imgDesA else if (!TextUtils.isEmpty(floorData.eleName)) floorData.eleName else ""
            }
            /**
             * 埋点：曝光——首页分区（平铺区）
             */
            StatisticsReporter.getInstance().reportExposureDetail(
                floorData.eleId,
                floorData.eleName,
                "首页分区",
                pageId,
                pageName,
                "",
                "首页_平铺分区",
                BusinessInfo.ReportEventBuilder()
                    .add(floorData.eleId)
                    .add(floorData.eleValue)
                    .setName(floorData.eleName)
                    .setPosition("$eleIndex")
                    .build()
            )
            // A non-empty eleType routes through skipByTypeValueRes with eleValue; otherwise
            // eleValue is passed to openAlbumDetails. The click report follows the navigation
            // call.
            imageContainer.setOnClickListener {
                if (!TextUtils.isEmpty(floorData.eleType)) {
                    baseActivity.navigator.skipByTypeValueRes(floorData.eleType, floorData.eleValue, 0)
                } else {
                    baseActivity.navigator.openAlbumDetails(floorData.eleValue)
                }
                /**
                 * 埋点：点击——首页分区（平铺区）
                 */
                StatisticsReporter.getInstance().reportClickDetail(
                    floorData.eleId,
                    floorData.eleName,
                    "首页分区",
                    pageId,
                    pageName,
                    "",
                    "首页_平铺分区",
                    BusinessInfo.ReportEventBuilder()
                        .add(floorData.eleId)
                        .add(floorData.eleValue)
                        .setName(floorData.eleName)
                        .setPosition("$eleIndex")
                        .build()
                )
            }
            // Only the tile bound with position 1 gets a left-focus target, and only when the
            // banner include and its rounded root exist.
            if (eleIndex == 1) {
                val topBanner = binding.incBanner
                if (topBanner != null && topBanner.roundedRoot != null) {
                    imageContainer.nextFocusLeftId = R.id.recommend_main
                }
            }
            // Raised above its siblings so the title draws over the image.
            tvTitle!!.bringToFront()
            // On focus the title gets an opaque white background (-1 is 0xFFFFFFFF), black text
            // and a hidden shadow. On blur this is reversed to a transparent background, white
            // text and a visible shadow.
            imageContainer.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        tvTitle.setBackgroundColor(-1)
                        tvTitle.setTextColor(ContextCompat.getColor(view.context, R.color.black))
                        vTitleShadow.visibility = View.GONE
                    } else {
                        tvTitle.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
                        tvTitle.setTextColor(ContextCompat.getColor(view.context, R.color.white))
                        vTitleShadow.visibility = View.VISIBLE
                    }
                    tvTitle.invalidate() }
        }
    }

    /**
     * 设置焦点效果
     */
    private fun setFocusListener(view: View, isNeedScale: Boolean = true) {
        // Replaces any earlier focus listener on the view. The lambda uses the captured view,
        // which is the same view as v.
        view.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus -> applyFocusVisual(hasFocus,view,isNeedScale) }
    }

    /**
     * 切换焦点边框，获得焦点时可选放大。
     */
    private fun applyFocusVisual(hasFocus: Boolean, view: View, isNeedScale: Boolean = true) {
        // On focus the view gets the focus_shape_8 border and, if isNeedScale is set, a 1%
        // enlargement. On blur the scale always returns to 1.0 and the background becomes
        // focus_shape_login_card, whatever the flag.
        if (hasFocus) {
            view.background = ContextCompat.getDrawable(view.context, R.drawable.focus_shape_8,)
            if (isNeedScale) {
                view.scaleX = 1.01f
                view.scaleY = 1.01f
            }
        } else {
            view.scaleX = 1.0f
            view.scaleY = 1.0f
            view.background = ContextCompat.getDrawable(view.context, R.drawable.focus_shape_login_card,)
        }
    }

    /**
     * 拉取首页
     */
    private fun requestHomePage() {
        var pageRequest = NewPageRequest();
        // The page code is fixed, so every instance requests the same unified home page.
        pageRequest.pageCode = "Mbhbgs_Home_Unified"
        HttpClient.postJson(
            ApiEndpoints.newPageUrl,
            pageRequest,
            object : BeanCallback<OttNewPageResponse>(OttNewPageResponse::class.java) {
                override fun onSuccess(result: OttNewPageResponse?) {
                    result?.let {
                        // Stored even if the fragment is already detached. The notice below needs
                        // getString, so it is only handled while isAdded.
                        Storage.put("img_bg", result.page?.bgImage)
                        if (!isAdded) return@let
                        // An empty or null notice falls back to the open_vip string before it is
                        // stored and passed to MainActivity.
                        val notice = result.page?.notice.takeIf { !it.isNullOrEmpty() }?:getString(R.string.open_vip)
                        Storage.put("notice", notice)
                        (baseActivity as? MainActivity)?.setNotice(notice)
                    }
                    // Also reached with a null result; renderPage returns early in that case.
                    renderPage(result)
                }

                override fun onError(exception: Exception?) {
                    super.onError(exception)
                    // On failure nothing is rendered, so the views keep whatever an earlier render
                    // left in them.
                    renderPage(null)
                }
            })
    }

    /**
     * 根据接口结果渲染页面。
     */
    private fun renderPage(response: OttNewPageResponse?) {
        // Callbacks can arrive after the fragment detaches; touching views then would be wrong.
        if (!isAdded) {
            return
        }
        if (response == null || response.page?.floors.isNullOrEmpty()) {
            return
        }

        // Both values are non-null here because of the isNullOrEmpty check above.
        val floors = response.page!!.floors!!
        val drawerFloors = ArrayList<OttNewPageResponse.Floor>()
        var dynrecFloor: OttNewPageResponse.Floor? = null
        var layrecFloor: OttNewPageResponse.Floor? = null
        // Only the first dynrec and the first layrec floor are taken; null floors are skipped. A
        // later duplicate falls through to the section filter. Example: [dynrec A, layrec B,
        // dynrec C with applyApps "tv"] gives A as the banner, B as the grid, and C joins the list
        // unless its partName is excluded.
        for (floor in floors) {
            if (floor == null) {
                continue
            }
            if (floor.partType == "dynrec" && dynrecFloor == null) {
                dynrecFloor = floor
                continue
            }
            if (floor.partType == "layrec" && layrecFloor == null) {
                layrecFloor = floor
                continue
            }
            // A section floor must be a floor, layrec or dynrec type. It must target tv or pad in
            // applyApps, and its partName must not be either excluded first-screen name.
            if (!TextUtils.isEmpty(floor.applyApps) && isSectionFloor(floor)
                && !TextUtils.equals(floor.partName, "首屏")
                && !TextUtils.equals(floor.partName, "_首页_")
                && (floor.applyApps.contains("tv") || floor.applyApps.contains("pad"))) {
                drawerFloors.add(floor)
            }
        }
        // The header is bound before the empty-list check, so the banner and grid still show when
        // no section floor qualifies.
        bindFloorSections(dynrecFloor, layrecFloor)
        if (drawerFloors.isEmpty()) {
            return
        }

        channelAdapter = HomeChannelAdapter(activity, drawerFloors, false)
        if (activity is MainActivity) {
            // D-pad up from the list moves to the first tab of MainActivity.
            channelAdapter?.setFocusUpId((activity as MainActivity).tabStrip.getChildId(0))
        }
        binding.recyclerView?.run {
            adapter = channelAdapter
            layoutManager = LinearLayoutManager(activity)
            isNestedScrollingEnabled = false
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
        }
        channelAdapter?.setOnItemClickListener(object : BaseNormalAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, data: Any?, i: Int) {
                // Only a click on the last item, the footer, is handled. Example: with itemCount 5
                // only i == 4 passes. rl_more opens the full list; rl_back_top scrolls to the top
                // and posts BackToTopEvent.
                val j = channelAdapter?.itemCount ?: 0
                if (i != j - 1 || view == null) return
                if (R.id.rl_more == view.id) {
                    baseActivity.navigator.openAllList("", "");
                } else if (R.id.rl_back_top == view.id) {
                    binding.scrollView?.smoothScrollTo(0, 0)
                    EventBus.getDefault().post(BackToTopEvent());
                }
            }
        })
    }

    /**
     * 根据登录状态刷新登录卡。
     */
    private fun bindLoginCard() {
        val loginCard = binding.incLoginCard
        // Logged in, the card shows two focusable tiles, top for the latest history and bottom for
        // the history list. Logged out, the card root itself is the single focusable tile that
        // opens login.
        if (ConfigManager.getUserBean().isLogin) {
            loginCard.linLogin.visibility = View.VISIBLE
            loginCard.linBg.visibility = View.GONE

            loginCard.homeRecommendLoginNameTv.isSelected = true
            loginCard.relLoginTop.isFocusable = true
            loginCard.relLoginTop.isFocusableInTouchMode = false
            loginCard.relLoginTop.isClickable = true
            loginCard.relBottom.isFocusable = true
            loginCard.relBottom.isFocusableInTouchMode = false
            loginCard.relBottom.isClickable = true

            // This runs on every resume, so the root's logged-out focus listener, border and click
            // handler are cleared here to stop them lingering after a login.
            loginCard.root.onFocusChangeListener =null
            loginCard.root.background = null
            loginCard.root.setClickable(false);
            loginCard.root.setOnClickListener(null);
            setFocusListener(loginCard.relLoginTop, false)
            setFocusListener(loginCard.relBottom, false)
            loginCard.relLoginTop.nextFocusDownId = loginCard.relBottom.id
            loginCard.relBottom.nextFocusUpId = loginCard.relLoginTop.id
            // Posted so the focus request runs after layout. The check repeats at that moment
            // because the fragment may have been hidden or detached in between.
            loginCard.relLoginTop.post {
                if (isVisibleToUser && isAdded) {
                    loginCard.relLoginTop.requestFocus()
                }
            }
            loginCard.relLoginTop.setOnClickListener {
                // With a known last record, that playlist opens by its code; otherwise the
                // playback history list opens.
                if (lastHistory != null) {
                    baseActivity.navigator.openAudioOrPlaylist("plist", lastHistory?.code, 0, 0, 0);
                } else
                    baseActivity.navigator.openPlaybackHistory();
            }
            loginCard.relBottom.setOnClickListener {
                baseActivity.navigator.openPlaybackHistory();
            }
            // Fills the title asynchronously and updates lastHistory, which the click handler
            // above reads at click time.
            loadHistoryTitle(loginCard.homeRecommendLoginNameTv)
        } else {
            loginCard.linLogin.visibility = View.GONE
            loginCard.linBg.visibility = View.VISIBLE
            loginCard.linBg.background = null
            loginCard.root.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.focus_shape_login_card
            )
            setFocusListener(loginCard.root, false)
            loginCard.root.isFocusable = true
            loginCard.root.isFocusableInTouchMode = false
            loginCard.root.isClickable = true
            // Which login entry is shown depends on MemberDelegate2.isLoggedIn: if true,
            // showLogin(false, 5); otherwise MemberDelegate.openLoginIfNotHandled.
            loginCard.root.setOnClickListener {
                if (MemberDelegate2.getInstance().isLoggedIn) {
                    MemberDelegate2.getInstance().showLogin(false, 5);
                } else {
                    MemberDelegate.openLoginIfNotHandled(requireActivity(), false);
                }
            }
            // Cleared so a later logged-in bind does not open a record from an earlier session.
            lastHistory = null
        }
    }

    /**
     * 绑定顶部 Banner 区和底部网格区数据。
     */
    private fun bindFloorSections(dynrecFloor: OttNewPageResponse.Floor?, layrecFloor: OttNewPageResponse.Floor?) {
        // With neither floor present, the whole header is hidden and the login card is not bound
        // on this path.
        if (dynrecFloor == null && layrecFloor == null) {
            binding.llTopHeader?.visibility = View.GONE
            return
        }

        binding.llTopHeader?.visibility = View.VISIBLE

        // Posted so the card is bound after the header becomes visible and is laid out.
        binding.incLoginCard?.root?.post{
            bindLoginCard()
        }

        val bannerDataList = dynrecFloor?.data
        if (!bannerDataList.isNullOrEmpty()) {
            // dataNum caps the banner count. Example: 8 items with a dataNum that gives 5 show the
            // first 5; an empty dataNum shows all 8. minOf keeps a larger cap from overrunning the
            // list.
            val maxCount = if (dynrecFloor!!.dataNum.isNullOrEmpty()) bannerDataList.size else dynrecFloor.getDataNum()
            val bannerDataSourceList = bannerDataList.subList(0, minOf(maxCount, bannerDataList.size))
            val bannerDataListToShow = bannerDataSourceList
            // The banner view takes ElementVo items, so each entry's fields are copied over.
            val bannerList = bannerDataListToShow.map { data ->
                ElementVo().apply {
                    eleId = data.eleId
                    eleType = data.eleType
                    eleValue = data.eleValue
                    eleName = data.eleName
                    imageVA = data.imageVA
                    imgDesA = data.imgDesA
                    imageVB = data.imageVB
                    freeFlag = data.freeFlag
                    resType = data.resType
                }
            }
            /**
             * 埋点：曝光——首页分区（Banner区）
             */
            bannerList.forEach {
                // Reported positions are 1-based, taken from the item's index in bannerList.
                StatisticsReporter.getInstance().reportExposureDetail(
                    it.eleId,
                    it.eleName,
                    "首页分区",
                    pageId,
                    pageName,
                    dynrecFloor.partName,
                    "首页_轮播分区",
                    BusinessInfo.ReportEventBuilder()
                        .add(it.eleId)
                        .add(it.eleValue)
                        .setName(it.eleName)
                        .setPosition("${bannerList.indexOf(it) + 1}")
                        .build()
                )
            }
            binding.incBanner?.bannerView?.setData(bannerList)

            // The banner gives a 0-based index. getOrNull ignores an index outside the shown list,
            // and the reported position is index + 1.
            val handleBannerClick: (Int)-> Unit = { eleIndex ->
                bannerDataListToShow.getOrNull(eleIndex)?.let { data ->
                    if (!TextUtils.isEmpty(data.eleType)) {
                        baseActivity.navigator.skipByTypeValueRes(data.eleType, data.eleValue, 0)
                    } else {
                        baseActivity.navigator.openAlbumDetails(data.eleValue)
                    }
                    /**
                     * 埋点：点击——首页分区（Banner区）
                     */
                    StatisticsReporter.getInstance().reportClickDetail(
                        data.eleId,
                        data.eleName,
                        "首页分区",
                        pageId,
                        pageName,
                        dynrecFloor.partName,
                        "首页_轮播分区",
                        BusinessInfo.ReportEventBuilder()
                            .add(data.eleId)
                            .add(data.eleValue)
                            .setName(data.eleName)
                            .setPosition("${(eleIndex + 1)}")
                            .build()
                    )
                }
            }

            binding.incBanner?.bannerView?.setOnItemClickListener(handleBannerClick)
            // A click on the rounded root opens the currently displayed banner, or the first one
            // if the current item is unknown.
            binding.incBanner?.roundedRoot?.setOnClickListener {
                handleBannerClick(binding.incBanner?.bannerView?.currentItem?:0)
            }
            // Any focus change, gain or loss, restarts auto scroll if it has stopped.
            binding.incBanner.roundedRoot.setOnFocusChangeListener { view, isFocused ->
                if (!binding.incBanner.bannerView.isAutoScroll) {
                    binding.incBanner.bannerView.startAutoScroll()
                }
            }

        }

        val rightDataList = layrecFloor?.data
        // The six grid slots in order; the fifth item goes to the separate bottom card.
        val rightContainerIds = intArrayOf(
            R.id.one,
            R.id.two,
            R.id.three,
            R.id.four,
            R.id.six,
            R.id.seven
        )
        // Every slot is hidden first, so tiles from an earlier render do not remain when fewer
        // items arrive.
        binding.incBottomContentCard?.root?.visibility = View.INVISIBLE
        for (id in rightContainerIds) {
            binding.incRightGrid?.root?.findViewById<View>(id)?.visibility = View.INVISIBLE
        }

        if (!rightDataList.isNullOrEmpty()) {
            var remainingList = rightDataList
            val maxCount = if (layrecFloor!!.dataNum.isNullOrEmpty()) remainingList.size else layrecFloor.getDataNum()
            remainingList = remainingList.subList(0, minOf(maxCount, remainingList.size))
            // The fifth item (index 4) fills the bottom card with reported position 5.
            val data = remainingList.getOrNull(4)
            data?.let {
                bindCard(data, binding.incBottomContentCard?.root, false, 5)
                binding.incBottomContentCard?.root?.visibility = View.VISIBLE
            }
            // Index 4 is removed, and at most six items remain for the six slots, so
            // rightContainerIds[index] stays in range. Positions are index + 1 for the first four,
            // then index + 2, which skips 5. Example with 7 items: items 0–3 get positions 1–4,
            // item 4 goes to the bottom card, and items 5 and 6 get positions 6 and 7.
            remainingList = remainingList.filterIndexed { index, _ -> index != 4 }.take(6)
            remainingList.forEachIndexed { index, item ->
                binding.incRightGrid?.root?.findViewById<View>(rightContainerIds[index])?.let { root ->
                    bindCard(item, root, index < 4, if (index < 4) index + 1 else index + 2)
                    root.visibility = View.VISIBLE
                }
            }
        }
    }

    /** 当前焦点是否在顶部导航栏内。 */
    private fun isTabFocused(): Boolean {
        // Walks the parent chain from the focused view upward. Reaching the tab strip's container
        // means focus is inside it.
        val activity = activity as? MainActivity ?: return false
        val tabsContainer = activity.tabStrip?.getTabsContainer() ?: return false
        var current: View? = activity.window?.decorView?.findFocus()
        while (current != null) {
            if (current === tabsContainer) {
                return true
            }
            current = current.parent as? View
        }
        return false
    }

    /**
     * 是否为推荐首页分区。
     */
    private fun isSectionFloor(floor: OttNewPageResponse.Floor?): Boolean {
        return floor != null && !TextUtils.isEmpty(floor.partType) && (
            TextUtils.equals(floor.partType, "floor")
                || TextUtils.equals(floor.partType, "layrec")
                || TextUtils.equals(floor.partType, "dynrec")
            )
    }

    /**
     * 拉取最近一条观看记录，作为登录卡标题。
     */
    private fun loadHistoryTitle(nameTextView: TextView?) {
        // The first entry of listpb.dataList becomes lastHistory and its name becomes the title. A
        // missing list, name or a failed request shows "观看历史".
        UserPlayProcess().getUserPlayData(UserIdUtil.getCurrentId(), object : BeanCallback<HistoryListResponse>(HistoryListResponse::class.java) {
            override fun onSuccess(data: HistoryListResponse?) {
                val list = data?.listpb?.dataList
                this@NewRecommendFragment2.lastHistory = list?.firstOrNull()
                nameTextView?.text = this@NewRecommendFragment2.lastHistory?.name?: "观看历史"
            }

            override fun onError(exception: Exception?) {
                super.onError(exception)
                this@NewRecommendFragment2.lastHistory = null
                nameTextView?.text = "观看历史"
            }
        })
    }

    fun getChannelAdapter(): HomeChannelAdapter? = channelAdapter

    /**
     * Back is consumed only while the fragment is shown and focus is outside the tabs. It then
     * posts ViewHolder2 with the root view. Any other case returns false so the key passes on.
     */
    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        when (keyEvent.keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (!isHidden) {
                    if (!isTabFocused() && view != null) {
                        EventBus.getDefault().post(ViewHolder2(view))
                        return true
                    }
                }
            }
            else -> {
            }
        }
        return false
    }

    /**
     * Raw key down and key up events are never consumed here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    override fun createView(): View {
        Log.i(logTag, "createView called")
        // Configures the scroll view before the binding root is returned as the fragment's view.
        binding.scrollView?.setCenter(false)
        binding.scrollView?.setFadingEdge(resources.getDimensionPixelSize(R.dimen.height_24))
        return binding.root
    }

    fun setChannelAdapter(adapter: HomeChannelAdapter?) {
        channelAdapter = adapter
    }

    /**
     * 获取首页 data
     */
    override fun loadData() {
        // Only PAGE_ID and PAGE_NAME are read, and the reports use them. The navigation position
        // stored by create is not used in this method.
        pageId = arguments?.getString("PAGE_ID")
        pageName = arguments?.getString("PAGE_NAME")
        requestHomePage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is cleared and its listener detached before the reference is dropped, so the
        // footer callback no longer holds this fragment.
        channelAdapter?.clear()
        channelAdapter?.setOnItemClickListener(null)
        channelAdapter = null
    }

    companion object {
        /**
         * 创建首页
         */
        fun create(pos: Int, pageId: String, pageName: String): NewRecommendFragment2 {
            val bundle = Bundle()
            bundle.putInt("navigation_postion", pos)
            bundle.putString("PAGE_ID", pageId)
            bundle.putString("PAGE_NAME", pageName)
            val fragment = NewRecommendFragment2()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-binds on each resume so a login or logout made on another screen shows up on the
        // card.
        binding.incLoginCard?.root?.post{
            bindLoginCard()
        }
    }
}
