/*
 * Binds membership product rows for a pay screen. Each row's shown price comes from the product's
 * base price, a matching sale-ratio entry and the user's VIP status, with an optional coupon hint
 * added after that. Setting priceSaleInfoList or couponList rebinds every row, so either list can
 * arrive after the products. bindItem sends recognised product codes to bindPrice, which calls the
 * discount helpers and findBestCouponIndex. It also wires focus styling and a click that, for
 * codes whose seventh character is '1', sets payMaskHidden and rebinds so that the focused row
 * shows its rule panel.
 */
package com.brivetor.lib_letv.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.brivetor.lib_common.R
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter
import com.brivetor.lib_common._base.adapter.ViewHolder
import com.brivetor.lib_letv.bean.CouponVoBean
import com.brivetor.lib_letv.bean.PriceSaleInfoBean
import com.brivetor.lib_letv.bean.ProductListBean
import com.brivetor.utils.NumberUtils
import com.brivetor.lib_common.constant.ConfigManager
import kotlin.math.abs

class LetvPayAdapter(context: Context, dataList: List<ProductListBean>?, isOpenLoadMore: Boolean) : BaseNormalAdapter<ProductListBean>(context, dataList, isOpenLoadMore) {
    /**
     * 价格优惠信息
     */
    @SuppressLint("NotifyDataSetChanged")
    var priceSaleInfoList: List<PriceSaleInfoBean>? = null
        set(value) {
            field = value
            // Rebinds every row so that prices and coupon hints are recomputed from the new list.
            notifyDataSetChanged()
        }

    /**
     * 优惠券列表
     */
    @SuppressLint("NotifyDataSetChanged")
    var couponList: List<CouponVoBean>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Item 监听回调
     */
    var listener: PayItemListener? = null

    /**
     * Set on the first qualifying click and never cleared in this adapter. While it is true,
     * bindItem shows rule_ll on a focused row whose code qualifies.
     */
    private var payMaskHidden: Boolean = false

    val isPayMaskHidden: Boolean
        get() = payMaskHidden

    /**
     * 根据原价和一级销售比例，计算折扣后的价格。
     * originPrice 原价（字符串）
     * sales 销售比例，如"0.5"表示5折
     */
    private fun calcDiscountPrice(originPrice: String, sales: String): String {
        // 按规则计算实际售价，并按金额区间进行展示格式化。
        val afterPrice = NumberUtils.mul(
            NumberUtils.toDouble(originPrice, 0.0),
            NumberUtils.toDouble(sales, 0.0)
        )
        // For example, 30 × 0.5 = 15. An unparsable price or ratio becomes 0.0, so the result is
        // 0.00.
        return formatDiscountPrice(afterPrice)
    }

    /**
     * 根据原价、一级销售比例和二级销售比例，计算折扣后的价格。
     * originPrice 原价（字符串）
     * sales 一级销售比例
     * secondSales 二级销售比例
     */
    private fun calcDiscountPriceWithSecond(originPrice: String, sales: String, secondSales: String): String {
        // 复用同一套金额区间格式化逻辑，仅在折扣链条上增加二级销售比例。
        val originPriceDouble = NumberUtils.toDouble(originPrice, 0.0)
        val salesDouble = NumberUtils.toDouble(sales, 0.0)
        val secondSalesDouble = NumberUtils.toDouble(secondSales, 0.0)

        // The two ratios are applied in turn, so 40 × 0.5 × 0.8 = 16, which is shown with no
        // decimals.
        val afterPrice = NumberUtils.mul(NumberUtils.mul(originPriceDouble, salesDouble), secondSalesDouble)
        return formatDiscountPrice(afterPrice)
    }

    /**
     * Prices of 10 or more are shown with no decimals, prices below 0.1 with two and the rest
     * with one.
     */
    private fun formatDiscountPrice(afterPrice: Double): String {
        // NaN fails all three tests and falls through to "0". For example, 15.4 is shown with no
        // decimals, 0.05 with two places and 3.25 with one.
        return if (afterPrice >= 10) {
            NumberUtils.roundDoubleToStr(afterPrice, 0)
        } else if (afterPrice < 0.1) {
            NumberUtils.roundDoubleToStr(afterPrice, 2)
        } else if (afterPrice < 10.0) {
            NumberUtils.roundDoubleToStr(afterPrice, 1)
        } else "0"
    }

    /**
     * 在优惠券列表中寻找最匹配的券索引（优先匹配门槛接近实付价的券）。
     * lst      优惠券列表
     * afterPrice 当前实付价（字符串）
     * @return 最匹配券的索引，异常时返回 -1
     */
    private fun findBestCouponIndex(lst: List<CouponVoBean>, afterPrice: String): Int {
        try {
            // 第一步：从头找第一张“可用且门槛不大于实付价”的券，作为比较基线。
            var index = -1
            // If no available coupon meets the threshold, index stays -1. No difference is below
            // ser = 0, so the search below keeps it and -1 is returned.
            var ser = 0.0
            val afterPriceValue = NumberUtils.toDouble(afterPrice, 0.0)

            for (i in lst.indices) {
                if (lst[i].status == 0) {
                    // overPrice is divided by 100 before the comparison, so 2000 becomes a
                    // threshold of 20.0.
                    val overPriceValue = NumberUtils.div(lst[i].overPrice, 100.0)
                    if (afterPriceValue >= overPriceValue) {
                        ser = abs(NumberUtils.sub(afterPriceValue, overPriceValue))
                        index = i
                        break
                    }
                }
            }

            // 第二步：遍历后续的券，挑出“与实付价差值更小”的券（贴近实付价）。
            for (i in index + 1..<lst.size) {
                val overPriceValue = NumberUtils.div(lst[i].overPrice, 100.0)
                if (lst[i].status == 0 && afterPriceValue >= overPriceValue) {
                    val tmp = abs(NumberUtils.sub(afterPriceValue, overPriceValue))
                    // Strict less-than keeps the earlier coupon on a tie. Example: price 25 with
                    // available thresholds 10 and then 20 (overPrice 1000, 2000); the first loop
                    // picks index 0 with gap 15, and this loop replaces it with index 1, gap 5.
                    if (tmp < ser) {
                        index = i
                        ser = tmp
                    }
                }
            }
            return index
        } catch (e: Exception) {
            // Any exception from the list or from NumberUtils is reported as no match.
            return -1
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPrice(holder: ViewHolder, month: String, productCode: String, bean: ProductListBean) {
        // 默认展示原价，后续再叠加 VIP/非VIP 的会员价与优惠价。
        var price = bean.price
        // Every view is reset first because holders are reused, so a row without a matching sale
        // entry shows its base price and empty labels.
        holder.itemView.findViewById<TextView>(R.id.item_month_tv).text = month
        holder.itemView.findViewById<TextView>(R.id.item_price_tv).text = price
        holder.itemView.findViewById<TextView>(R.id.item_discount_tv).text = ""
        holder.itemView.findViewById<TextView>(R.id.item_month_describe_tv).text = ""

        // 根据当前商品编码匹配对应的优惠配置，并按用户身份应用不同售价。
        val priceSaleInfoList = priceSaleInfoList
        // Read into a local so the nullable mutable property can be smart-cast.
        if (priceSaleInfoList != null && priceSaleInfoList.isNotEmpty()) {
            // Only the first entry whose productCode equals this row's code is used.
            val priceSaleInfoBean = priceSaleInfoList.firstOrNull { TextUtils.equals(it.productCode, productCode) }

            if (priceSaleInfoBean != null) {
                // VIP users get sales × secondSales when secondSales is set, else sales alone.
                // Other users get touristSales if set, else sales. When the chosen ratio is empty
                // the base price string stays unchanged. For example, a non-VIP user with
                // touristSales "0.6" on price 50 sees 30.
                if (ConfigManager.getUserBean().isVIP) {
                    if (TextUtils.isEmpty(priceSaleInfoBean.secondSales)) {
                        if (!TextUtils.isEmpty(priceSaleInfoBean.sales)) price = calcDiscountPrice(price, priceSaleInfoBean.sales)
                    } else {
                        price = calcDiscountPriceWithSecond(price, priceSaleInfoBean.sales, priceSaleInfoBean.secondSales)
                    }
                } else {
                    if (TextUtils.isEmpty(priceSaleInfoBean.touristSales)) {
                        if (TextUtils.isEmpty(priceSaleInfoBean.sales)) {
                            // 这里不做任何处理
                        } else {
                            price = calcDiscountPrice(price, priceSaleInfoBean.sales)
                        }
                    } else {
                        price = calcDiscountPrice(price, priceSaleInfoBean.touristSales)
                    }
                }

                holder.itemView.findViewById<TextView>(R.id.item_price_tv).text = price
                // The 折 label always comes from sales × 10, whichever ratio set the price: sales
                // 0.85 gives 8.5 before rounding to two places.
                val zhekou = NumberUtils.mul(NumberUtils.toDouble(priceSaleInfoBean.sales, 0.0), 10.0)
                holder.itemView.findViewById<TextView>(R.id.item_discount_tv).text = NumberUtils.roundDoubleToStr(zhekou, 2) + "折"
                holder.itemView.findViewById<TextView>(R.id.item_month_describe_tv).text = priceSaleInfoBean.des
            }
        }

        // Coupons are considered only for continueType 0, and they are matched against the already
        // discounted price string.
        if (bean.continueType == 0 && !couponList.isNullOrEmpty()) {
            // 在已知会员价的基础上，再按“可用 + 门槛最接近实付价”规则选择优惠券。
            val index = findBestCouponIndex(couponList!!, price)
            val priceDouble = NumberUtils.toDouble(price, 0.0)

            // 仅当券门槛不高于当前实付价时，才展示“优惠后价格”提示文案。
            if (index >= 0 && priceDouble >= NumberUtils.div(couponList!![index].overPrice, 100.0)) {
                val coupon = NumberUtils.div(couponList!![index].price, 100.0)
                val couponText = NumberUtils.formatPrice(coupon)
                // Example: price "25" and a coupon price of 500 give a 5.0 reduction and an
                // after-coupon price of 20. A reduction equal to or above the price shows no hint.
                val afterPrice = NumberUtils.sub(NumberUtils.toDouble(price, 0.0), coupon)

                if (afterPrice > 0.0) {
                    // This text replaces the 折 label set above.
                    holder.itemView.findViewById<TextView>(R.id.item_discount_tv).visibility = View.VISIBLE
                    val afterPriceText = NumberUtils.roundDoubleToStr(afterPrice, 2)
                    holder.itemView.findViewById<TextView>(R.id.item_discount_tv).text = "代金券可减${couponText}元，券后${afterPriceText}元"
                }
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun bindItem(holder: ViewHolder, bean: ProductListBean?, position: Int) {
        if (bean != null) {
            // Set for every non-null bean, whatever its code. Assigning the strike-through flag
            // replaces all other paint flags on that view.
            holder.itemView.findViewById<TextView>(R.id.item_origin_price_tv).text = "原价" + bean.price + "元"
            holder.itemView.findViewById<TextView>(R.id.item_origin_price_tv).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            // Codes not listed here skip bindPrice, so their month, price and discount views keep
            // whatever an earlier bind set.
            when (bean.productCode) {
                // 不同套餐编码映射到对应档位名称，并调用统一的价格绑定逻辑。
                "ylhbad0030" -> bindPrice(holder, "${bean.month}个月", "ylhbad0030", bean)
                "ylhbad0090" -> bindPrice(holder, "${bean.month}个月", "ylhbad0090", bean)
                "ylhbad0180" -> bindPrice(holder, "${bean.month}个月", "ylhbad0180", bean)
                "ylhbad0360" -> bindPrice(holder, "${bean.month}个月", "ylhbad0360", bean)
                "ylhbad0792" -> bindPrice(holder, "${bean.month}个月", "ylhbad0792", bean)
                "ylhbad1025" -> bindPrice(holder, "连续包月", "ylhbad1025", bean)
            }
            // 同步当前选中态到视图。
            holder.itemView.isSelected = bean.isSelected
        }

        // 以下代码通过焦点变化处理的UI效果的绘制
        if (payMaskHidden && holder.itemView.hasFocus() && bean != null && bean.productCode.length >= 7 && bean.productCode[6] == '1') {
            // 支付遮罩已隐藏且当前项持有焦点时展示规则说明。
            holder.itemView.findViewById<View>(R.id.rule_ll).visibility = View.VISIBLE
        } else {
            // rule_ll is shown only when the mask is hidden, the row already has focus at bind
            // time and the code's seventh character is '1'. Every other case hides it, including
            // codes shorter than seven characters.
            holder.itemView.findViewById<View>(R.id.rule_ll).visibility = View.GONE
        }

        // Each bind replaces the listener, which captures this bind's bean. Gaining focus never
        // shows rule_ll; that happens only through the rebind after a qualifying click.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 获取焦点：回调监听器，并切换为聚焦态样式。
                val itemPrice = holder.itemView.findViewById<TextView>(R.id.item_price_tv).text.toString()
                // Passes the price text as currently shown, so it includes any discount applied by
                // bindPrice.
                listener?.onItemSelected(itemPrice, bean, holder.itemView)
                holder.itemView.findViewById<View>(R.id.content_ll).setBackgroundResource(R.drawable.letv_bg_1)
                holder.itemView.findViewById<TextView>(R.id.item_month_tv).setTextColor(context.resources.getColor(R.color.color_493300))
                holder.itemView.findViewById<TextView>(R.id.item_price_tv).setTextColor(context.resources.getColor(R.color.color_493300))
                holder.itemView.findViewById<TextView>(R.id.unit_tip).setTextColor(context.resources.getColor(R.color.color_493300))
                holder.itemView.findViewById<TextView>(R.id.item_month_describe_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(R.id.item_origin_price_tv).visibility = View.VISIBLE
                holder.itemView.findViewById<View>(R.id.arrow_right_iv).visibility = View.VISIBLE
            } else {
                // 失去焦点：恢复非聚焦态样式，隐藏描述、原价等辅助信息。
                holder.itemView.findViewById<View>(R.id.content_ll).setBackgroundResource(R.drawable.letv_bg_2)
                holder.itemView.findViewById<TextView>(R.id.item_month_tv).setTextColor(context.resources.getColor(R.color.color_E9BF84))
                holder.itemView.findViewById<TextView>(R.id.item_price_tv).setTextColor(context.resources.getColor(R.color.color_E9BF84))
                holder.itemView.findViewById<TextView>(R.id.unit_tip).setTextColor(context.resources.getColor(R.color.color_E9BF84))
                holder.itemView.findViewById<TextView>(R.id.item_month_describe_tv).visibility = View.GONE
                holder.itemView.findViewById<TextView>(R.id.item_origin_price_tv).visibility = View.GONE
                holder.itemView.findViewById<View>(R.id.arrow_right_iv).visibility = View.INVISIBLE

                if (bean != null && bean.productCode.length >= 7)
                    if (bean.productCode[6] == '1')
                        holder.itemView.findViewById<View>(R.id.rule_ll).visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener {
            // Only non-null beans whose code has '1' as its seventh character react, and all other
            // rows ignore the click.
            if (bean == null || bean.productCode.length < 7 || bean.productCode[6] != '1') {
                return@setOnClickListener
            }
            // 编码第 7 位为 '1' 的商品，点击后隐藏支付码遮罩并刷新列表。
            payMaskHidden = true
            listener?.hideQrCodePayMask(holder.itemView)
            // Rebinding all rows lets the focused row pass the rule_ll check now that
            // payMaskHidden is true.
            notifyDataSetChanged()
        }
    }

    override fun getItemLayoutId(viewType: Int): Int {
        // Every view type uses the same layout.
        return R.layout.item_open_vip_layout
    }

    interface PayItemListener {
        /**
         * bean is the row's ProductListBean, or null when the row had none.
         */
        fun onItemSelected(itemPrice: String?, bean: Any?, itemView: View)

        fun hideQrCodePayMask(itemView: View)
    }
}
