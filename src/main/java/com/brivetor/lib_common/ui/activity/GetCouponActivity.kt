/*
 * Shows a coupon-claim screen whose background and button colours come from a page request, and
 * claims every coupon of one activity for the logged-in member. onCreate wires the click handler
 * and loads the page styling once. Each onResume either opens login or runs a chain:
 * loadActivityDetail fills onlineCouponIds, unbindUserCoupon then calls loadUserCoupons on success
 * or error, and loadUserCoupons compares held ids with onlineCouponIds to choose the button text.
 * The click handler reads that text: the claim label triggers getCoupons, and any other label
 * opens the member order screen. A pulsing scale animation runs on the button from onResume until
 * onPause.
 */
package com.brivetor.lib_common.ui.activity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dr.iptv.msg.res.base.Response
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.CouponActivity
import com.brivetor.lib_common.bean.CouponActivityDetailResp
import com.brivetor.lib_common.bean.CouponListResponse
import com.brivetor.lib_common.bean.req.GetCouponReq
import com.brivetor.lib_common.bean.req.MemberId
import com.brivetor.lib_common.bean.req.MyCouponRequest
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.databinding.ActivityGetCoupoonBinding
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_member.delegate.MemberDelegate
import com.brivetor.utils.CommonUtil
import com.brivetor.utils.ToastUtils
import app.common.ApiEndpoints
import app.common.AppConstants
import com.brivetor.lib_common.constant.ConfigManager

class GetCouponActivity : BaseActivity() {
    /**
     * Set in onCreate and read only through safe calls, so callbacks and lifecycle methods never
     * dereference it directly.
     */
    private var binding: ActivityGetCoupoonBinding? = null
    private var scaleXAnimator: ObjectAnimator? = null
    private var scaleYAnimator: ObjectAnimator? = null

    /**
     * Counts successful claim responses in the current getCoupons round; it is reset to zero when
     * a round starts and again once all claims succeed.
     */
    private var successCount = 0

    /**
     * Coupon ids the member already holds, appended to by loadUserCoupons.
     */
    private val userCouponIds: MutableList<String>? = ArrayList()
    /**
     * Coupon ids of the chosen activity, rebuilt by loadActivityDetail and claimed one request per
     * id by getCoupons.
     */
    private val onlineCouponIds: MutableList<String>? = ArrayList()

    /**
     * Stops both infinite animators; onPause calls this so the pulse does not keep running while
     * the screen is hidden.
     */
    private fun cancelAnimations() {
        scaleXAnimator?.cancel()
        scaleYAnimator?.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetCoupoonBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setupClick()
        loadPageData()
    }

    override fun onPause() {
        super.onPause()
        cancelAnimations()
    }

    override fun onResume() {
        super.onResume()
        // Non-members are sent to login and get no activity lookup on this resume, though the
        // button animation below still starts.
        if (!ConfigManager.getUserBean().isMember) {
            MemberDelegate.openLoginIfNotHandled(this, false)
        } else {
          loadActivityDetail()
        }
        startAnimations()
    }

    /**
     * Uses only the first element: its imageVA is loaded with Glide into the root background, and
     * its imgDesA holds two colours joined by '&'. For example, '#FF3366&#FFFFFF' fills the button
     * with the first colour and sets its text to the second.
     */
    private fun bindBackground(layrecs: List<ElementVo>?) {
        layrecs?.let {
            if (it.size > 0) {
                val imgUrl = it[0].imageVA
                if (!imgUrl.isNullOrEmpty()) {
                    Glide.with(this).load(
                        GlideUtils.resolveUrl(
                            imgUrl!!
                        )
                    ).into(object : SimpleTarget<Drawable>() {
                        override fun onResourceReady(
                            resource: Drawable, transition: Transition<in Drawable>?
                        ) {
                            binding?.rootLayout?.background = resource
                        }
                    })
                }
                val colorDesc = it[0].imgDesA
                Log.e(tag, "color $colorDesc")
                // An empty description leaves the button as laid out; a non-empty one without '&'
                // fails the next check, so split always yields at least two parts when it runs.
                if (colorDesc.isNullOrEmpty()) return
                if (colorDesc.contains("&")) {
                    val colorParts = colorDesc.split("&")
                    applyButtonStyle(binding?.couponText, colorParts[0])
                    binding?.couponText?.setTextColor(Color.parseColor(colorParts[1]))
                }
            }
        }
    }

    /**
     * Posts to the unbind endpoint and reloads the user's coupons in both onSuccess and onError,
     * so the button state is refreshed whatever the unbind result.
     */
    private fun unbindUserCoupon(){
       val request = MemberId()
        HttpClient.postJson(ApiEndpoints.unbindCouponUrl, request, object :
            BeanCallback<Response<*>>(
                Response::class.java
            ) {
            override fun onSuccess(bean: Response<*>) {
                Log.e(tag, "unbindUserCoupon onSuccess")
                loadUserCoupons()
            }

            override fun onError(e: Exception) {
                super.onError(e)
                Log.e(tag, "unbindUserCoupon onError" + e.message)
                loadUserCoupons()
            }
        })
    }

    /**
     * 查询当前用户已领取的优惠券，并据此切换按钮状态
     */
    fun loadUserCoupons() {
        val couponUserRequest = MyCouponRequest()
        HttpClient.postJson(
            ApiEndpoints.couponUserUrl,
            couponUserRequest,
            object : BeanCallback<CouponListResponse>(CouponListResponse::class.java) {
                override fun onSuccess(userCouponData: CouponListResponse) {
                    // A missing or empty list is treated as holding nothing, which falls through
                    // to the claim button in the else branch.
                    if (userCouponData.list != null && userCouponData.list.size > 0) {
                        Log.e(tag, "userCouponData" + Gson().toJson(userCouponData))
                        //获取当前用户所持优惠券
                        for (data in userCouponData.list) {
                            userCouponIds!!.add(data.couponId)
                        }
                        if (userCouponIds != null && userCouponIds.size > 0) {
                            val sb = StringBuilder()
                            for (s in userCouponIds) {
                                sb.append("$s,")
                            }
                            Log.e(tag, "userCouponIdList $sb")
                        }
                        binding?.couponText?.visibility = View.VISIBLE
                        // The claim button wins as soon as any activity coupon is not held. For
                        // example, online [A, B] with held [A] first shows success for A, then
                        // shows claim for B and stops. If onlineCouponIds is empty, the loop does
                        // nothing and the text is left as it was.
                        for (s in onlineCouponIds!!) {
                            if (!userCouponIds!!.contains(s)){
                                showGetButton()
                                break
                            }else{
                                showSucceedButton()
                            }
                        }
                    } else {
                        Log.e(tag, "onError getUserCoupon == null")
                        showGetButton()
                    }
                }

                // A failed lookup shows the claim label, so the user can still try to claim.
                override fun onError(e: Exception) {
                    super.onError(e)
                    Log.e(tag, "onError" + e.message)
                    showGetButton()
                }

            })
    }

    /**
     * Scales the button from 1 to 1.04 and back over one second; REVERSE with INFINITE repeats the
     * pulse until cancelAnimations runs. Each onResume creates new animators and replaces the
     * stored references.
     */
    private fun startAnimations() {
        binding?.couponText?.let {
            val duration = 1000L
            val maxScale = 1.04f
            val normalScale = 1f

            // X 轴动画
            scaleXAnimator = ObjectAnimator.ofFloat(it, "scaleX", normalScale, maxScale, normalScale).apply {
                this.duration = duration
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
            // Y 轴动画
            scaleYAnimator = ObjectAnimator.ofFloat(it, "scaleY", normalScale, maxScale, normalScale).apply {
                this.duration = duration
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
                start()
            }
        }
    }

    private fun loadActivityDetail() {
        // The activity code comes from the launching intent; without it the screen shows a toast
        // and closes.
        val activityCode = intent.getStringExtra("activity_code")
        if (activityCode.isNullOrEmpty()) {
            ToastUtils.showToastWithDuration(
                this, getString(R.string.empty_activity_code), Toast.LENGTH_SHORT
            )
            finish()
            return
        }
        // The request body carries no activity code; matching against activityCode happens on the
        // returned list.
        val req = MemberId()
        HttpClient.postJson(
            ApiEndpoints.couponActiDetailUrl,
            req, object : BeanCallback<CouponActivityDetailResp>(
                CouponActivityDetailResp::class.java
            ) {
                override fun onSuccess(acti: CouponActivityDetailResp) {
                    Log.e(tag, "getActivityDetail onSuccess")
                    acti.actis?.let {
                        if (it.size > 0) {
                            // Picks the last entry whose actiId matches and falls back to the
                            // first entry. For example, ids [X, Y, X] with code X select the third
                            // entry. If the chosen entry has active equal to 1, the screen closes
                            // with an error toast.
                            val activity = it.lastOrNull { a -> a.actiId == activityCode } ?: it[0]
                            if (1 == activity.active){
                                ToastUtils.showToastWithDuration(
                                    this@GetCouponActivity, getString(R.string.error_activity_code), Toast.LENGTH_SHORT
                                )
                                finish()
                            }else{
                                // Scans again for the last match; if there is none, curActi stays
                                // null and the run branch below closes the screen.
                                var curActi: CouponActivity? = null
                                it.forEach {
                                    if (it.actiId == activityCode) {
                                        curActi = it
                                    }
                                }
                                curActi?.let {
                                    // Cleared before refilling so that repeated resumes do not
                                    // duplicate ids. The unbindUserCoupon call after the refill
                                    // continues the chain toward the button update.
                                    onlineCouponIds!!.clear()
                                    for (data in it.list) {
                                        onlineCouponIds!!.add(data.couponId)
                                    }
                                    if (onlineCouponIds != null && onlineCouponIds.size > 0) {
                                        val sb = StringBuilder()
                                        for (s in onlineCouponIds) {
                                            sb.append("$s,")
                                        }
                                        Log.e(tag, "onlineCouponIdList $sb")
                                    }
                                    unbindUserCoupon()
                                } ?: run {
                                    ToastUtils.showToastWithDuration(
                                        this@GetCouponActivity, getString(R.string.error_activity_code), Toast.LENGTH_SHORT
                                    )
                                    finish()
                                }
                            }
                        } else {
                            ToastUtils.showToastWithDuration(
                                this@GetCouponActivity, getString(R.string.error_activity_code), Toast.LENGTH_SHORT
                            )
                            finish()
                        }
                    } ?: kotlin.run {
                        ToastUtils.showToastWithDuration(
                            this@GetCouponActivity, getString(R.string.error_activity_code), Toast.LENGTH_SHORT
                        )
                        finish()
                    }
                }

                // A failed request is only logged: the screen stays open and the button keeps its
                // previous text.
                override fun onError(e: Exception) {
                    super.onError(e)
                    Log.e(tag, "getActivityDetail onError" + e.message)
                }
            })
    }

    /**
     * Called once from onCreate with the space code from AppConstants. onError is not overridden
     * here, and only a response containing a page changes the background.
     */
    private fun loadPageData() {
        HttpClient.postJson(
            ApiEndpoints.pageUrl,
            PageRequest(AppConstants.hbottSpaceCode),
            object : BeanCallback<PageResponse>(PageResponse::class.java) {
                override fun onSuccess(bean: PageResponse) {
                    if (bean.page != null) {
                        Log.e(tag, "getPageData " + Gson().toJson(bean))
                         bindBackground(bean.page.layrecs)
                    }
                }

            })
    }

    /**
     * Sends one receive request per online coupon id without waiting for earlier replies. Only
     * when every response succeeds does successCount reach the list size and the button switch to
     * the success label. For example, three ids with one error leave the count at 2, so the label
     * stays on claim until a later click starts a new round.
     */
    private fun getCoupons() {
        if (onlineCouponIds != null && onlineCouponIds.size > 0) {
            Log.e(tag, "getCoupon")
            successCount = 0
            for (i in onlineCouponIds.indices) {
                val req = GetCouponReq(
                    memberId = ConfigManager.getUserBean().memberId,
                    couponId = onlineCouponIds[i]
                )
                HttpClient.postJson(
                    ApiEndpoints.couponReceiveUrl,
                    req, object : BeanCallback<Response<*>>(Response::class.java) {
                        override fun onSuccess(t: Response<*>) {
                            Log.e(tag, "toGetCoupon onSuccess" + Gson().toJson(t))
                            successCount++
                            if (successCount == onlineCouponIds.size) {
                                successCount = 0
                                showSucceedButton()
                            }
                        }

                        override fun onError(e: Exception) {
                            super.onError(e)
                            Log.e(tag, "toGetCoupon onError" + e.message)
                        }
                    })
            }
        }
    }

    private fun setupClick() {
        CommonUtil.applyFocus(binding?.couponText)
        // 提交按钮点击事件
        binding?.couponText?.setOnClickListener {
            // Branches on the label shown, so showGetButton and showSucceedButton decide what a
            // click does. Any text other than the claim string, including the success label, calls
            // openMemberOrder with 2.
            if (getString(R.string.get_coupon) == binding?.couponText?.text) {
                getCoupons()
            } else {
                navigator.openMemberOrder(2, null)
            }
        }
    }

    /**
     * Sets the label that makes the next click call getCoupons, and keeps the view visible and
     * focusable through CommonUtil.
     */
    private fun showGetButton() {
        binding?.couponText?.visibility = View.VISIBLE
        binding?.couponText?.setText(R.string.get_coupon)
        CommonUtil.applyFocus(binding?.couponText)
    }

    /**
     * Sets the label that makes the next click open the member order screen instead of claiming
     * again.
     */
    private fun showSucceedButton() {
        binding?.couponText?.visibility = View.VISIBLE
        binding?.couponText?.setText(R.string.get_coupon_succeed)
        CommonUtil.applyFocus(binding?.couponText)
    }

    /**
     * Builds a selector with one rounded, white-stroked rectangle filled with the colour in str,
     * added only for the unfocused state. While the view is focused, no entry matches and the
     * selector draws nothing. The view must not be null here.
     */
    private fun applyButtonStyle(view: TextView?, str: String) {
        val selector = StateListDrawable()

        selector.addState(
            intArrayOf(-android.R.attr.state_focused), GradientDrawable().apply {
                shape = GradientDrawable.RECTANGLE
                val inside = Color.parseColor(str)
                setColor(inside)
                cornerRadius = resources.getDimension(R.dimen.width_54)
                setStroke(
                    resources.getDimension(R.dimen.width_8).toInt(), Color.WHITE
                )
            })
        view!!.background = selector
    }
}
