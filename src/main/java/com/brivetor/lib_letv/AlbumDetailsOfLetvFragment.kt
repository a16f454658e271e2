/*
 * Shows a Letv album's detail page: the cover and text info, an episode grid, a recommendation
 * grid, a collection toggle, single-pay pricing and a login header. onResume asks MemberDelegate2
 * to refresh the login state, and a StatusHolder event with code 1 then starts loadAlbumList and
 * loadNotice. A successful list load sets singlePay, may start checkSinglePayAuth (which falls
 * through to loadSinglePayInfo when unpaid), schedules the mbhbgs_play page request that can load
 * a popup, and starts loadBackground. loadBackground's success stores pageResponse and only then
 * calls loadRecommend. The click handler and later callbacks read the shared state left by earlier
 * responses: albumInfo, singlePay, paid, singlePayResp, popup and albumNum.
 */
package com.brivetor.lib_letv

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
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
import com.dr.iptv.msg.vo.ListVo
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.bean.req.PopupListRequest
import com.brivetor.lib_common.bean.req.RecommendReq
import com.brivetor.lib_common.bean.response.PopupListResponse
import com.brivetor.lib_common.bean.vo.LoginPayStatues
import com.brivetor.lib_common.bean.vo.PopupVo
import com.brivetor.lib_common.databinding.ActivityAlbumDetailsOfLetvLayoutBinding
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.AlbumDetailsDescActivity
import com.brivetor.lib_common.ui.adapter.AllAlbumAdapter
import com.brivetor.lib_common.ui.adapter.LetvAlbumRecommendAdapter
import com.brivetor.lib_common.ui.adapter.RecyclerviewAdapterHelper
import com.brivetor.lib_common.utils.CircleTransformation
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_letv.act.LetvPayActivity
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.process.UserStoreProcess
import com.brivetor.process.constant.ConstantCode
import com.brivetor.utils.BroadcastConstants
import com.brivetor.utils.CommonUtil
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.ToastUtils
import com.brivetor.utils.TopTitleUtil
import app.channel.Storage
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import app.keys.ResourceTypes
import app.state.StatusHolder
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback

/**
 * One onClick serves every clickable view and tells them apart by comparing the clicked view with
 * each binding view by reference.
 */
class AlbumDetailsOfLetvFragment : BaseAppFragment, View.OnClickListener {
    private var topTitle: TopTitleUtil? = null
    /**
     * Holds the album from the last list-detail response. Its flag is the collection state: 1
     * shows the collected icon, and toggleCollection reads it to decide between removing and
     * adding.
     */
    private var albumInfo: ListVo?=null
    /**
     * Holds the first popup returned for position 6. An elementFrame click opens it only when the
     * album is not single-pay.
     */
    private var popup: PopupVo?=null
    var recommendAdapter: LetvAlbumRecommendAdapter?=null
    /**
     * Set by loadSinglePayInfo. onClick calls unifiedOrder only when this is non-null, because
     * unifiedOrder reads its productCode and salesId with !!.
     */
    var singlePayResp: AlbumSinglePayResp?=null
    /**
     * albumCode and tagId are read from the arguments in setupViews. They go into the list,
     * recommend, auth, price and play requests.
     */
    private var albumCode: String?=null
    private var tagId: String?=null
    var binding: ActivityAlbumDetailsOfLetvLayoutBinding?=null
    /**
     * Created in the constructor. It sends the store add and delete calls, which always use
     * resource type 4.
     */
    private val userStoreProcess: UserStoreProcess
    /**
     * Set in loadBackground just before loadRecommend runs. loadRecommend pushes data to the
     * adapter only when this is non-null.
     */
    var pageResponse: PageResponse?=null
    /**
     * Replaced on every list load by whether the list's singlepay field equals "1".
     */
    private var singlePay = false
    /**
     * Becomes true in checkSinglePayAuth when an order exists, or through setPaid. Nothing in this
     * class sets it back to false.
     */
    private var paid = false
    private var loginReceiver: LoginReceiver?=null
    private var albumAdapter: AllAlbumAdapter?=null
    /**
     * Starts at 1 and is replaced by the episode count of each list load. A value above 1 shows
     * the episode grid, and the number also appears in the single-pay info text.
     */
    private var albumNum = 1

    constructor()
    {
        // Required empty public constructor
        userStoreProcess = UserStoreProcess()
    }

    /**
     * The store add callback checks the response code. code_success or 20000001 marks albumInfo as
     * collected and swaps the icon and label. 20000006 shows a custom-duration toast with its own
     * message. Any other code shows a long failure toast.
     */
    private fun addToCollection(code: String?) {
        userStoreProcess.addUserStore(code, 4, object : BeanCallback<StoreAddResponse>(
            StoreAddResponse::class.java
        ) {
            override fun onSuccess(bean: StoreAddResponse) {
                val code = bean.code
                if (code == ConstantCode.code_success || code == 20000001) {
                    albumInfo?.flag=1
                    binding?.collectImage?.background = ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_collect)
                    binding?.collectText?.text=getString(R.string.cancel_collect)
                } else if (code == 20000006) {
                    ToastUtils.showToastWithDuration(baseActivity, "最多可收藏100，\n请整理收藏夹后再来", 1)
                } else {
                    Toast.makeText(baseActivity, "收藏失败", Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Does nothing until a list load has set albumInfo. An album already collected is removed.
     * Otherwise only members can add it; non-members are sent to the VIP page.
     */
    private fun toggleCollection() {
        albumInfo?.let {
            val albumCode = it.code
            if(it.flag==1){
                removeFromCollection(arrayOf(albumCode))
            }else{
                if (ConfigManager.getUserBean().isMember()) {
                    addToCollection(albumCode)
                } else {
                    baseActivity.navigator.openVipPage(false)
                }
            }
        }
    }

    /**
     * Deletes the store entry for the given codes with type 4 and 0. Only code_success clears the
     * flag and restores the uncollected icon and label. Any other code changes nothing and shows
     * no message.
     */
    private fun removeFromCollection(codes: Array<String>) {
        userStoreProcess.delUserStore(codes, 4, 0, object : BeanCallback<StoreDelResponse>(
            StoreDelResponse::class.java
        ) {
            override fun onSuccess(bean: StoreDelResponse) {
                if (bean.code == ConstantCode.code_success) {
                    albumInfo?.flag=0
                    binding?.collectImage?.background = ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_un_collect)
                    binding?.collectText?.text=getString(R.string.favourite)
                }
            }
        })
    }

    /**
     * Requests the popups for position 6 and keeps only the first one. It loads that popup's image
     * into adImage and reveals the view. An empty result or a failure leaves adImage as it was.
     * Only PageLoadCallback calls this.
     */
    private fun loadPopup() {
        val popupListRequest = PopupListRequest()
        popupListRequest.position = 6 // 弹窗位置
        CommonRemoteDataSource().loadPopupList(popupListRequest, object : ResultCallback<PopupListResponse> {
                public override fun onGetDataSuccess(rs: PopupListResponse) {
                    if (rs.popups != null && rs.popups.size > 0) {
                        popup = rs.popups[0]
                        val image = rs.popups[0].image
                        GlideUtils.loadImage(image, binding?.adImage)
                        binding?.adImage?.visibility=View.VISIBLE
                    }
                }

                public override fun onFailed(msg: String) {
                }
            })
    }

    /**
     * Loads the album details for albumCode. It drives the follow-up requests and fills the detail
     * view and the episode grid.
     */
    private fun loadAlbumList() {
        HttpClient.postJson(ApiEndpoints.listDetailUrl,
            ListRequest(albumCode),
            object : BeanCallback<ListResponse?>(ListResponse::class.java) {
                override fun onSuccess(response: ListResponse?) {
                    response?.let { bean ->
                        singlePay = "1" == bean.list?.singlepay
                        // An album read as single-pay shows its tag and starts the purchase check.
                        // An album read as not single-pay keeps whatever tag visibility it already
                        // had.
                        if (isSinglePay()) {
                            checkSinglePayAuth()
                            binding?.singlePayTagText?.visibility=View.VISIBLE
                        }
                        scheduleMbhbgsPlay()
                        loadBackground()
                        albumInfo = bean.list
                        bindAlbumDetail(albumInfo)
                        // A missing pb or data list leaves albumNum and the episode grid as they
                        // were.
                        val dataList = bean.pb?.getDataList()
                        dataList?.let { dataList ->
                            val size = dataList.size
                            setAlbumNum(size)
                            if (getAlbumNum() > 1) {
                                // The adapter is built only on the first load. Later loads, such
                                // as one per login event, keep the first adapter and its original
                                // data list.
                                if (albumAdapter == null) {
                                    albumAdapter = RecyclerviewAdapterHelper.getInstance().createAllAlbumAdapter(binding!!.allList, dataList)
                                    // The clicked position is passed as the episode index, so item
                                    // 3 opens the album at episode 3.
                                    albumAdapter?.setOnItemClickListener { view, data, position ->
                                        baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, position, 0, 0, tagId)
                                        baseActivity.recordButtonClick(PageRecordConstant.getDetailEpisodeSelect(), 0)
                                    }

                                    // Shows an item's play icon only while that item has focus.
                                    albumAdapter?.setOnItemFocusListener { view, data, position, hasFocus ->
                                        val ivPlay = view.findViewById<View>(R.id.iv_play)
                                        ivPlay.visibility=if (hasFocus) View.VISIBLE else View.GONE
                                    }
                                }
                                // Posts the visibility change with zero delay, so it runs in a
                                // later pass of this thread's message loop, after the adapter has
                                // been created.
                                Handler().postDelayed({ binding?.allAlbumLayout?.visibility=View.VISIBLE }, 0)
                            } else {
                                binding?.allAlbumLayout?.visibility=View.GONE
                            }
                        }
                    }
                }
            })
    }

    /**
     * Waits 300 ms through adImage's view queue. If adImage is null, the mbhbgs_play request is
     * never sent.
     */
    private fun scheduleMbhbgsPlay() {
        binding?.adImage?.postDelayed({ this.requestMbhbgsPlay(this@AlbumDetailsOfLetvFragment) }, 300)
    }

    /**
     * The response goes to PageLoadCallback, which holds this fragment strongly until the request
     * finishes.
     */
    private fun requestMbhbgsPlay(fragment: AlbumDetailsOfLetvFragment) {
        HttpClient.postJson(ApiEndpoints.pageUrl, PageRequest("mbhbgs_play"), PageLoadCallback(fragment))
    }

    /**
     * Captures the content view at call time. The loaded background is set on that view even if
     * the activity changes later.
     */
    private fun loadBackground() {
        val hostActivity: Activity? = activity
        val view: View? = hostActivity?.findViewById(android.R.id.content)
        val pageRequest = PageRequest()
        pageRequest.code = "OTT_MBHBGS_leshi_xqy"
        HttpClient.postJson(ApiEndpoints.pageUrl, pageRequest, object : BeanCallback<PageResponse?>(
            PageResponse::class.java
        ) {
            // Only a response with a non-null page stores pageResponse and goes on to the
            // recommendation request.
            override fun onSuccess(response: PageResponse?) {
                if (response != null && response.page != null) {
                    pageResponse = response
                    val bgImage = response.page.bgImage
                    val currentActivity = activity
                    // An empty bgImage or a finishing activity skips the image load, but
                    // loadRecommend below still runs.
                    if (!TextUtils.isEmpty(bgImage) && currentActivity != null && !currentActivity.isFinishing) {
                        Glide.with(currentActivity)
                            .load(GlideUtils.resolveUrl(bgImage))
                            .apply(GlideUtils.optionsWithCacheSkip( true))
                            .listener(ImageLoadListener(this@AlbumDetailsOfLetvFragment))
                            .into(object : SimpleTarget<Drawable?>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                                    // The drawable goes to the captured content view, not to a
                                    // view inside the fragment.
                                    if (view != null) {
                                        view.setBackground(resource)
                                    }
                                }
                            })
                    }
                    loadRecommend()
                }
            }
        })
    }

    /**
     * Requests 29 recommendations for this album and tag, trims them, and hands them to the
     * adapter together with pageResponse.
     */
    private fun loadRecommend() {
        val recommendRequest = RecommendReq()
        //请求推荐数据
        recommendRequest.setCount(29)
        recommendRequest.setListCode(albumCode)
        recommendRequest.setTagId(tagId)
        HttpClient.postJson(ApiEndpoints.recMenuUrl,
            recommendRequest,
            object : BeanCallback<RecommendRes?>(RecommendRes::class.java) {
                @RequiresApi(api = Build.VERSION_CODES.N)
                override fun onSuccess(recommendRes: RecommendRes?) {
                    // If the list contains the current album, every copy of it is removed. Each
                    // removal steps i back by one so the shifted item is not skipped. Example with
                    // code A: [A,X,A] removes index 0, giving [X,A]; i goes to -1 and then 0; X is
                    // kept; A is removed, leaving [X]. If the album is absent, a list of 18 or
                    // more drops the item at index 17.
                    recommendRes?.let { recommendRes ->
                        if (this@AlbumDetailsOfLetvFragment.containsAlbumCode(
                                recommendRes.list,
                                this@AlbumDetailsOfLetvFragment.albumCode)
                        ) {
                            var i = 0
                            while (i < recommendRes.getList().size) {
                                if ((this@AlbumDetailsOfLetvFragment.albumCode ==
                                            recommendRes.getList().get(i).getCode())
                                ) {
                                    recommendRes.list.removeAt(i)
                                    i -= 1
                                }
                                i++
                            }
                        } else {
                            if (recommendRes.getList().size >= 18) {
                                recommendRes.list.removeAt(17)
                            }
                        }
                        // Always true here, since loadRecommend runs only after loadBackground has
                        // assigned pageResponse.
                        if(pageResponse!=null){
                            recommendAdapter?.pageResponse = pageResponse
                            recommendAdapter?.recommendRes = recommendRes
                            recommendAdapter?.notifyDataSetChanged()
                        }
                    }
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            }
        )
    }

    /**
     * Asks whether the album was bought. order greater than 0 sets paid, shows the bought badge at
     * alpha 60 and hides the price block. Otherwise it fetches the price information.
     */
    private fun checkSinglePayAuth() {
        LogUtils2.errorWithTag(tag, "getSinglePayAuth()")
        HttpClient.postJson(ApiEndpoints.resAuthUrl,
            SinglePayReq(albumCode ?: ""),
            object : BeanCallback<SinglePayAuthResp?>(SinglePayAuthResp::class.java) {
                override fun onSuccess(singlePayAuthResp: SinglePayAuthResp?) {
                    singlePayAuthResp?.let { resp ->
                        if (resp.order > 0) {
                            paid = true
                            binding?.boughtLayout?.background?.alpha = 60
                            binding?.boughtLayout?.visibility=View.VISIBLE
                            binding?.singlePayInfoLayout?.visibility=View.GONE
                        } else {
                            loadSinglePayInfo()
                        }
                        LogUtils2.errorWithTag(tag, "isPay " + paid)
                    }
                }
            })
    }

    /**
     * Fetches the price for albumCode with type 4 and fills the price block. The original price is
     * struck through and is hidden when it equals the current price.
     */
    private fun loadSinglePayInfo() {
        LogUtils2.errorWithTag(tag, "getSinglePayInfo()")
        HttpClient.postJson(ApiEndpoints.resProInfoUrl,
            AlbumSinglePayReq(albumCode ?: "", 4),
            object : BeanCallback<AlbumSinglePayResp?>(AlbumSinglePayResp::class.java) {
                override fun onSuccess(resp: AlbumSinglePayResp?) {
                    resp?.let { resp ->
                        this@AlbumDetailsOfLetvFragment.singlePayResp = resp

                        this@AlbumDetailsOfLetvFragment.binding?.singlePayInfoLayout?.visibility=View.VISIBLE

                        this@AlbumDetailsOfLetvFragment.binding?.originalPriceText?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        this@AlbumDetailsOfLetvFragment.binding?.originalPriceText?.paint?.isAntiAlias = true

                        this@AlbumDetailsOfLetvFragment.binding?.priceText?.text = String.format(
                            getString(R.string.format_price), resp.price)
                        this@AlbumDetailsOfLetvFragment.binding?.originalPriceText?.text = String.format(
                            getString(R.string.format_price), resp.priceSrc)
                        //当原价与现价一致时 不显示原价
                        if (resp.price == resp.priceSrc) {
                            this@AlbumDetailsOfLetvFragment.binding?.originalPriceText?.visibility=View.GONE
                        }
                        // Empty tips leave contentText as it was, and an empty expDate leaves the
                        // episode-count text without an expiry date.
                        if (resp.tips.length > 0) {
                            this@AlbumDetailsOfLetvFragment.binding?.contentText?.text = resp.tips
                        }
                        // Uses albumNum as set by the list load that started this chain. For
                        // example, 12 episodes format the string with "12".
                        var numInfo = getString(R.string.format_album_num,
                            this@AlbumDetailsOfLetvFragment.albumNum.toString())
                        if (resp.expDate.length > 0) {
                            numInfo = getString(R.string.format_album_expire_date, numInfo, resp.expDate)
                        }
                        this@AlbumDetailsOfLetvFragment.binding?.albumInfoText?.text = numInfo
                    }
                }
            })
    }

    /**
     * Creates the recommendation adapter and a grid whose span sizes lay out header rows and
     * fixed-width tiles.
     */
    private fun initRecyclerView() {
        recommendAdapter = LetvAlbumRecommendAdapter(activity)
        // The grid has 1816 spans. Positions 0, 7, 13, 20, 26 and everything from 33 on take the
        // full width. Positions 1–6, 14–19 and 27–32 take 605, three to a row. Positions 8–12 and
        // 21–25 take 363, five to a row. Example: position 10 is not a header, is above 6 and is
        // at most 12, so it takes 363.
        val gridLayoutManager = GridLayoutManager(activity, 1816)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position == 0 || position == 7 || position == 13 || position == 20 || position == 26) {
                    1816
                } else if (position <= 6) {
                    605
                } else if (position <= 12) {
                    363
                } else if (position <= 19) {
                    605
                } else if (position <= 25) {
                    363
                } else if (position <= 32) {
                    605
                } else {
                    1816
                }
            }
        }
        binding?.recommendList?.let {
            it.adapter = recommendAdapter
            it.layoutManager = gridLayoutManager
            // With no item animator, notifyDataSetChanged redraws the grid without change
            // animations.
            it.itemAnimator = null
        }
    }

    /**
     * Listens for the "loginInit" action that LoginReceiver handles. onDestroy unregisters the
     * receiver.
     */
    private fun registerLoginReceiver() {
        loginReceiver = LoginReceiver(this)
        val intent = IntentFilter("loginInit")
        registerWithMemberPermission(intent)
    }

    /**
     * Only senders holding the memberName permission can deliver to this receiver. On API 33 and
     * above it is also registered as not exported.
     */
    private fun registerWithMemberPermission(intent: IntentFilter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            baseActivity.registerReceiver(loginReceiver, intent,
                BroadcastConstants.memberName, null, Context.RECEIVER_NOT_EXPORTED)
        } else {
            baseActivity.registerReceiver(loginReceiver, intent,
                BroadcastConstants.memberName, null)
        }
    }

    override fun onClick(v: View?) {
        // The second argument to gotoMember is always 1, the same value onResume passes to
        // setComeFrom.
        if (v === binding?.loginText) {
            MemberDelegate2.getInstance().gotoMember(false, 1)
        } else if (v === binding?.vipText) {
            MemberDelegate2.getInstance().gotoMember(true, 1)
        } else if (v === binding?.playImageFrame) {
            // The cover and play buttons both start the album at episode 0. Only the recorded
            // button id differs.
            baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, 0, 0, 0, tagId)
            baseActivity.recordButtonClick(PageRecordConstant.getDetailCoverPlay(), 0)
        } else if (v === binding?.playFrame) {
            baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, 0, 0, 0, tagId)
            baseActivity.recordButtonClick(PageRecordConstant.getDetailPlay(), 0)
        } else if (v === binding?.moreFrame) {
            baseActivity.recordButtonClick(PageRecordConstant.getDetailMoreVolumes(),0)
            baseActivity.navigator.openAllList("", "")
        } else if (v === binding?.collectFrame) {
            toggleCollection()
            baseActivity.recordButtonClick(PageRecordConstant.getDetailFavorite(), 0)
        } else if (v === binding?.elementFrame) {
            // For a single-pay album, a non-member goes to the member flow, a buyer gets a toast,
            // and anyone else orders only once singlePayResp has loaded; before that the click
            // does nothing. For any other album the click opens the loaded popup, if one exists.
            LogUtils2.errorWithTag(tag, "isSinglePay:$singlePay   isPay:$paid")
            if (singlePay) {
                if (!ConfigManager.getUserBean().isMember()) {
                    MemberDelegate2.getInstance().gotoMember(false, 1)
                } else if (paid) {
                    ToastUtils.showToastWithDuration(baseActivity, getString(R.string.is_buy_album), Toast.LENGTH_SHORT)
                } else {
                    singlePayResp?.let { unifiedOrder() }
                }
            } else {
                if ((popup != null)) {
                    baseActivity.recordButtonClick(PageRecordConstant.getDetailAd(), 0)
                    baseActivity.navigator.openPopup(popup)
                }
            }
        } else if (v === binding?.moreText) {
            // Passes the whole albumInfo, with the placeholders that bindAlbumDetail filled in, to
            // the description screen.
            val bundle: Bundle = Bundle()
            bundle.putSerializable("ALBUM_DETAIL", albumInfo)
            baseActivity.navigator.openActivityWithBundle(AlbumDetailsDescActivity::class.java, bundle)
            baseActivity.recordButtonClick(PageRecordConstant.getDetailIntroMore(), 0)
        }
    }

    /**
     * Fills the cover, text fields, tags, reward and collection state from the album. It mutates
     * the album to fill empty credit fields.
     */
    @SuppressLint("SetTextI18n")
    private fun bindAlbumDetail(albumInfo: ListVo?) {
        // Skips the cover load when the host activity is finishing.
        if (!baseActivity.isFinishing) {
            GlideUtils.loadImageForOrientation(albumInfo?.imgjs?.wh34,binding?.coverImage,false)
        }

        binding?.nameText?.text=albumInfo?.name
        binding?.descText?.text=albumInfo?.des
        // INVISIBLE keeps the layout space of the "more" link even when there is no description.
        if (albumInfo?.des.isNullOrEmpty()) {
            binding?.moreText?.visibility=View.INVISIBLE
        } else {
            binding?.moreText?.visibility=View.VISIBLE
        }

        // A null leftMark leaves topLeftTagImage untouched. A non-null leftMark shows the image
        // when it is non-empty and hides it when it is empty.
        albumInfo?.leftMark?.let { leftMark ->
            binding?.topLeftTagImage?.let {
                if (leftMark.isNotEmpty()) {
                    it.visibility=View.VISIBLE
                } else {
                    it.visibility=View.GONE
                }
            }
        }
        // The free tag is updated only when leftMark is null or empty. In that case freeFlag 1
        // shows it and any other value hides it.
        if (TextUtils.isEmpty(albumInfo?.leftMark)) {
            binding?.tagImage?.let {
                if (albumInfo?.freeFlag == 1) {
                    it.visibility=View.VISIBLE
                } else {
                    it.visibility=View.GONE
                }
            }
        }
        // Writes the placeholder "无" into albumInfo itself, so later readers such as the
        // description screen see it too.
        if (albumInfo?.author.isNullOrEmpty()) {
            albumInfo?.author = "无"
        }
        if (albumInfo?.drawer.isNullOrEmpty()) {
            albumInfo?.drawer = "无"
        }
        if (albumInfo?.recordCompany.isNullOrEmpty()) {
            albumInfo?.recordCompany = "无"
        }
        // The reward views are revealed only for a non-empty reward that is not the literal text
        // "null". Otherwise their visibility is left as it was.
        if (albumInfo?.reward.isNullOrEmpty() == false && "null" != albumInfo?.reward) {
            binding?.rewardText?.text=albumInfo?.reward
            binding?.rewardText?.visibility=View.VISIBLE
            binding?.awardsText?.visibility=View.VISIBLE
        }

        // Each literal "null" inside the credit strings is replaced with "无".
        binding?.infoText?.text ="作者："+ albumInfo?.author?.replace("null", "无")
        binding?.drawText?.text ="绘画："+ albumInfo?.drawer?.replace("null", "无")
        binding?.publishingHouseText?.text ="出版社："+ albumInfo?.recordCompany?.replace("null", "无")
        binding?.awardsText?.text = albumInfo?.reward?.replace("null", "无")
        if (albumInfo?.flag == 1) {
            binding?.collectImage?.background = ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_collect)
            binding?.collectText?.text=getString(R.string.collected)
        } else {
            binding?.collectImage?.background = ContextCompat.getDrawable(baseActivity, R.drawable.icon_detail_un_collect)
            binding?.collectText?.text=getString(R.string.favourite)
        }
    }

    /**
     * Loads the shared notice from page "Mbhbgs_Home_Unified". An empty notice falls back to the
     * open_vip string.
     */
    private fun loadNotice() {
        HttpClient.postJson(ApiEndpoints.pageUrl, PageRequest("Mbhbgs_Home_Unified"),
            object : BeanCallback<PageResponse?>(
                PageResponse::class.java
            ) {
                override fun onSuccess(response: PageResponse?) {
                    response?.let { rs ->
                        var notice: CharSequence? = rs.getPage().getNotice()
                        if (notice.isNullOrEmpty()) {
                            notice = getString(R.string.open_vip)
                        }
                        // Caches the notice under the "notice" key, which setupViews shows the
                        // next time the fragment is created.
                        Storage.put("notice", notice)
                        binding?.vipText?.text=notice
                    }
                }

                override fun onError(e: Exception?) {
                    super.onError(e)
                }
            })
    }

    /**
     * Orders the single-pay product. It uses the album name as both the album name and the product
     * name, and an empty name when albumInfo is null.
     */
    private fun unifiedOrder() {
        LogUtils2.errorWithTag(tag, "unifiedOrder()")
        var albumName = ""
        var productName = ""
        albumInfo?.let {
            albumName = it.name
            productName = it.name
        }
        MemberDelegate2.getInstance().unifiedOrder(
            activity, albumCode,
            singlePayResp!!.productCode, singlePayResp!!.salesId, albumName, productName
        )
    }

    /**
     * Reacts to a login-status check. Code 1 reloads the page and refreshes the header, code 2
     * plays the album from episode 0, and any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLetvCheckLoginStatusCallBack(event: StatusHolder?) {
        if (event == null) {
            return
        }
        LogUtils2.errorWithTag("sam---", "onLetvCheckLoginStatusCallBack: LoginPayStatues =" + event.enabled)
        if(event.code==1) {
            // On the first event singlePay is still false, so the purchase check comes from
            // loadAlbumList instead. On later events both paths may run it.
            if (singlePay) {
                checkSinglePayAuth()
            }
            // Album details are requested only from here, on the answer to the login check that
            // onResume asks for. Each such event reloads the list, the notice and the user header
            // again.
            loadAlbumList()
            loadNotice()
            // When enabled is true, a stored empty icon leaves the header untouched, including the
            // name. Non-members with an icon get their name shown but keep the current drawable.
            if (event.enabled) {
                val userIcon = Storage.getString("letv_user_icon", "")
                val userName = Storage.getString("letv_user_name", "")
                if (userIcon != null && userIcon.length > 0) {
                    if(ConfigManager.getUserBean().isMember()){
                        // The avatar is 48-dimension square, cropped to a circle, with the default
                        // head icon on error.
                        val options = GlideUtils.optionsWithCacheSkip(false)
                            .override(
                                baseActivity.resources.getDimensionPixelSize(R.dimen.width_48),
                                baseActivity.resources.getDimensionPixelSize(R.dimen.width_48)
                            )
                            .error(R.drawable.icon_head)
                            .transform(CircleTransformation())
                        if (!baseActivity.isFinishing) {
                            Glide.with(baseActivity)
                                .asDrawable()
                                .load(GlideUtils.resolveUrl(userIcon)).apply(options)
                                .into(object : SimpleTarget<Drawable?>() {
                                    override fun onResourceReady(
                                        resource: Drawable,
                                        transition: Transition<in Drawable?>?
                                    ) {
                                        // The drawable and padding are applied 200 ms after the
                                        // image arrives.
                                        binding?.loginText?.postDelayed({
                                            binding?.loginText?.setCompoundDrawablesWithIntrinsicBounds(resource, null, null, null)
                                            binding?.loginText?.setPadding(
                                                0, binding?.loginText?.paddingTop ?: 0, binding?.loginText?.paddingRight ?: 0, binding?.loginText?.paddingBottom ?: 0)
                                        }, 200)
                                    }
                                })
                        }
                        binding?.loginText?.setPadding(0, binding?.loginText?.paddingTop ?: 0, binding?.loginText?.paddingRight ?: 0, binding?.loginText?.paddingBottom ?: 0)
                    }
                    binding?.loginText?.text=userName
                }
            } else {
                // A logged-out state restores the default head icon, zeroes the left padding and
                // shows the logged-out label.
                binding?.loginText?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_head, 0, 0, 0)
                binding?.loginText?.setPadding(0, binding?.loginText?.paddingTop ?: 0, binding?.loginText?.paddingRight ?: 0, binding?.loginText?.paddingBottom ?: 0)
                binding?.loginText?.text="未登录"
            }
        }else if(event.code==2){
            baseActivity.navigator.openVideoWithExtra(ResourceTypes.TYPE_RES_MENU, albumCode, 0, 0, 0, tagId)
        }
    }

    /**
     * Ignores null events and logs the status as JSON. Nothing else in the fragment changes here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginCallBack(loginPayStatues: LoginPayStatues?) {
        if (loginPayStatues == null) {
            return
        }
        LogUtils2.infoWithTag(
            tag,
            "onLoginCallBack: LoginPayStatues =" + Gson().toJson(
                loginPayStatues
            )
        )
        "login".equals(loginPayStatues.mAction, true)
    }

    /**
     * Loads the popup only when the album is not single-pay and the page has dynrecs. singlePay is
     * already set at that point, because loadAlbumList assigns it before scheduling this request.
     */
    class PageLoadCallback(private val fragment: AlbumDetailsOfLetvFragment) :
        BeanCallback<PageResponse?>(PageResponse::class.java) {
        override fun onSuccess(response: PageResponse?) {
            val i = response?.page?.layrecs?.size ?: 0
            if (!fragment.isSinglePay()) {
                if (response?.page?.dynrecs!=null) {
                    fragment.loadPopup()
                }
            }
        }
    }


    /**
     * Both callbacks return false, so Glide still delivers the result to the target. On failure,
     * a BaseActivity host, while the fragment is still attached, falls back to its
     * prepareBackground.
     */
    class ImageLoadListener(private val fragment: AlbumDetailsOfLetvFragment) : RequestListener<Drawable> {

        override fun onResourceReady(resource: Drawable?,
                                     model: Any,
                                     target: Target<Drawable>,
                                     dataSource: DataSource,
                                     isFirstResource: Boolean): Boolean {
            return false
        }

        override fun onLoadFailed(e: GlideException?,
                                  model: Any,
                                  target: Target<Drawable>,
                                  isFirstResource: Boolean): Boolean {
            (fragment.activity as? BaseActivity)?.prepareBackground()
            return false
        }
    }

    /**
     * Holds the fragment through a WeakReference, so the registered receiver does not keep a
     * destroyed fragment reachable.
     */
    private class LoginReceiver(fragment: AlbumDetailsOfLetvFragment) : BroadcastReceiver() {
        private val fragmentRef: WeakReference<AlbumDetailsOfLetvFragment>

        init {
            fragmentRef = WeakReference(fragment)
        }

        override fun onReceive(context: Context, intent: Intent) {
            // The skip flag swallows exactly one broadcast: it is reset and that broadcast is
            // ignored.
            if (isSkipBroadcast()) {
                AlbumDetailsOfLetvFragment.setSkipBroadcast(false)
                return
            }
            val action = intent.action
            LogUtils2.infoWithTag("alex---letvPayAc-", "onReceive: $action")
            if ("loginInit".equals(action)) {
                val fragment = fragmentRef.get()
                // Missing extras read as false and 0, which match neither branch below, so such a
                // broadcast does nothing.
                val data = intent.getBooleanExtra("data", false)
                val comeFrom = intent.getIntExtra("comeFrom", 0)
                LogUtils2.infoWithTag("alex---letvPayAc-", "onReceive: loginInit= $data")
                if (fragment != null) {
                    // A logged-in member coming from value 1 is sent to the pay screen with 5, the
                    // album code and the album name twice. This happens only if albumCode is set.
                    if (data && ConfigManager.getUserBean().isMember()
                        && comeFrom == 1
                    ) {
                        val albumCode = fragment.albumCode
                        if(albumCode!=null){
                            LetvPayActivity.launch(fragment.baseActivity,
                                5,
                                albumCode,fragment.albumInfo?.name,fragment.albumInfo?.name)
                        }
                    } else if (!data && comeFrom == 1) {
                        val intent1 = Intent("com.stv.t2.account")
                        intent1.putExtra("type", 3)
                        intent1.putExtra("value", "")
                        intent1.putExtra("from", context.packageName)
                        intent1.putExtra("action", "com.stv.t2.account")
                        intent1.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent1)
                    }
                }
            }
        }
    }

    /**
     * Does a linear scan that compares codes with equals. loadRecommend uses it to choose between
     * removing the current album and trimming index 17.
     */
    fun containsAlbumCode(albumList: List<ListVo>, code: String?): Boolean {
        return albumList.any { it.code.equals(code) }
    }

    /**
     * The accessors below expose singlePay, paid and albumNum to PageLoadCallback and the list
     * callback.
     */
    fun isSinglePay(): Boolean {
        return singlePay
    }

    fun setSinglePay(singlePay: Boolean) {
        this.singlePay = singlePay
    }

    fun isPaid(): Boolean {
        return paid
    }

    fun setPaid(paid: Boolean) {
        this.paid = paid
    }

    fun getAlbumNum(): Int {
        return albumNum
    }

    fun setAlbumNum(albumNum: Int) {
        this.albumNum = albumNum
    }

    /**
     * Reads the album code and tag from the arguments and shows the cached notice. It then
     * attaches the click and focus listeners, registers the login receiver and creates the
     * recommendation grid.
     */
    override fun setupViews() {
        albumCode = arguments?.getString("key_album_code")
        tagId= arguments?.getString("tag_id")
        LogUtils2.errorWithTag(tag, "mAlbumCode $albumCode")
        val notice = Storage.getString("notice", "")
        binding?.vipText?.let{
            it.ellipsize = TextUtils.TruncateAt.MARQUEE
            // A repeat limit of -1 makes the notice marquee scroll indefinitely.
            it.marqueeRepeatLimit = -1
            it.text=notice
        }
        setupFocus()
        binding?.loginText?.setOnClickListener(this)
        binding?.vipText?.setOnClickListener(this)
        binding?.playFrame?.setOnClickListener(this)
        binding?.collectFrame?.setOnClickListener(this)
        binding?.moreFrame?.setOnClickListener(this)
        binding?.elementFrame?.setOnClickListener(this)
        binding?.playImageFrame?.setOnClickListener(this)
        binding?.moreText?.setOnClickListener(this)
        // Shows the play icon over the cover only while the cover frame has focus.
        binding?.playImageFrame?.setOnFocusChangeListener { view, hasFocus ->
            run {
                binding?.playIconImage?.let{
                    if(hasFocus){
                        it.visibility=View.VISIBLE
                    }else{
                        it.visibility=View.GONE
                    }
                }
            }
        }

        registerLoginReceiver()
        initRecyclerView()

    }

    /**
     * Brings the play icon to the front so it draws above the cover, then applies the shared focus
     * handling to the cover frame.
     */
    fun setupFocus() {
        binding?.playIconImage?.let{
            it.bringToFront()
        }

        CommonUtil.applyFocus(binding?.playImageFrame)
    }

    /**
     * Inflates the layout binding that every later view access goes through.
     */
    override fun createView(): View? {
        binding=ActivityAlbumDetailsOfLetvLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    /**
     * Does nothing. Data loading is driven by the login-status events that onResume triggers.
     */
    override fun loadData() {
    }

    /**
     * Releases the title helper, detaches the cover listener and the episode adapter, and empties
     * the episode list. It then drops the static reference and unregisters the login receiver.
     */
    override fun onDestroy() {
        topTitle?.release()
        super.onDestroy()
        LogUtils2.error("alex----" + tag + "--onDestroy")
        binding?.playImageFrame?.setOnClickListener(null)
        albumAdapter?.let{
            it.setOnItemClickListener(null)
            it.setOnItemFocusListener(null)
            it.clear()
            albumAdapter=null
        }
        binding?.allList?.let{
            it.setAdapter(null)
            it.layoutManager=null
        }
        // Clears the static reference that newInstance set.
        sFragmentRef?.clear()
        sFragmentRef=null
        loginReceiver?.let {
            baseActivity.unregisterReceiver(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The come-from value is set again on every resume, and the Letv login state is asked
        // again: its StatusHolder of code 1 (re)loads the page.
        MemberDelegate2.getInstance().setComeFrom(1)
        MemberDelegate2.getInstance().refresh(1)
    }

    override fun isEventBusEnabled(): Boolean {
        return true
    }

    /**
     * Static state shared by every instance of the fragment.
     */
    companion object {
        private var sFragmentRef: WeakReference<AlbumDetailsOfLetvFragment>?=null
        /**
         * A one-shot flag. When it is set, LoginReceiver ignores the next broadcast and clears the
         * flag.
         */
        private var sSkipBroadcast = false

        /**
         * Builds the fragment with its arguments under the keys that setupViews reads, and records
         * it in sFragmentRef.
         */
        fun newInstance(albumCode:String?,tagId:String?): AlbumDetailsOfLetvFragment {
            val args: Bundle = Bundle()
            args.putString("key_album_code", albumCode)
            args.putString("tag_id", tagId)
            val fragment: AlbumDetailsOfLetvFragment = AlbumDetailsOfLetvFragment()
            sFragmentRef = WeakReference(fragment)
            fragment.setArguments(args)
            return fragment
        }

        fun setSkipBroadcast(sSkipBroadcast: Boolean) {
            AlbumDetailsOfLetvFragment.sSkipBroadcast = sSkipBroadcast
        }

        fun isSkipBroadcast(): Boolean {
            return sSkipBroadcast
        }
    }
}
