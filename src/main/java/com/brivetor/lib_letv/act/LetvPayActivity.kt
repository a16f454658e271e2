/*
 * Runs a membership purchase screen. It shows the user's profile and membership date, lists the
 * products that can be bought, and creates an order for whichever product is selected. Startup
 * requests run one after another, each started from the previous callback on success or on error:
 * monthly-membership info, sale discounts, coupon unbinding, the coupon list, then products. This
 * fills continueMonth, saleInfoList and couponList before the products appear and the first order
 * is placed. The order response goes to MemberDelegate. A String event carrying a QR address and
 * an order id then draws a QR code and starts a Handler poll that asks for the payment status
 * every five seconds, and a paid status broadcasts "payAction", shows a toast and closes the
 * screen.
 */
package com.brivetor.lib_letv.act

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.dr.iptv.msg.req.CancelMonthMemberRequest
import com.dr.iptv.msg.res.base.Response
import com.dr.iptv.msg.res.order.MemberMonthInfo
import com.dr.iptv.msg.res.page.PageResponse
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.R
import com.brivetor.lib_common.application.AppCommon
import com.brivetor.lib_common.bean.req.MemberId
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.databinding.ActivityLetvBuyVipLayoutBinding
import com.brivetor.lib_common.ui.member.OrderHistoryActivity
import com.brivetor.lib_common.utils.CircleTransformation
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_letv.adapter.LetvPayAdapter
import com.brivetor.lib_letv.bean.CouponReq
import com.brivetor.lib_letv.bean.CouponVoBean
import com.brivetor.lib_letv.bean.MyCouponRes
import com.brivetor.lib_letv.bean.PayPriceDiscountReq
import com.brivetor.lib_letv.bean.PayPriceDiscountRes
import com.brivetor.lib_letv.bean.PayPriceGetReq
import com.brivetor.lib_letv.bean.PayPriceProductRes
import com.brivetor.lib_letv.bean.PayResultReq
import com.brivetor.lib_letv.bean.PayResultRes
import com.brivetor.lib_letv.bean.PriceSaleInfoBean
import com.brivetor.lib_letv.bean.ProductListBean
import com.brivetor.lib_letv.bean.ThirdPayOrderReq
import com.brivetor.lib_letv.bean.ThirdPayOrderRes
import com.brivetor.lib_member.delegate.MemberDelegate
import com.brivetor.process.constant.CommonHost
import com.brivetor.process.constant.OkhttpsArg
import com.brivetor.utils.BroadcastConstants
import com.brivetor.utils.LogUtils2
import com.brivetor.utils.NumberUtils
import com.brivetor.utils.QrCodeGenerator
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import app.channel.Storage

import java.lang.ref.WeakReference
import java.util.ArrayList

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its adapter's listener for selection and focus callbacks and as the click listener for
 * the protocol and order-history text views. The fields below are shared by request callbacks that
 * all run in a fixed order started from onCreate.
 */
class LetvPayActivity : BaseActivity(),
    LetvPayAdapter.PayItemListener, View.OnClickListener {

    //资源位获取
    private var resCode: String? = null
    private var resName: String? = null
    private var seriesName: String? = null
    /**
     * -1 means the launch Intent carried no resource type; createOrder only sends resType when it
     * differs from -1.
     */
    private var resType: Int = -1

    //连续包月
    private var continueMonth: Boolean = false

    var adapter: LetvPayAdapter? = null
    private var binding: ActivityLetvBuyVipLayoutBinding? = null
    /**
     * Overwritten by every order response, so it always refers to the most recently created order.
     */
    private var orderId: String? = null

    /**
     * Discount rules keyed by product code, filled by loadSaleInfo and read by loadProducts and
     * createOrder. onDestroy sets it to null, which is why every reader checks for null first.
     */
    var saleInfoList: MutableList<PriceSaleInfoBean>? = ArrayList()
    /**
     * Coupons with status 0 kept by loadCoupons; createOrder chooses one from it through
     * findBestCouponIndex. onDestroy also sets it to null.
     */
    var couponList: MutableList<CouponVoBean>? = ArrayList()

    private var qrUrlBase = CommonHost.HOST_UBP + "qr?o=" //二维码基础路径

    //状态轮询查询handler
    private val mHandler = ActivityHandler(this)

    //轮询间隔
    private val pollDelay = 5 * 1000


    companion object Launcher {
        fun launch(
            context: Activity,
            resType: Int?,
            resCode: String?,
            resName: String?,
            seriesName: String?
        ) {
            // Request code 100 lets the launching Activity receive a result. CLEAR_TOP closes any
            // activities above an existing instance of this screen in the task instead of stacking
            // a second one.
            context.startActivityForResult(Intent(context, LetvPayActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                val bundle = Bundle()
                resType?.let {
                    bundle.putInt("resType", it)
                }
                bundle.putString("resCode", resCode)
                bundle.putString("resName", resName)
                bundle.putString("seriesName", seriesName)
                putExtras(bundle)
            }, 100)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLetvBuyVipLayoutBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // The check avoids a second registration, which EventBus rejects by throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        bindUserInfo()
        // The adapter must exist before bindListeners assigns its listener. loadMemberMonthInfo
        // starts the request chain that ends in loadProducts filling that adapter.
        initRecyclerView()
        bindListeners()
        loadVipPageBg()
        loadMemberMonthInfo()
    }

    /**
     * 查询包月信息
     */
    private fun loadMemberMonthInfo() {
        // Both callbacks continue to loadSaleInfo, so a failure here only leaves continueMonth
        // false and the rest of the chain still runs.
        HttpClient.postJson(
            OkhttpsArg.MEMBER_GET,
            CancelMonthMemberRequest(
                ConfigManager.getProjectBean().project,
                ConfigManager.getUserBean().memberId
            ),
            object : BeanCallback<MemberMonthInfo>(MemberMonthInfo::class.java) {
                override fun onSuccess(memberMonthInfo: MemberMonthInfo) {
                    LogUtils2.error("查看：" + memberMonthInfo)
                    //continueType为1时表示有连续包月标签
                    if (memberMonthInfo.continueType == 1) {//包月
                        // Only set on success, never cleared there; a continueType other than 1
                        // keeps the starting value false.
                        continueMonth = true
                    }
                    loadSaleInfo()
                }

                override fun onError(e: Exception) {
                    super.onError(e)
                    LogUtils2.error("错误：" + e)
                    continueMonth = false
                    loadSaleInfo()
                }
            }
        )
    }

    /**
     * 加载产品列表
     */
    private fun loadProducts() {
        val payPriceGetReq = PayPriceGetReq()
        payPriceGetReq.platform = 2
        payPriceGetReq.project = ConfigManager.getProjectBean().project
        payPriceGetReq.province = ConfigManager.getUserBean().provinceId
        HttpClient.postJson(
            ApiEndpoints.productListUrl,
            payPriceGetReq,
            object : BeanCallback<PayPriceProductRes>(PayPriceProductRes::class.java) {
                override fun onSuccess(payPriceRes: PayPriceProductRes?) {

                    // A null response or a null product list leaves the list empty and places no
                    // order.
                    if (payPriceRes != null && payPriceRes.productList != null) {
                        //saleInfo处理
                        if (saleInfoList != null) {
                            val productList = payPriceRes.productList

                            //是否有连续包月标签
                            if (continueMonth) {
                                //移除第一个编码第7位为1的优惠信息
                                if (saleInfoList!!.size > 0) {
                                    // With a continuous monthly membership, the first sale entry
                                    // whose product code has '1' at index 6 (the seventh
                                    // character) is dropped, and below it the first such product.
                                    // break stops after one removal, which also keeps removeAt
                                    // from shifting the indices the loop still has to visit. For
                                    // example, with codes "ABCDEF1X" and "ABCDEF1Y" only the first
                                    // is removed.
                                    for (j in 0 until (saleInfoList!!.size)) {
                                        if (!TextUtils.isEmpty(saleInfoList!![j].productCode) && saleInfoList!![j].productCode.length >= 7 &&
                                            saleInfoList!![j].productCode[6] == '1'
                                        ) {
                                            saleInfoList!!.removeAt(j)
                                            break
                                        }
                                    }
                                }

                                //产品列表移除第一个编码第7位为1的产品
                                for (j in productList.indices) {
                                    if (!TextUtils.isEmpty(productList[j].productCode) && productList[j].productCode.length >= 7 &&
                                        productList[j].productCode[6] == '1'
                                    ) {
                                        productList.removeAt(j)
                                        break
                                    }
                                }
                            }


                            // productList is the same object as payPriceRes.productList, so the
                            // selection step below sees the filtered list the adapter was given.
                            adapter?.setItems(productList)
                            LogUtils2.error("xiao===" + saleInfoList!!.size)
                            adapter?.priceSaleInfoList = saleInfoList
                        }

                        // The first remaining product is marked selected and ordered at once, so a
                        // QR code can appear without any user input.
                        if (payPriceRes.productList.isNotEmpty()) {
                            //默认选中第一项
                            payPriceRes.productList[0].isSelected = true

                            //为默认选项下单
                            createOrder(payPriceRes.productList[0])
                        }

                        //couponList处理
                        couponList?.let {
                            adapter?.couponList = it
                        }

                        // post runs the focus request on a later pass of the main thread, after
                        // the new items have had a chance to be laid out. If the view at position
                        // 0 is still null, nothing happens.
                        binding?.priceRv?.post {
                            val fristView: View? =
                                binding?.priceRv?.layoutManager?.findViewByPosition(0)
                            fristView?.requestFocus()
                        }
                    }
                }
            })
    }

    private fun initRecyclerView() {
        adapter = LetvPayAdapter(this, null, false)
        binding?.priceRv?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            // With no item animator, the notifyDataSetChanged call in onItemSelected redraws the
            // rows without change animations.
            it.itemAnimator = null
        }
    }

    private fun bindUserInfo() {
        val bundle: Bundle? = intent.extras
        if (bundle != null) {
            // getInt falls back to -1 when launch left resType out because it was null, so
            // createOrder does not send it.
            resType = bundle.getInt("resType", -1)
            resCode = bundle.getString("resCode")
            resName = bundle.getString("resName")
            seriesName = bundle.getString("seriesName")
        }

        //用户信息显示
        val userName = Storage.getString("letv_user_name", "")
        val userIcon = Storage.getString("letv_user_icon", "")
        if (userIcon != null && userIcon.isNotEmpty()) {
            val options = GlideUtils.optionsWithCacheSkip(false).transform(
                CircleTransformation()
            )
            GlideUtils.loadImageWithOptions(userIcon, binding?.headIcon, options)
        }
        if (userName != null && userName.isNotEmpty()) binding?.vipNameTv?.text = userName
        // Writes the "未开通" placeholder back into the shared user bean when the date is empty. Any
        // later read of vipValidDate then gets that text instead of an empty value.
        ConfigManager.getUserBean().vipValidDate =
            if (ConfigManager.getUserBean().vipValidDate.isNullOrEmpty()) "未开通" else ConfigManager.getUserBean().vipValidDate
        binding?.vipDateDesTv?.text =
            String.format(getString(R.string.vip_date), ConfigManager.getUserBean().vipValidDate)
        // Renders the date again three seconds later from the shared user bean, picking up any
        // value written there in the meantime.
        handler.postDelayed({ updateVipDate(this) }, 3000)
        val showText = binding?.ruleDesTv?.text.toString()
        val colorStyle = SpannableString(showText)

        // 找到需要高亮的文本范围
        val startIndex = showText.indexOf("[")
        // The span covers "[" through "]" inclusive, because the end index is moved one past "]".
        // For "read [rules] now", start is 5 and end is 12.
        val endIndex = showText.indexOf("]")+1
        LogUtils2.error("xiao----$startIndex---$endIndex")
        // 通过 getColor() 方法获取颜色值
        colorStyle.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.color_A07228)),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding?.ruleDesTv?.text = colorStyle
    }

    /**
     * Reads the date from the shared bean at call time rather than capturing it, which is what
     * makes the delayed refresh meaningful.
     */
    private fun updateVipDate(letvPayActivity: LetvPayActivity) {
        letvPayActivity.binding?.vipDateDesTv?.text = String.format(
            letvPayActivity.getString(R.string.vip_date),
            ConfigManager.getUserBean().vipValidDate
        )
    }

    /**
     * initRecyclerView must have created the adapter first; otherwise the ?. call skips the
     * listener assignment.
     */
    private fun bindListeners() {
        adapter?.listener = this
        binding?.serviceProtocolTv?.setOnClickListener(this)
        binding?.buyInfoTv?.setOnClickListener(this)
    }

    /**
     * 调用统一下单接口，传入产品资源信息并处理价格，返回结果交给支付代理处理
     */
    private fun createOrder(priceInfo: ProductListBean?) {
        // The !! makes priceInfo mandatory. price starts as the list price, may be replaced by a
        // discounted string, and is then tested against coupon thresholds.
        var price = priceInfo!!.price
        val thirdPayOrderReq = ThirdPayOrderReq()
        thirdPayOrderReq.userId = ConfigManager.getUserBean().userId
        thirdPayOrderReq.memberId = ConfigManager.getUserBean().memberId
        thirdPayOrderReq.payType = ConfigManager.getProjectBean().payType
        thirdPayOrderReq.productCode = priceInfo.productCode
        if (saleInfoList != null && saleInfoList!!.size > 0) {
            for (bean in saleInfoList!!) {
                // Only the first sale entry with a matching product code applies. isSecond is true
                // only when that entry has secondSales and the user is VIP, the same case in which
                // applyDiscount uses the second rate.
                if (TextUtils.equals(bean.productCode, priceInfo.productCode)) {
                    price = priceInfo.price
                    price = applyDiscount(price, bean)
                    thirdPayOrderReq.salesId = bean.salesId
                    thirdPayOrderReq.isSecond =
                        !(TextUtils.isEmpty(bean.secondSales) || !ConfigManager.getUserBean()
                            .isVIP)
                    break
                }
            }
        }

        // Coupons apply only to products with continueType 0, and they are tested against the
        // discounted price.
        if (priceInfo.continueType == 0 && couponList != null && couponList!!.size > 0) {
            val tmp = price
            var index = findBestCouponIndex(couponList!!, price)

            val b = NumberUtils.toDouble(tmp, 0.0)
            // Coupon amounts are in hundredths, so an overPrice of 2000 means a threshold of 20.0.
            // The threshold is tested again here because findBestCouponIndex returns 0 even when
            // no coupon fits.
            if (index >= 0 && b >= NumberUtils.div(couponList!![index].overPrice, 100.0)) {
                val couponPrice = NumberUtils.div(couponList!![index].price, 100.0)//需要减少的卡券面额
                val remainder = NumberUtils.sub(NumberUtils.toDouble(tmp, 0.0), couponPrice)
                // The coupon code is sent only when the price stays above zero after the coupon. A
                // price of 30 with a coupon price of 3000 leaves 0 and sends nothing; a coupon
                // price of 2000 leaves 10 and is sent.
                if (remainder > 0.0) {
                    thirdPayOrderReq.couponCode = couponList!![index].couponCode
                }
            }
        }

        // Resource fields from the launch Intent are added only when present.
        if (resType != -1) thirdPayOrderReq.resType = resType
        if (!TextUtils.isEmpty(resCode)) thirdPayOrderReq.resCode = resCode
        if (!TextUtils.isEmpty(resName)) thirdPayOrderReq.resName = resName
        if (!TextUtils.isEmpty(seriesName)) thirdPayOrderReq.seriesName = seriesName

        thirdPayOrderReq.project = ConfigManager.getProjectBean().project
        thirdPayOrderReq.itemCode = ConfigManager.getProjectBean().projectItem
        thirdPayOrderReq.proVersion = ConfigManager.getProjectBean().appVersionName

        // The response is requested as a raw String because MemberDelegate receives it unparsed;
        // Gson parses it here only to read orderId and productPrice.
        HttpClient.postJson(
            ApiEndpoints.unifiedOrderBackupUrl,
            thirdPayOrderReq,
            object : BeanCallback<String>(String::class.java) {
                override fun onSuccess(order: String?) {

                    LogUtils2.error("xiao-----订单信息-order--$order")

                    if (order != null) {
                        val orderRes = Gson().fromJson(order, ThirdPayOrderRes::class.java)
                        orderId = orderRes.orderId

                        //订单金额以接口返回为准，只做显示
                        if (!TextUtils.isEmpty(orderRes.productPrice)) {
                            // Only a positive returned price replaces the displayed one, which was
                            // set from the list by onItemSelected.
                            val resPrice = orderRes.productPrice.toDouble()
                            if (resPrice > 0) {
                                binding?.tvPrice?.text = NumberUtils.formatPrice(resPrice)
                            }
                        }

                        //交给支付代理处理订单结果
                        MemberDelegate.getInstance()
                            .handlePayOrder(activity, order)
                    }
                }
            })
    }

    //轮询查询支付状态
    private fun scheduleStatusPoll(orderId: String, buyPackageType: Int) {
        //清除队列消息
        mHandler.removeCallbacksAndMessages(null)
        // Clearing all pending messages first keeps a single poll chain, even when a new QR event
        // arrives mid-poll. The first query runs after pollDelay (5000 ms), and the Handler
        // reschedules itself from there.
        val message = mHandler.obtainMessage()
        message.what = 1
        message.arg1 = buyPackageType
        message.obj = orderId
        mHandler.sendMessageDelayed(message, pollDelay.toLong())
    }

    private fun cancelPolling() {
        // Drops queued poll messages and any pending success message, so no status query outlives
        // the screen once onDestroy calls this.
        mHandler.removeCallbacksAndMessages(null)
    }


    /**
     * 调用解绑Coupon接口
     */
    private fun unbindUserCoupon() {
        // Sends a freshly built MemberId. Whether this succeeds or fails, coupons are reloaded
        // next, which keeps the startup chain moving.
        HttpClient.postJson(
            ApiEndpoints.unbindCouponUrl,
            MemberId(),
            object : BeanCallback<Response<*>>(Response::class.java) {
                override fun onSuccess(response: Response<*>?) {
                    LogUtils2.errorWithTag(tag, "unbindUserCoupon onSuccess")
                    loadCoupons()
                }

                override fun onError(e: java.lang.Exception) {
                    super.onError(e)
                    LogUtils2.errorWithTag(tag, "unbindUserCoupon onError" + e.message)
                    loadCoupons()
                }
            })
    }

    /**
     * 计算打折后的金额
     *
     * @param basePrice 基准金额
     * @param sales     折扣率
     * @return 计算后的金额字符串
     */
    private fun calculateSalePrice(basePrice: String, sales: String): String {
        // 计算打折后的金额
        val l: Double = NumberUtils.toDouble(basePrice, 0.0)
        // The result's size picks the format. 30 × 0.8 = 24 gives "24"; 9.9 × 0.5 = 4.95 is
        // rounded to one decimal; 0.5 × 0.1 = 0.05 is rounded to two decimals. A value that fails
        // every comparison, such as NaN, gives "0".
        val b: Double = NumberUtils.toDouble(sales, 0.0)
        val price = NumberUtils.mul(l, b)

        // 根据总值大小来设置不同的显示格式
        return if (price >= 10) {
            // 总值大于等于 10 时，以整数显示
            NumberUtils.roundDoubleToStr(price, 0)
        } else if (price < 0.1) {
            // 总值小于 0.1 时，以两位小数显示
            NumberUtils.roundDoubleToStr(price, 2)
        } else if (price < 10) {
            // 总值小于 10 时，以一位小数显示
            NumberUtils.roundDoubleToStr(price, 1)
        } else {
            // 其他情况（如非数字）返回 0
            "0"
        }
    }

    /**
     * 计算最优的卡券索引
     *
     * @param lst   卡券列表
     * @param price 基准金额
     * @return 最优的卡券索引，出现异常时为 -1
     */
    private fun findBestCouponIndex(lst: List<CouponVoBean>, price: String): Int {
        try {
            val l = NumberUtils.toDouble(price, 0.0)
            // overPrice is divided by this to bring the coupon threshold into the same unit as the
            // price.
            val bb: Double = 100.0

            // 初始化最小差值和匹配的卡券索引
            var minBase = 0.0
            // index starts at 0 and minBase at 0.0. If no usable coupon fits the price, no later
            // gap can be below 0, so the method returns 0 and callers have to test the threshold
            // again.
            var index = 0


            // 遍历卡券列表
            for (i in lst.indices) {

                // 只考虑可用的卡券
                if (lst[i].status == 0) {
                    // 计算卡券金额和差值
                    val couponPrice = NumberUtils.div(lst[i].overPrice, bb)

                    // 跳过金额小于卡券金额的卡券
                    if (l < couponPrice) {
                        continue
                    }

                    // The first coupon with status 0 whose threshold does not exceed the price
                    // seeds the best gap; break hands the remaining coupons to the next loop.
                    val compre = NumberUtils.sub(l, couponPrice)

                    minBase = abs(compre)
                    index = i
                    break
                }
            }


            // 遍历卡券列表，找到差值最小的卡券
            for (i in index + 1..<lst.size) {
                // With a price of 30 and thresholds 20, 28 and 35, the seed is index 0 with a gap
                // of 10. Index 1 gives a gap of 2 and wins, and index 2 exceeds the price and is
                // skipped, so 1 is returned.
                val couponPrice = NumberUtils.div(lst[i].overPrice, bb)


                // 跳过金额小于卡券金额的卡券
                if (l < couponPrice) {
                    continue
                }
                val compre = NumberUtils.sub(l, couponPrice)

                val abs1 = abs(compre)

                // 更新最小差值和匹配的卡券索引
                if (abs1 < minBase) {
                    minBase = abs1
                    index = i
                }
            }

            return index
        } catch (e: Exception) {
            // 异常时返回 -1
        }

        // Reached only when the try block throws.
        return -1
    }

    /**
     * 加载会员页面背景图，无配置时使用默认背景图
     */
    private fun loadVipPageBg() {
        val request = PageRequest()
        request.setCode("OTT_MBHBGS_leshi_dgbj")
        HttpClient.postJson(
            ApiEndpoints.pageUrl,
            request,
            object : BeanCallback<PageResponse?>(
                PageResponse::class.java
            ) {
                override fun onSuccess(response: PageResponse?) {
                    // No response or no page leaves the current background untouched, while a page
                    // without bgImage gets the bundled default drawable.
                    if (null != response) {
                        val page = response.getPage()
                        if (page != null) {
                            val bgImage = page.getBgImage()
                            if (!TextUtils.isEmpty(bgImage)) {
                                LogUtils2.error("xiao----bg---${bgImage}")
                                GlideUtils.loadImage(bgImage, binding?.openVipBgIv)
                            } else {
                                Glide.with(this@LetvPayActivity).asDrawable()
                                    .load(R.drawable.defalut_bj_5).into(binding!!.openVipBgIv)
                            }
                        }
                    }
                }

                override fun onError(e: java.lang.Exception) {
                    super.onError(e)
                    LogUtils2.errorWithTag(tag, "getVipPageBg onError " + e.message)
                }
            }
        )
    }


    private fun loadCoupons() {
        val couponReq = CouponReq()
        couponReq.memberId = ConfigManager.getUserBean().memberId
        couponReq.types = intArrayOf(1, 3, 4)
        couponReq.projectCode = ConfigManager.getProjectBean().project

        HttpClient.postJson(
            ApiEndpoints.couponUserUrl,
            couponReq,
            object : BeanCallback<MyCouponRes>(MyCouponRes::class.java) {
                override fun onSuccess(myCouponRes: MyCouponRes) {
                    // Cleared before refilling so a repeated load does not duplicate coupons; a
                    // failed request keeps the previous contents.
                    couponList?.clear()

                    //筛选未使用的优惠券
                    if (myCouponRes.getList() != null && myCouponRes.getList().size > 0) {
                        LogUtils2.error("xiao----couponInfo- " + Gson().toJson(myCouponRes))
                        for (c in myCouponRes.getList()) {
                            if (c.status == 0) {//未使用
                                couponList?.add(c)
                            }
                        }
                    }

                    //加载产品价格
                    loadProducts()
                }

                override fun onError(e: java.lang.Exception) {
                    super.onError(e)
                    LogUtils2.errorWithTag(tag, "loadCoupons onError" + e.message)
                    // Products still load on error, so they show even without coupons.
                    loadProducts()
                }
            })
    }

    /**
     * 应用折扣
     *
     * @param priceStr      产品价格
     * @param discountInfo  折扣信息
     * @return 折扣后的金额（String类型）
     */
    private fun applyDiscount(priceStr: String, discountInfo: PriceSaleInfoBean): String {

        var price = priceStr
        // VIP users get secondSales in preference to sales, and other users get touristSales in
        // preference to sales. When the preferred rate is empty and sales is empty too, the final
        // return passes back the undiscounted price.
        if (ConfigManager.getUserBean().isVIP) {
             if (TextUtils.isEmpty(discountInfo.secondSales)) {
                // 应用会员的基础折扣
                if (!TextUtils.isEmpty(discountInfo.sales)) {
                    val sales = discountInfo.sales

                    price = calculateSalePrice(price, sales)
                    return price
                }
            } else {
                // 如果存在二次折扣，优先应用
                val secondSales = discountInfo.secondSales
                price = calculateSalePrice(price, secondSales)
                return price
            }
        } else {
            // 非 VIP 用户使用游客折扣
            if (TextUtils.isEmpty(discountInfo.touristSales)) {
                // 应用基础折扣
                if (!TextUtils.isEmpty(discountInfo.sales)) {
                    val sales = discountInfo.sales
                    price = calculateSalePrice(price, sales)
                    return price
                }
            } else {
                val touristSales = discountInfo.touristSales
                price = calculateSalePrice(price, touristSales)
                return price
            }
        }
        return price
    }


    /*
       * 查询会员产品优惠信息
       * */
    private fun loadSaleInfo() {
        val payPriceDiscountReq = PayPriceDiscountReq()
        payPriceDiscountReq.project = ConfigManager.getProjectBean().project
        payPriceDiscountReq.province = ConfigManager.getUserBean().provinceId
        payPriceDiscountReq.memberId = ConfigManager.getUserBean().memberId
        payPriceDiscountReq.item = ConfigManager.getProjectBean().projectItem

        HttpClient.postJson(
            ApiEndpoints.productSalesInfoUrl,
            payPriceDiscountReq,
            object : BeanCallback<PayPriceDiscountRes>(PayPriceDiscountRes::class.java) {
                override fun onSuccess(res: PayPriceDiscountRes?) {

                    // Replaced wholesale on success. On error the list keeps what it had, which is
                    // empty on the first run, and both paths continue to unbindUserCoupon.
                    saleInfoList?.clear()
                    if (res != null && res.saleInfos != null) {
                        saleInfoList?.addAll(res.saleInfos)
                    }

                    //解绑优惠券
                    unbindUserCoupon()

                }

                override fun onError(e: java.lang.Exception) {
                    super.onError(e)
                    LogUtils2.errorWithTag(tag, "loadSaleInfo onError" + e.message)
                    unbindUserCoupon()
                }
            })
    }

    /**
     * 支付结果查询
     *
     * @param buyPackageType 购买套餐类型：1、2 对应不同的查询地址
     */
    fun queryPayStatus(orderId: String, buyPackageType: Int) {
        var queryUrl: String = ""

        // Types 1 and 2 choose the query address; the poll started from the QR event always passes
        // 2.
        when (buyPackageType) {
            1 -> queryUrl = ApiEndpoints.GET_PAY_STATUS2
            2 -> queryUrl = CommonHost.HOST_UBP + "product/ott/tp/getorder"

            else -> {}
        }

        // 预热查询地址
        HttpClient.prefetch(queryUrl)
        LogUtils2.error("xiao----queryUrl-$queryUrl")
        HttpClient.postJson(
            queryUrl,
            PayResultReq(orderId),
            object : BeanCallback<PayResultRes>(PayResultRes::class.java) {
                override fun onSuccess(payRes: PayResultRes?) {
                    LogUtils2.errorWithTag(tag, "payOrderStatus" + Gson().toJson(payRes))

                    // Success needs both the response code 10000000 and status 1. Anything else is
                    // ignored, and the next scheduled poll asks again.
                    if (payRes != null
                        && payRes.code == 10000000
                        && payRes.status == 1
                    ) {
                        // Success is passed to the Handler as message 2 after 100 ms, so the
                        // broadcast and finish run in handleMessage.
                        val message = mHandler.obtainMessage(2)
                        mHandler.sendMessageDelayed(message, 100)
                    }
                }
            }
        )
    }

    /**
     * 隐藏规则说明，并滚动使选中项居中
     */
    override fun hideQrCodePayMask(itemView: View) {

        // Once set, this stays true for the life of the screen. From then on onItemSelected stops
        // toggling the rule text and only recentres items.
        qrMaskShown = true
        binding?.ruleDesTv?.visibility = View.INVISIBLE


        // The scroll distance centres the item. A top of 300 and a height of 100 give 350; a list
        // 600 high has its centre at 300, so it scrolls down by 50. A negative result scrolls up.
        val top: Int = itemView.top + itemView.height / 2
        val centerY: Int = (binding?.priceRv?.height ?: 0) / 2
        val disTop = (top - centerY)

        binding?.priceRv?.smoothScrollBy(0, disTop)
    }

    /**
     * Read by onItemSelected; it becomes true after hideQrCodePayMask has run.
     */
    private var qrMaskShown = false

    //列表选中回调
    @SuppressLint("NotifyDataSetChanged")
    override fun onItemSelected(
        price: String?,
        priceInfo: Any?,
        itemView: View
    ) {

        // Any payload other than a ProductListBean is ignored.
        if (priceInfo !is ProductListBean) return

        if (!TextUtils.isEmpty(priceInfo.productCode)) {
            // A '1' at index 6 of the product code marks products shown without the Alipay icon,
            // and only those products can show the monthly rule text.
            val productCodition =
                priceInfo.productCode.length >= 7 && priceInfo.productCode[6] == '1'
            if (productCodition) {//不支持支付宝

                // Before the mask is hidden, the rule text shows only when the description
                // mentions "连续包月". Afterwards the item is recentred instead, using the same
                // arithmetic as hideQrCodePayMask.
                if (!qrMaskShown) {

                    //判断是否为连续包月，显示提示信息

                    if (priceInfo.des.contains("连续包月")) {
                        binding?.ruleDesTv?.visibility = View.VISIBLE
                    }else{
                        binding?.ruleDesTv?.visibility = View.INVISIBLE
                    }
                } else {
                    //滚动修正位置
                    val top: Int = itemView.top + itemView.height / 2
                    val centerY: Int = (binding?.priceRv?.height ?: 0) / 2
                    val disTop = (top - centerY)

                    binding?.priceRv?.smoothScrollBy(0, disTop)
                }

                binding?.companyTv?.text = "收款方主体:示例商户"

            } else {
                binding?.ruleDesTv?.visibility = View.INVISIBLE
                binding?.companyTv?.text = "收款方主体:示例商户"
            }
        }

        // The cast assumes the adapter holds ProductListBean items, which loadProducts supplies.
        // Every flag is cleared first, so only the chosen item ends up marked.
        for (bean in adapter!!.items as MutableList<ProductListBean>) bean.isSelected = false
        priceInfo.isSelected = true
        adapter!!.notifyDataSetChanged()

        // A price string passed in by the adapter wins; otherwise the list price shows until
        // createOrder's response replaces it.
        if (price != null && price.isNotEmpty()) {
            binding?.tvPrice?.text = price
        } else {
            binding?.tvPrice?.text = priceInfo.price
        }

        //隐藏支付宝图标
        if (priceInfo.productCode.length >= 7 && priceInfo.productCode[6] == '1') {//不支持

            binding?.alipayIcon?.visibility = View.GONE
        } else {
            binding?.alipayIcon?.visibility = View.VISIBLE
        }

        // Each selection places a new order, which replaces orderId and, through the later event,
        // the QR code.
        createOrder(priceInfo)
    }

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.service_protocol_tv -> {//服务协议
                navigator.openWebView(ConfigManager.getProjectBean().protocolUrl)
            }

            R.id.buy_info_tv -> {//订单信息
                navigator.openActivity(OrderHistoryActivity::class.java)
            }
        }
    }

    /**
     * Holds the activity through a WeakReference so queued poll messages do not keep a finished
     * screen alive; a message arriving after the activity is gone is dropped. The no-argument
     * Handler binds to the Looper of the thread that constructs it, the main thread here because
     * the field is initialised with the Activity.
     */
    private class ActivityHandler(activity: LetvPayActivity) : Handler() {
        private val activityRef: WeakReference<LetvPayActivity> = WeakReference(activity)

        override fun handleMessage(msg: Message) {
            val activity = activityRef.get()
            activity ?: return

            val buyPackageType = msg.arg1
            when (msg.what) {
                // Message 1 queries the status and then queues the next message 1 after pollDelay.
                // Polling therefore repeats until message 2 finishes the screen or cancelPolling
                // clears the queue, and an empty order id skips the query but still reschedules.
                1 -> {
                    //查询支付任务
                    val orderId = msg.obj as String
                    if (!TextUtils.isEmpty(orderId)) {
                        LogUtils2.error("xiao----handler---1---${orderId}--buyPackageType-$buyPackageType")
                        activity.queryPayStatus(orderId, buyPackageType)
                    }

                    //继续轮询
                    val pollMsg = obtainMessage()
                    pollMsg.what = 1
                    pollMsg.obj = orderId
                    pollMsg.arg1 = buyPackageType // 重新设置buyPackageType参数
                    activity.mHandler.sendMessageDelayed(pollMsg, activity.pollDelay.toLong())
                }

                // Broadcasts "payAction" with data set to true, limited to receivers holding the
                // BroadcastConstants.memberName permission. It then closes the screen, whose
                // onDestroy drops any polls still queued.
                2 -> {
                    LogUtils2.error("xiao----handler---2---")
                    //支付成功处理
                    val intent = Intent("payAction")
                    intent.putExtra("data", true)

                    activity.sendBroadcast(
                        intent,
                        BroadcastConstants.memberName
                    )
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show()

                    // 关闭当前页面
                    activity.finish()
                }
            }
        }
    }

    //接收二维码支付链接事件，格式为：二维码地址---letv---订单号
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetLetvPayUrlEvent(url: String?) {
        // Receives every String posted on the default EventBus, on the main thread, but only
        // handles strings containing the separator. The part before it is the QR content and the
        // part after it is the order id: "abc---letv---123" gives "abc" and "123". Any further
        // parts are ignored.
        if (url != null) {
            LogUtils2.error("xiao-----url-order--$url")
            if (url.contains("---letv---")) {

                val s1 = url.split("---letv---")
                val qrcodeUrl = s1[0]
                val orderId = s1[1]
                LogUtils2.error("xiao-----qrcodeUrl-order--$qrcodeUrl")
                LogUtils2.error("xiao-----orderId---$orderId")

                //二维码生成
                binding?.ivQrCode?.setImageBitmap(
                    QrCodeGenerator.createQrCode(
                        qrcodeUrl,
                        700,
                        700,
                        "UTF-8",
                        "H",
                        "1",
                        resources.getColor(R.color.color_A2804C),
                        -1
                    )
                )

                //开始轮询查询支付状态
                scheduleStatusPoll(orderId, 2)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Clears the Glide request on the background view so no pending load completes into a
        // destroyed view.
        if (binding?.openVipBgIv != null) {
            Glide.with(AppCommon.getInstance()).clear(binding!!.openVipBgIv)
        }
        if (adapter != null) {
            adapter!!.clear()
            adapter = null
        }

        binding?.priceRv?.adapter = null

        // Setting the lists to null makes late request callbacks skip their list work, since they
        // reach the lists only through null checks or ?. calls.
        if (saleInfoList != null) {
            saleInfoList!!.clear()
            saleInfoList = null
        }

        if (couponList != null) {
            couponList!!.clear()
            couponList = null
        }

        // Drops queued poll messages; the unregister that follows stops new QR events from
        // starting polling again.
        cancelPolling()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back reloads the stored "img_bg" path into the background view when one is set,
            // clears backgroundDrawable and finishes. Returning true stops the default back
            // handling, while other keys go to the base class.
            val bgPath = Storage.getString("img_bg", "")
            if (!TextUtils.isEmpty(bgPath))
                GlideUtils.loadImage(bgPath, binding?.openVipBgIv)//每次重新设置背景图
            if (backgroundDrawable != null) {
                backgroundDrawable = null
            }
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
