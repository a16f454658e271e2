/*
 * Shows a parent-account screen with WeChat and phone binding status, the member's avatar and
 * name, and a personalized-recommendation switch, and routes taps to bind, change or unbind flows.
 * onCreate inflates the view binding, asks the reward endpoint once and wires the click listeners.
 * Every onResume rebuilds the profile view and, for members, calls the union-sync endpoint. That
 * response sets the shared wechatBound, phoneBound and phoneNumber fields: refreshBindingState
 * turns them into row labels, and onClick uses them to pick the mode passed to
 * ParentBindPhoneActivity. The recommendation flag lives in Storage under one key that both
 * refreshUserInfo and onClick read and write.
 */
package com.brivetor.lib_common.ui.activity

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.req.CheckRewardReq
import com.brivetor.lib_common.bean.req.UserUnionSynReq
import com.brivetor.lib_common.bean.response.CheckRewardRes
import com.brivetor.lib_common.bean.response.UserUnionSynRes
import com.brivetor.lib_common.databinding.ActivityParentManagementLayoutBinding
import com.brivetor.lib_common.record.PageRecordConstant
import com.brivetor.lib_common.utils.CircleTransformation
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.exit.dialog.CommonFragmentDialog
import com.brivetor.lib_member.delegate.MemberDelegate
import com.brivetor.lib_member.delegate.MemberDelegate2
import com.brivetor.utils.ToastUtils
import com.bumptech.glide.request.RequestOptions
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import app.channel.Storage
import tv.prisazo.cn.libfocuslayout.leanback.FocusLayout

import java.util.UUID

class ParentManagementActivity : BaseActivity(), View.OnClickListener {
    /**
     * 绑定状态
     */
    private var wechatBound = false
    /**
     * Both flags start false and only the sync response can set them true, so taps made before it
     * answers take the unbound paths in onClick.
     */
    private var phoneBound = false
    /**
     * Set only when the sync reports a bound phone; it is passed unmasked to
     * ParentBindPhoneActivity and masked only for display.
     */
    private var phoneNumber: String = ""
    private var binding: ActivityParentManagementLayoutBinding? = null

    /**
     * 设置未绑定样式的通用方法
     */
    private fun setUnboundStyle(textView: TextView?) {
        textView?.setText(R.string.not_bound)
        // The right arrow marks a row as actionable; clearDrawables removes it again once the row
        // is bound.
        textView?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.arrow_right_icon, 0)
    }

    /**
     * 更新绑定状态显示
     */
    private fun refreshBindingState() {
        if (wechatBound) {
            binding?.parentWechatBindTv?.setText(R.string.bound)
            clearDrawables(binding?.parentWechatBindTv)
        } else {
            setUnboundStyle(binding?.parentWechatBindTv)
        }

        if (phoneBound) {
            // A bound phone row shows the masked number instead of a bound label.
            binding?.parentPhoneBindTv?.text = maskPhoneNumber(this.phoneNumber)
            clearDrawables(binding?.parentPhoneBindTv)
        } else {
            setUnboundStyle(binding?.parentPhoneBindTv)
        }
    }

    /**
     * Assigned in refreshUserInfo when parentBackgroundRes is non-zero and kept for later resumes.
     */
    var backgroundDrawable3: Drawable? = null
    private var leanbackHelper: FocusLayout? = null

    private fun setViewBackground(view: View?, drawable: Drawable?) {
        view?.background = drawable
    }

    /**     * 清除文本右侧drawable的通用方法     */
    private fun clearDrawables(textView: TextView?) {
        textView?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    }

    /**
     * 检查是否可以领取成长报告奖励
     */
    private fun checkReward() {
        val req = CheckRewardReq()
        HttpClient.post(ApiEndpoints.checkRewardUrl, req, object :
            BeanCallback<CheckRewardRes?>(CheckRewardRes::class.java) {
            override fun onSuccess(res: CheckRewardRes?) {
                if (res != null) {
                    if (res.isReceive) {
                        binding?.parentGoPerfectTv?.setText(R.string.to_perfect)
                    } else {
                        binding?.parentGoPerfectTv?.setText(R.string.to_perfect)
                    }
                }
            }
        })
    }

    /**
     * 隐藏手机号中间四位
     */
    private fun maskPhoneNumber(phoneNumber: String): String {
        if (TextUtils.isEmpty(phoneNumber)) {
            return ""
        }

        // Only 11-character values are masked, keeping characters 0–2 and 7–10, e.g. 12345678901
        // becomes 123****8901; any other length comes back unchanged.
        if (phoneNumber.length == 11) {
            val prefix = phoneNumber.substring(0, 3)
            val suffix = phoneNumber.substring(7)
            return "$prefix****$suffix"
        }

        return phoneNumber
    }

    private fun refreshUserInfo() {
        // Re-evaluated on every resume, so the WeChat row follows MemberDelegate2's current
        // setting.
        if(MemberDelegate2.getInstance().isWechatHidden()){
            binding?.rflParentWechat?.setVisibility(View.GONE)
        }else{
            binding?.rflParentWechat?.setVisibility(View.VISIBLE)
        }


        val contentView = findViewById<View>(android.R.id.content)
        // parentBackgroundRes comes from the base class; zero means no resource, so nothing is
        // loaded.
        if (this.parentBackgroundRes != 0) {
            backgroundDrawable3 = resources.getDrawable(this.parentBackgroundRes)
        }
        if (backgroundDrawable3 != null) {
            // The FocusLayout instance gets the same drawable and is attached to the window only
            // if not already attached; auto release on stop is set at that attach.
            leanbackHelper = FocusLayout.getInstance(this)
            leanbackHelper?.setDrawable(backgroundDrawable3)
            if (!leanbackHelper?.isAttached()!!) {
                leanbackHelper?.attach(this.window)
                leanbackHelper?.setAutoReleaseOnStop(true)
            }
        }

        if (backgroundDrawable3 != null) {
            setViewBackground(contentView, backgroundDrawable3)
        }
        val userImage: String? = ConfigManager.getUserBean().userImage
        // Only members get an avatar, a name line and the union sync; non-members are shown as
        // unbound without any request.
        if (ConfigManager.getUserBean().isMember) {
            if(!TextUtils.isEmpty(userImage)){
                val requestOptions: RequestOptions =
                    GlideUtils.optionsWithCacheSkip(false).transform(CircleTransformation())
                GlideUtils.loadImageWithOptions(userImage, binding?.ivHead, requestOptions)
            }
            // uid is preferred and memberId used only when uid is null, e.g. userName A with uid
            // 42 shows A(42).
            val username = ConfigManager.getUserBean().uid ?: ConfigManager.getUserBean().memberId
            binding?.nameTv?.text = ConfigManager.getUserBean().userName + "(" + username + ")"
            syncUnion()
        } else {
            // 初始化默认值
            wechatBound = false
            phoneBound = false
            refreshBindingState()
        }

        if (MemberDelegate2.getInstance().isPersonalizedVisible()) {
            binding?.personalizedLayout?.visibility = View.VISIBLE
        } else {
            binding?.personalizedLayout?.visibility = View.GONE
        }

        // A stored true shows the closed string and false the open string, matching the labels
        // onClick writes.
        val value = Storage.getBoolean("personalized_recommendation", false)
        if (value) {
            binding?.parentPersonalizedTv?.text = resources.getString(R.string.closed)
        } else {
            binding?.parentPersonalizedTv?.text = resources.getString(R.string.open)
        }
    }

    private fun bindClickListeners() {
        binding?.parentPhoneLayout?.setOnClickListener(this)
        binding?.rflParentWechat?.setOnClickListener(this)
        binding?.babyInfoLayout?.setOnClickListener(this)
        binding?.reportLayout?.setOnClickListener(this)
        binding?.personalizedLayout?.setOnClickListener(this)
    }

    /**
     * 用户信息同步接口
     */
    private fun syncUnion() {
        val uid = ConfigManager.getUserBean().uid
        // A null or non-numeric uid is sent as 0, e.g. "abc" becomes 0L while "42" becomes 42L.
        val uidInt = if (uid != null) {
            uid.toLongOrNull() ?: 0L
        } else {
            0L
        }
        val req = UserUnionSynReq()
        val streamNo = UUID.randomUUID().toString()
        // Each call gets a fresh random UUID with its dashes removed, leaving 32 hex characters.
        req.streamNo = streamNo.replace("-", "")
        req.uid = uidInt

        HttpClient.post(ApiEndpoints.unionSynUrl, req,
            object : BeanCallback<UserUnionSynRes?>(UserUnionSynRes::class.java) {
                override fun onSuccess(res: UserUnionSynRes?) {
                    // A flag is true only when the response exists, reports success and carries a
                    // non-empty field, so an empty or failed response clears an earlier true
                    // value.
                    wechatBound = res != null && res.isSuccess() && !TextUtils.isEmpty(res.wxUnionId)
                    phoneBound = res!= null && res.isSuccess() && !TextUtils.isEmpty(res.phone)
                    // Bound values are copied into the shared user bean; unbound ones leave the
                    // bean and phoneNumber as they were.
                    if(wechatBound){
                        ConfigManager.getUserBean().wxUnionId = res?.wxUnionId ?: ""
                    }

                    if(phoneBound){
                        ConfigManager.getUserBean().phone = res?.phone
                        phoneNumber = res?.phone ?: ""
                    }

                    refreshBindingState()
                }

                // On error both rows fall back to unbound, so labels and click routing do not keep
                // the previous resume's state.
                override fun onError(e: Exception?) {
                    super.onError(e)
                    wechatBound = false
                    phoneBound = false
                    refreshBindingState()
                }
            })
    }

    /**
     * 显示未绑定提示弹窗
     */
    private fun showUnbindWechatDialog() {
        // Opened when the WeChat row is tapped without a bound phone; focus starts on cancel, and
        // cancel or back both only dismiss it.
        val unbindWechatDialog: CommonFragmentDialog = CommonFragmentDialog.newInstance()
        unbindWechatDialog.setLayoutRes(R.layout.dialog_unbind_wechat_tips)
            .setConvertListener { holder, _ ->
                holder.findView<View>(R.id.dialog_unbind_cancel_tv).requestFocus()
                holder.setClickListener(
                    R.id.dialog_unbind_cancel_tv
                ) { view: View? ->
                    unbindWechatDialog.dismiss()
                }
            }
            .setOnBackClickListener { unbindWechatDialog.dismiss() }
            .setDimAmount(0.25f)
            .showDialog(this.supportFragmentManager)
    }

    /**
     * Compares the clicked view with each binding view in turn; the views reach here through
     * bindClickListeners.
     */
    override fun onClick(view: View?) {
        if (view == this.binding?.babyInfoLayout) {
            // Non-members get a login toast instead of the info page.
            if (ConfigManager.getUserBean().isMember) {
                MemberDelegate.openInfoCollectWeb(this)
                this.recordButtonClick(PageRecordConstant.getMineLogin(), 0);
            } else {
                ToastUtils.showToastMessage(this, "请先登录")
            }
        } else if (view == this.binding?.parentPhoneLayout) {
            // 绑定手机号/换手机号
            var type = "wxBindPhone"
            // A bound phone selects changePhone, otherwise wxBindPhone; the current number is
            // passed either way and stays empty until the sync reports a phone.
            if (phoneBound) {
                type = "changePhone"
            }
            ParentBindPhoneActivity.start(this, type,this.phoneNumber);
        } else if (view == this.binding?.rflParentWechat) {
            //绑定微信/解绑微信
            if(!phoneBound){
                // WeChat actions need a bound phone first, so without one only the tips dialog
                // opens.
                showUnbindWechatDialog()
            } else {
                // With a phone bound, an unbound WeChat leads to phoneBindWx and a bound one to
                // unbindWeChat.
                if(!wechatBound){
                    // 手机号绑定微信
                    if(TextUtils.isEmpty(phoneNumber)){
                        ToastUtils.showToastMessage(this,"phoneNumber不能为空")
                        return
                    }
                    var type = "phoneBindWx"
                    ParentBindPhoneActivity.start(this, type,this.phoneNumber)
                }else{
                    // 解绑微信
                    var type = "unbindWeChat"
                    ParentBindPhoneActivity.start(this, type,this.phoneNumber)
                }
            }

        } else if (view == this.binding?.reportLayout) {
            //我的成长报告
            navigator.openActivity(ReadReportPageActivity::class.java)
        } else if (view == this.binding?.personalizedLayout) {
            //个性化推荐
            val value = Storage.getBoolean("personalized_recommendation", false)
            // The label is updated here at once, since refreshUserInfo rereads the flag only on
            // the next resume.
            if (!value) {
                Storage.put("personalized_recommendation", true)
                binding?.parentPersonalizedTv?.text = resources.getString(R.string.closed)
            } else {
                Storage.put("personalized_recommendation", false)
                binding?.parentPersonalizedTv?.text = resources.getString(R.string.open)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before checkReward's callback and bindClickListeners touch its
        // views.
        binding = ActivityParentManagementLayoutBinding.inflate(
            layoutInflater
        )
        setContentView(binding?.root)
        checkReward()
        bindClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, returning from ParentBindPhoneActivity re-runs the
        // sync and shows the new binding state.
        this.refreshUserInfo()
    }
}
