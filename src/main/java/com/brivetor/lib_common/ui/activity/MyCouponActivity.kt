/*
 * Shows the member's coupons split into unused, used and expired groups, with a left list of
 * per-group counts, a right list of coupons and a top banner entry. Each resume sends non-members
 * to login. For members, while autoLoad is true, it calls the unbind endpoint, then fetches the
 * coupon list whether that call succeeds or fails, and loads page elements for the banner in
 * parallel. groupCoupons fills the three buckets and the counts. Focusing a type row swaps the
 * right list to the matching bucket. Focus links between banner, type rows and coupons are rewired
 * by view id as rows bind or gain focus.
 */
package com.brivetor.lib_common.ui.activity

import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ApiEndpoints
import com.brivetor.lib_common.constant.ConfigManager
import com.dr.iptv.msg.res.base.Response
import com.dr.iptv.msg.res.page.PageResponse
import com.dr.iptv.msg.vo.ElementVo
import com.google.gson.Gson
import com.brivetor.http.net.BeanCallback
import com.brivetor.http.net.HttpClient
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_common._base.universal.BaseActivity
import com.brivetor.lib_common.bean.Coupon
import com.brivetor.lib_common.bean.CouponListResponse
import com.brivetor.lib_common.bean.req.MemberId
import com.brivetor.lib_common.bean.req.MyCouponRequest
import com.brivetor.lib_common.bean.req.PageRequest
import com.brivetor.lib_common.databinding.ActivityMyCouponBinding
import com.brivetor.lib_common.ui.adapter.CouponAdapter
import com.brivetor.lib_common.utils.GlideUtils
import com.brivetor.lib_common.utils.SequenceGenerator
import com.brivetor.lib_member.delegate.MemberDelegate

class MyCouponActivity : BaseActivity() {

    /**
     * Items are the three counts. A row's position, not its value, picks its label and which
     * bucket it shows.
     */
    private var typeAdapter: BaseNormalAdapter<Int>?=null

    private var couponAdapter:CouponAdapter?=null

    /**
     * Only the first element is used, as both the banner image and the banner's click target.
     */
    private var elementList:MutableList<ElementVo>?=null

    private var binding:ActivityMyCouponBinding?=null

    /**
     * These buckets are cleared and refilled on every groupCoupons call, then handed to
     * couponAdapter through setItems.
     */
    private val unusedCoupons = mutableListOf<Coupon>()
    private val usedCoupons = mutableListOf<Coupon>()
    private val expiredCoupons = mutableListOf<Coupon>()

    /**
     * After any coupon response this holds exactly three entries: index 0 unused, 1 used, 2
     * expired. The indices match the type row positions.
     */
    private val couponCounts = mutableListOf<Int>()

    /**
     * Cleared only after a non-empty coupon list is grouped. Until then every resume repeats the
     * unbind, coupon and page requests. Afterwards resuming does not refresh.
     */
    private var autoLoad = true //是否需要自动请求数据

    override fun getDefaultBackgroundRes() = R.drawable.bg_my_coupon

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCouponBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initViews()
    }

    override fun onResume() {
        super.onResume()
        if(!ConfigManager.getUserBean().isMember()){
            MemberDelegate.openLoginIfNotHandled(this,false)
        }else if(autoLoad){
            // The unbind and page requests run concurrently. The coupon request is chained after
            // the unbind call finishes.
            unbindUserCoupon()
            requestPageElements()
        }

    }

    public fun requestPageElements(){
        val request = PageRequest("mbhbgs_gn")
        HttpClient.postJson(ApiEndpoints.pageUrl,request,object:BeanCallback<PageResponse>(PageResponse::class.java){
            override fun onSuccess(bean: PageResponse) {
                bean.page?.let {
                    it.extrecs?.let {
                        elementList = it
                        // The banner is shown only for a non-empty list. If page or extrecs is
                        // null, its visibility is left as it was.
                        if(elementList!=null&&elementList!!.isNotEmpty()){
                            val imageVA = elementList!![0].imageVA
                            GlideUtils.loadImage(imageVA,binding?.ivImage)
                            binding?.rfTop!!.visibility = View.VISIBLE
                        }else{
                            binding?.rfTop!!.visibility = View.GONE
                        }
                    }
                }
            }
        })
    }

    /**
     * 解绑会员优惠券
     */
    private fun unbindUserCoupon(){
        // requestCoupons runs from both onSuccess and onError, so coupons still load when the
        // unbind call fails.
        HttpClient.postJson(ApiEndpoints.unbindCouponUrl,MemberId(),object:BeanCallback<Response<*>>(Response::class.java){
            override fun onSuccess(bean: Response<*>) {
                Log.e(tag,"unbindUserCoupon onSuccess")
                requestCoupons()
            }

            override fun onError(e: Exception) {
                super.onError(e)
                Log.e(tag,"unbindUserCoupon onError"+e.message)
                requestCoupons()
            }
        })
    }

    private fun requestCoupons(){
        val couponRequest = MyCouponRequest()
        Log.e(tag, "MyCouponRequest" + Gson().toJson(couponRequest))
        HttpClient.postJson(ApiEndpoints.couponUserUrl,couponRequest,object:BeanCallback<CouponListResponse>(CouponListResponse::class.java){
            override fun onSuccess(bean: CouponListResponse) {
                Log.e(tag,Gson().toJson(bean))
                // A null or empty list gives three zero counts, so each type row shows 0. The
                // coupon list is not reset and autoLoad stays true.
                if(bean.list!=null&&bean.list.size>0){
                    Log.e(tag, "getCouponData" + Gson().toJson(bean))
                    val list = bean.list
                    groupCoupons(list)
                    autoLoad = false
                }else{
                    couponCounts.clear()
                    couponCounts.add(0)
                    couponCounts.add(0)
                    couponCounts.add(0)
                    typeAdapter!!.setItems(couponCounts)
                }
            }

            override fun onError(e: Exception) {
                super.onError(e)
                Log.e(tag,"onError"+e.message)
            }
        })
    }

    private fun groupCoupons(list:MutableList<Coupon>){
        unusedCoupons.clear()
        usedCoupons.clear()
        expiredCoupons.clear()
        for (i in list.indices) {
            // expireDate is compared against the current time in epoch milliseconds.
            val isExpired = list[i].expireDate < System.currentTimeMillis()
            // Branch order decides the group. Status 0 with a past expireDate skips this branch
            // and lands in expired. Status 1 stays used even if its date is past. Any other status
            // that is not expired is left out of every bucket.
            if (list[i].status == 0&&!isExpired) {
                unusedCoupons.add(list[i])
            }else if (1 == list[i].status) {
                usedCoupons.add(list[i])
            }else if(2==list[i].status||isExpired){
                expiredCoupons.add(list[i])
            }
        }
        couponCounts.clear()
        couponCounts.add(unusedCoupons.size)
        couponCounts.add(usedCoupons.size)
        couponCounts.add(expiredCoupons.size)
        typeAdapter!!.setItems(couponCounts)
        couponAdapter!!.setItems(unusedCoupons)
        // The 200 ms delay lets the type list lay out its rows before position 0 is looked up.
        binding?.rvCouponType?.postDelayed({
            val layoutManager: RecyclerView.LayoutManager? = binding?.rvCouponType!!.getLayoutManager()
            //设置左侧topItem的根据焦点
            val view = layoutManager!!.findViewByPosition(0)
            if(view!=null){
                binding?.rfTop?.nextFocusDownId = view.id
                view.isSelected = true
            }
            if(unusedCoupons.size>0){
                if(binding?.rvCouponType?.getChildAt(0)!=null){
                    // Runs only when the unused bucket has items. The first type row's id is
                    // passed to couponAdapter, then the list is redrawn.
                    couponAdapter!!.setFocusId(binding?.rvCouponType!!.getChildAt(0).id)
                    couponAdapter!!.notifyDataSetChanged()
                }
            }
        }, 200)
    }

    private fun initViews(){
        binding?.rfTop?.setOnClickListener {
            if(elementList!=null&&elementList!!.isNotEmpty()){
                navigator.skipByTypeValueRes(elementList!![0].eleType,elementList!![0].eleValue,ConfigManager.getProjectBean().resType)
                finish()
            }
        }
        // Built with null items. bindItem and onItemFocusChanged force non-null with !!, so items
        // must never contain null.
        typeAdapter = object :BaseNormalAdapter<Int>(this, null, false, false){
            override fun bindItem(holder: ViewHolder?, o: Int?, position: Int) {
                bindCouponType(holder!!, o!!, position)
            }
            override fun getItemLayoutId(viewType: Int): Int {
                return R.layout.item_recycler_coupon_type
            }

            override fun onItemFocusChanged(view: View?, o: Int?, position: Int, hasFocus: Boolean) {
                onTypeFocusChanged(view!!, o!!, position, hasFocus)
            }

            protected fun bindCouponType(holder: ViewHolder, i: Int, position: Int) {
                // A new id from SequenceGenerator is assigned on every bind, so focus links to
                // this row must be re-read from the live view, not cached.
                holder.itemView.id = SequenceGenerator.nextId()
                val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_title)
                val tvType = holder.itemView.findViewById<TextView>(R.id.tv_coupon_type)
                // For a count of 12 the text is "12张" (length 3). The 60 span covers 0 to 3, the
                // whole string, and the 36 span covers 2 to 3, the final character.
                val countText: String = i.toString() + "张"
                val spannable: Spannable = SpannableStringBuilder(countText)
                spannable.setSpan(
                    AbsoluteSizeSpan(60),
                    0,
                    countText.indexOf("张") + 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                spannable.setSpan(
                    AbsoluteSizeSpan(36),
                    countText.length - 1,
                    countText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                tvTitle.text = spannable
                // With a count of zero, pressing right keeps focus on the row itself. Otherwise
                // focus goes right to the coupon list.
                if (i == 0) {
                    holder.itemView.nextFocusRightId = holder.itemView.id
                } else {
                    holder.itemView.nextFocusRightId = binding?.rvCoupon!!.id
                }
                if (position == 0) {
                    tvType.setText(R.string.coupon_unuse)
                } else if (1 == position) {
                    tvType.setText(R.string.coupon_use)
                } else if (2 == position) {
                    tvType.setText(R.string.coupon_expired)
                }
            }

            protected fun onTypeFocusChanged(view: View, i: Int, position: Int, hasFocus: Boolean) {
                super.onItemFocusChanged(view, i, position, hasFocus)
                // Selection follows focus, so the active group row is highlighted.
                view.isSelected = hasFocus
                Log.e(simpleName, "hasFocus " + hasFocus + position)
                if (hasFocus) {
                    couponAdapter!!.setFocusId(view.id)
                    Log.e(
                        simpleName,
                        "rv_coupon_type setFoucusId" + view.id
                    )
                    if (position == 0) {
                        couponAdapter?.setItems(unusedCoupons)
                    } else if (1 == position) {
                        couponAdapter?.setItems(usedCoupons)
                    } else if (2 == position) {
                        couponAdapter?.setItems(expiredCoupons)
                    }
                    //有焦点时，延迟后获取视图是否存在，用来加载无数据视图的显示判断
                    binding?.rvCoupon?.postDelayed({
                        binding?.tvNoData?.visibility = if (binding?.rvCoupon
                                ?.getChildAt(0) != null
                        ) View.GONE else View.VISIBLE
                    }, 200)
                    //设置顶部入口向下的焦点控件
                    binding?.rfTop?.nextFocusDownId = binding?.rvCouponType?.layoutManager!!.getChildAt(position)!!.id
                }else {
                    // Posted so the check runs after focus has moved. If focus left the type list
                    // entirely, for example to a coupon, this row stays selected to mark the
                    // current group. If it moved to another type row, it stays deselected.
                    Handler().post {
                        if(binding?.rvCouponType!=null){
                            if(!binding?.rvCouponType!!.hasFocus()){
                                view.isSelected = true
                            }
                        }
                    }
                }
            }
        }
        binding?.rvCouponType?.layoutManager = LinearLayoutManager(this)
        binding?.rvCouponType?.adapter = typeAdapter

        couponAdapter = CouponAdapter(this,null,false,false)
        binding?.rvCoupon?.layoutManager = LinearLayoutManager(this)
        binding?.rvCoupon?.adapter = couponAdapter
        // Focusing a row the adapter reports as a bottom row scrolls to the explanation card. Any
        // other row scrolls back to the top.
        couponAdapter?.setOnItemFocusListener { view, o, position, hasFocus ->
            if (hasFocus) {
                if (couponAdapter!!.isBottomRow(position)) {
                    binding?.scrollView?.smoothScrollTo(0, binding?.cvExplain!!.top)
                } else {
                    binding?.scrollView?.smoothScrollTo(0, 0)
                }
            }
            // Whenever the coupon list has items, the banner's down focus is pointed at the first
            // laid-out coupon view.
            if (couponAdapter!!.itemCount != 0) binding?.rfTop?.nextFocusDownId = binding?.rvCoupon?.layoutManager!!.getChildAt(0)!!.id
        }
        couponAdapter!!.setOnItemClickListener { view, o, position ->
            if((o as Coupon).status==0){
                val pageRecord = createDefaultPageRecord()
                recorder.recordOnclick(pageRecord)
                navigator.openMemberOrder(2, null)
            }
        }
    }

}
