/*
 * Shows the personal center tab: a user header, an ad slot, and rows that open member pages,
 * documents and dialogs. setupViews wires the clickable views to onClick, fills the header through
 * refreshUserUI and ties focus to the navigation tab. loadData fetches the ad popup into the popup
 * field, which the ad-slot click reads later. onClick sends each view to navigateTo, the login
 * toggle or a dialog, and pages that need membership send non-members to login instead. Logout
 * runs through a confirm dialog and LogoutCallback, whose EventBus posts come back to
 * onMemberCallBack, which redraws the header.
 */
package com.brivetor.lib_common.ui.fragment

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import com.dr.iptv.event.LoginEvent
import com.dr.iptv.msg.res.base.Response
import com.google.gson.Gson
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common._base.universal.BaseAppFragment
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.bean.req.PopupListRequest
import com.brivetor.lib_common.bean.response.PopupListResponse
import com.brivetor.lib_common.bean.vo.LoginPayStatues
import com.brivetor.lib_common.bean.vo.PopupVo
import com.brivetor.lib_common.databinding.FragmentPersonCenterBinding
import com.brivetor.lib_common.datasource.remote.CommonRemoteDataSource
import com.brivetor.lib_common.datasource.remote.UbpDataSource
import com.brivetor.lib_common.helper.BesReportHelper
import com.brivetor.lib_common.helper.PayLogHolder
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.ui.activity.CDKActivity
import com.brivetor.lib_common.ui.activity.HistoryActivity2
import com.brivetor.lib_common.ui.activity.MainActivity
import com.brivetor.lib_common.ui.activity.MyCouponActivity
import com.brivetor.lib_common.ui.activity.ParentManagementActivity
import com.brivetor.lib_common.ui.activity.PurchasedAlbumActivity
import com.brivetor.lib_common.ui.collect.CollectActivity
import com.brivetor.lib_common.ui.epg.EpgWebActivity
import com.brivetor.lib_common.ui.member.FeedBackActivity
import com.brivetor.lib_common.ui.member.OrderHistoryActivity
import com.brivetor.lib_common.utils.CircleTransformation
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.exit.dialog.BaseFragmentDialog
import com.brivetor.lib_common.exit.dialog.ViewHolder2
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.process.constant.CommonHost
import com.brivetor.utils.DateUtil
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.StatisticsReporter
import com.brivetor.utils.ToastUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.brivetor.lib_common.constant.ConfigManager
import app.channel.Storage
import tv.prisazo.cn.libfocuslayout.mvp.ResultCallback

/**
 * Handles clicks for every view wired in setupViews through one onClick, which tells them apart by
 * comparing against the binding's views.
 */
class PersonCenterFragment : BaseAppFragment(), View.OnClickListener {
    /** 布局  */
    private var binding: FragmentPersonCenterBinding? = null
    /**
     * Holds the first popup from the last successful loadPopups call, and null until then; onClick
     * on the ad slot falls back to the VIP page while it is null.
     */
    private var popup: PopupVo? = null

    /**
     * onMemberCallBack below is this fragment's EventBus subscriber for login and logout state.
     */
    override fun isEventBusEnabled(): Boolean = true

    override fun createView(): View? {
        binding = FragmentPersonCenterBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun loadData() {
        loadPopups()
    }

    override fun setupViews() {
        // Sends the auth broadcast before the header is drawn from ConfigManager's user bean.
        AppCommon.getInstance().sendAuthBroadcast()

        refreshUserUI()


        binding?.rfAccount?.setOnClickListener(this)
        binding?.rfParentManagement?.setOnClickListener(this)
        binding?.rflElement?.setOnClickListener(this)
        binding?.rflCoupon?.setOnClickListener(this)
        binding?.rflHis?.setOnClickListener(this)
        binding?.rflCollect?.setOnClickListener(this)

        binding?.rflCdkey?.setOnClickListener(this)
        binding?.tvQuestion?.setOnClickListener(this)
        binding?.tvFeedback?.setOnClickListener(this)
        binding?.tvCancelAccount?.setOnClickListener(this)
        binding?.tvSwitchPlayer?.setOnClickListener(this)
        binding?.tvChildPrivacy?.setOnClickListener(this)
        binding?.rflHaveBought?.setOnClickListener(this)
        binding?.tvOrderInfo?.setOnClickListener(this)

        // 退出登录
        binding?.tvExit?.setOnClickListener(this)
        // The exit label depends on MemberDelegate2's logged-in flag, not on membership, and it is
        // set only here, so refreshUserUI does not update it later.
        if (MemberDelegate2.instance.isLoggedIn()) binding?.tvExit
            ?.setText(getResources().getString(R.string.switch_account)) else binding?.tvExit
            ?.setText(getResources().getString(R.string.str_logout))

        // 投诉反馈 或 帮助与反馈
        if (MemberDelegate2.instance.isSpecialMode()) {
            binding?.tvFeedback?.setText(R.string.complain)
        } else {
            binding?.tvFeedback?.setText(R.string.feedback)
        }
        // Needs the host to be MainActivity and the arguments to hold "navigation_postion", which
        // createInstance provides; a fragment built any other way fails here on the cast or the
        // non-null assertion.
        val childId = (baseActivity as MainActivity).tabStrip
            .getChildId(arguments!!.getInt("navigation_postion"))
        // Pressing up from the top-row items moves focus back to this fragment's tab in the strip.
        binding?.rfAccount?.setNextFocusUpId(childId)
        binding?.rflElement?.setNextFocusUpId(childId)
        binding?.rflCdkey?.setNextFocusUpId(childId)
        // The last format argument is "release" when CommonHost.HOST_ROP contains the marker
        // substring, and "debug" otherwise.
        binding?.tvVersionInfo?.setText(
            String.format(
                getString(R.string.format_version),
                ConfigManager.getProjectBean().appVersionName,
                ConfigManager.getProjectBean().projectItem,  if(CommonHost.HOST_ROP.contains("release.example")) "release" else "debug"
            )
        )
        // The account row passes its focus state on to tvId, so the validity text is highlighted
        // together with the row.
        binding?.rfAccount?.setOnFocusChangeListener(View.OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            binding?.tvId
                ?.setMyFocus(hasFocus)
        })
    }

    override fun isTopScrollVisible(): Boolean {
        return true
    }


    /**
     * Asks CommonRemoteDataSource for the popup list at position 7 and shows the first entry's
     * image in the ad slot.
     */
    private fun loadPopups() {

        val req = PopupListRequest()
        req.position = 7
        CommonRemoteDataSource()
            .loadPopupList(req, object : ResultCallback<PopupListResponse> {
                override fun onGetDataSuccess(data: PopupListResponse) {
                    // An empty or null list leaves popup as it was and the layout's default image
                    // in place, so the event is reported only when an ad is actually shown.
                    if (data.popups != null && data.popups.size > 0) {
                        popup = data.popups[0]
                        StatisticsReporter.getInstance().reportNamedEvent("profile_ad", "个人中心广告位", null)
                        // Uses bg_personal_vip as the placeholder until the popup image loads.
                        GlideUtils.loadImageWithPlaceholder(
                            popup?.image,
                            binding?.ivElement,
                            R.drawable.bg_personal_vip,
                            false
                        )
                    }
                }

                // Failures are ignored: popup keeps its previous value, which decides where a
                // later ad-slot click goes.
                override fun onFailed(errMsg: String) {}
            })
    }

    /**
     * Stored values are used only while MemberDelegate2 reports logged in; otherwise the name and
     * image come from ConfigManager.getUserBean(). Called again from onMemberCallBack, so it must handle
     * every login state, not just the first.
     */
    private fun refreshUserUI() {
         // Read first so that these stored values win whenever MemberDelegate2 reports logged in;
         // the two checks below replace them otherwise.
         var userImage: String? = Storage.getString("letv_user_icon", "")
         var userName: String? = Storage.getString("letv_user_name", "")
        val userSession = ConfigManager.getUserBean()
        if (!MemberDelegate2.instance.isLoggedIn()) {
            userName = userSession.userName
        }
        LogUtils2.infoWithTag(tag, "setUserUI: userName:$userName")
        if (!MemberDelegate2.instance.isLoggedIn()) {
            userImage = userSession.userImage
        }
        // Membership, not the logged-in flag, decides between the member header and the guest
        // header.
        if (ConfigManager.getUserBean().isMember()) {
            // An empty image keeps whatever ivHead already shows instead of loading a blank image.
            if (!TextUtils.isEmpty(userImage)) {
                val options = GlideUtils.optionsWithCacheSkip(false).transform(CircleTransformation())
                GlideUtils.loadImageWithOptions(userImage, binding?.ivHead, options)
                Log.e(tag, "userImage$userImage")
            }
            // A null or empty name falls back to the fixed default label.
            binding?.tvName?.text = if (userName == null || userName.length == 0) "绘本用户" else userName
            // Only VIP members see a validity date; members without VIP get the un-opened text,
            // and both cases show tvId, which the guest branch hides.
            if (ConfigManager.getUserBean().isVipAndMember) {
                binding?.tvId?.text = String.format(
                    getString(R.string.vip_date),
                    ConfigManager.getUserBean().vipValidDate
                )
            } else {
                binding?.tvId?.setText(R.string.un_open_vip)
            }
            binding?.tvId?.visibility = View.VISIBLE
        } else {
            binding?.ivHead?.setImageResource(R.mipmap.img_head_nologin)
            binding?.tvName?.text = getString(R.string.login_hint)
            binding?.tvId?.visibility = View.GONE
        }
    }

    /**
     * Every branch casts activity to BaseActivity, so the fragment must be attached to one when a
     * click arrives.
     */
    override fun onClick(v: View?) {
        if (v == binding?.rfAccount) { //个人信息区  //登录
            // Clicks on the account row do nothing for members; non-members are sent to the member
            // login when MemberDelegate2 reports logged in, or to the login page otherwise.
            if (!ConfigManager.getUserBean().isMember()) {
                //未登录
                if (MemberDelegate2.instance.isLoggedIn()) {
                    MemberDelegate2.instance.login(false, 5)
                } else {
                    (activity as BaseActivity).navigator.openLogin( false )
                }
                (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineLogin(), 0)
            }
        } else if (v == binding?.rfParentManagement) {
            // Only recordType values 1 and 2 are recorded inside navigateTo, so this entry records
            // no click there; the other rows record their own clicks after the call.
            navigateTo(ParentManagementActivity::class.java, true, 3)
        } else if (v == binding?.rflElement) {
            // Copies the field to a local so the null check and the uses below see the same value.
            val popupVo = popup
            if(popupVo!=null){
                (activity as BaseActivity).navigator.skipByTypeValueRes(
                    popupVo.eleType,
                    popupVo.eleValue,
                    ConfigManager.getProjectBean().resType
                )
                (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineAdSlot(), 0)
            }else{
                (activity as BaseActivity).navigator.openVipPage( true )
            }
            // Reported on every ad-slot click, whether it opened the popup target or the VIP page.
            StatisticsReporter.getInstance().reportNamedInfo("profile_ad", "个人中心广告位", null)
        } else if (v == binding?.rflHaveBought) {
            //已购专辑
            navigateTo(PurchasedAlbumActivity::class.java, true, 1)
        } else if (v == binding?.rflCoupon) {
            navigateTo(MyCouponActivity::class.java, true, 3)
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineCoupon(), 0)
        } else if (v == binding?.rflHis) {
            navigateTo(HistoryActivity2::class.java, true, 4)
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineWatchHistory(), 0)
        } else if (v == binding?.rflCollect) {
            navigateTo(CollectActivity::class.java, true, 5)
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineFavorites(), 0)
        } else if (v == binding?.rflCdkey) {
            navigateTo(CDKActivity::class.java, true, 6)
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineExchangeCode(), 0)
        } else if (v == binding?.tvQuestion) {
            EpgWebActivity.startEpg(activity,
                ConfigManager.getProjectBean().getTreatyUrl()
            )
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineUserPrivacy(), 0)
        } else if (v == binding?.tvChildPrivacy) {
            EpgWebActivity.startEpg(activity,
                ConfigManager.getProjectBean().getChildTreatyUrl()
            )
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineChildPrivacy(), 0)
        } else if (v == binding?.tvFeedback) {

            // The only navigateTo call that does not require membership, so feedback opens for
            // guests too.
            navigateTo(FeedBackActivity::class.java, false, 7)
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineFeedback(), 0)
        } else if (v == binding?.tvCancelAccount) {
            // The click is recorded right after the dialog is shown, whatever the user picks in
            // it.
            showCancelAccountDialog()
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineCancelAccount(), 0)
        } else if (v == binding?.tvSwitchPlayer) {
            // Flips the stored mode between "1" and "2", and the label then names the other
            // player. Unset counts as "1", as in onResume; any other value leaves both the mode
            // and the label unchanged.
            val s: String = Storage.getString("player_model", "1")
            if ("1" == s) {
                Storage.put("player_model", "2")
                binding?.tvSwitchPlayer?.setText(R.string.swatch_1_player)
            } else if ("2" == s) {
                Storage.put("player_model", "1")
                binding?.tvSwitchPlayer?.setText(R.string.swatch_2_player)
            }
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineSwitchPlayer(), 0)
        } else if (v == binding?.tvOrderInfo) { // 订单信息
            navigateTo(OrderHistoryActivity::class.java, true, 2)
        } else if (v == binding?.tvExit) {
            // Uses the same membership rules as the account row, but shows a logout confirmation
            // for members.
            handleLoginToggle()
            (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineLogout(), 0)
        }
    }

    /**
     * 登录按钮状态切换  退出与登录
     */
    private fun handleLoginToggle() {
        // Mirrors the account-row branch for non-members, so guests tapping exit go to login.
        if (!ConfigManager.getUserBean().isMember()) {
            LogUtils2.debugWithTag(tag, " doLoginIn ")
            if (MemberDelegate2.instance.isLoggedIn()) {
                MemberDelegate2.instance.login(false, 5)
            } else {
                (activity as BaseActivity).navigator?.openLogin(false )
            }
        } else {
            LogUtils2.debugWithTag(tag, " doLoginOut ")
            // Shown on the activity's fragment manager, while the cancel-account dialog uses
            // childFragmentManager.
            val dialog: BaseFragmentDialog = CommonFragmentDialog.newInstance()
                .setLayoutRes(R.layout.dialog_layout_logout)
                .setConvertListener { holder, dialog ->
                    bindLogoutDialog(
                        holder,
                        dialog
                    )
                }
            dialog.showDialog(baseActivity?.supportFragmentManager)
        }
    }

    /**
     * Fills the logout layout each time the dialog builds its views; when MemberDelegate2 reports
     * logged in, it turns into a single-button switch-account prompt.
     */
    private fun bindLogoutDialog( holder: ViewHolder2, dialog: BaseFragmentDialog) {
        //设置提示内容
        if (MemberDelegate2.instance.isLoggedIn()) {
            holder.findView<TextView>(R.id.dialog_positive_tv).setText(
                baseActivity.getResources().getString(R.string.str_ok)
            )
            holder.findView<View>(R.id.dialog_negative_tv).setVisibility(View.GONE)
            holder.findView<TextView>(R.id.dialog_title_tv)
                .setText(baseActivity.getResources().getString(R.string.switch_account_or_not))
        }
        val pos = R.id.dialog_positive_tv
        // The positive button takes the first focus in either layout, so a remote's OK key
        // confirms.
        holder.findView<View>(pos).requestFocus()
        //设置取消按钮事件
        holder.setClickListener(R.id.dialog_negative_tv) { v -> dialog.dismiss() }
        //设置确认按钮事件
        holder.setClickListener(pos
        ) { v ->
            dialog.dismiss()
            // The logout request runs only when MemberDelegate2 reports not logged in; otherwise
            // confirming only dismisses the dialog.
            if (!MemberDelegate2.instance.isLoggedIn()) {
                //未登录
                BesReportHelper.instance.reportLogout()
                // The start time is stored before the request, and LogoutCallback adds the success
                // time or the error message to the same pay log.
                PayLogHolder.getInstance().payLog.loginOutStartTime =
                    DateUtil.formatWith(Calendar.getInstance().time, DateUtil.timeFormatHolder.get())
                UbpDataSource().loadOrderStatus(LogoutCallback(this))
            }
        }
    }

    /**
     * 取消账号
     */
    private fun showCancelAccountDialog() {
        // Only tv_cancel gets a listener here, and it just dismisses; with the cancelable flag
        // off, that button is the way out of the dialog.
        CommonFragmentDialog.newInstance()
            .setLayoutRes(R.layout.dialog_cancel_account) // 设置dialog布局文件
            .setConvertListener { holder, dialog -> //进行相关View操作的回调
                holder.findView<View>(R.id.tv_cancel).requestFocus()
                holder.setClickListener(R.id.tv_cancel) { v ->
                    dialog.dismiss()
                }
            }
            .setMargin(80, 80) //dialog左右两边到屏幕边缘的边距
            .setCancelableFlag(false) //点击外边是否可以取消
            .showDialog(childFragmentManager)
    }

    /**
     * Runs on the main thread because refreshUserUI touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberCallBack(loginPayStatues: LoginPayStatues?) {
        // Null events are dropped before logging or redrawing.
        if (loginPayStatues == null) {
            return
        }
        LogUtils2.infoWithTag(
            tag,
            "onMemberCallBack: LoginPayStatues =" + Gson().toJson(loginPayStatues)
        )
        // Also reached after this fragment's own logout, since LogoutCallback posts
        // LoginPayStatues on both success and failure.
        refreshUserUI()
    }

    /**
     * requireLogin false opens the target at once; true opens it only for members and otherwise
     * starts the same login flow as the account row, without recording anything.
     */
    private fun navigateTo( target: Class<*>,
                            requireLogin: Boolean, recordType: Int  ) {
        if (!requireLogin) {
            (activity as BaseActivity).navigator.openActivity( target as Class<Activity> )
            // Value 1 records the purchased click and 2 the order-history click; other values
            // record nothing here.
            when (recordType) {
                1 -> (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMinePurchased(), 0)
                2 -> (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineOrderHistory(), 0)
            }
            return
        }



        // Non-members never reach the target page from here; they only get login.
        if (ConfigManager.getUserBean().isMember()) {
            (activity as BaseActivity).navigator.openActivity( target as Class<Activity> )
            when (recordType) {
                1 -> (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMinePurchased(), 0)
                2 -> (activity as BaseActivity).recordButtonClick(PageRecordConstant.getMineOrderHistory(), 0)
            }
        } else {
            if (MemberDelegate2.instance.isLoggedIn()) {
                MemberDelegate2.instance.login(false, 5)
            } else {
                (activity as BaseActivity).navigator.openLogin( false )
            }
        }
    }

    /**
     * Re-reads the stored mode on each resume so the switch label names the other player; "1"
     * shows the player-2 label, "2" the player-1 label.
     */
    override fun onResume() {
        super.onResume()
        val s: String = Storage.getString("player_model", "1")
        if ("1" == s) {
            binding?.tvSwitchPlayer?.setText(R.string.swatch_2_player)
        } else if ("2" == s) {
            binding?.tvSwitchPlayer?.setText(R.string.swatch_1_player)
        }
    }

    /**
     * Holds the fragment only to show the failure toast on its activity.
     */
    internal class LogoutCallback(private val fragment: PersonCenterFragment) :
        ResultCallback<Response<*>?> {
        override fun onGetDataSuccess(response: Response<*>?) {
            PayLogHolder.getInstance().payLog.loginOutSuccessTime =
                DateUtil.formatWith(Calendar.getInstance().time, DateUtil.timeFormatHolder.get())
            // Success broadcasts logout, then posts LoginPayStatues("logout", true) so subscribers
            // such as onMemberCallBack redraw, then posts LoginEvent.
            AppCommon.getInstance().sendLogoutBroadcast(false)
            EventBus.getDefault().post(LoginPayStatues("logout", true))
            EventBus.getDefault().post(LoginEvent("logout"))
        }

        /**
         * Failure stores the error in the pay log, shows a toast and still posts both events, with
         * the status flag set to false.
         */
        override fun onFailed(errMsg: String) {
            PayLogHolder.getInstance().payLog.loginOutError = errMsg
            ToastUtils.showToastMessage(fragment.activity, "退出失败")
            EventBus.getDefault().post(LoginPayStatues("logout", false))
            EventBus.getDefault().post(LoginEvent("logout"))
        }
    }

    companion object {
        /**
         * 创建fragment实体
         *
         * @param position fragment index
         */
        fun createInstance(position: Int): PersonCenterFragment {
            val fragment = PersonCenterFragment()
            val extras = Bundle()
            extras.putInt( "navigation_postion", position )
            fragment.setArguments( extras )
            return fragment
        }
    }
}
