package com.brivetor.lib_common.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common._base.adapter.BaseNormalAdapter;
import com.brivetor.lib_common._base.adapter.ViewHolder;
import com.brivetor.lib_common.bean.Coupon;
import com.brivetor.utils.DateUtil;

import java.util.Date;
import java.util.List;

/**
 * The member's coupons of one kind (unused, used, expired): name, value in yuan (price is in
 * cents), the least order it applies to, its expiry and the days left; left of each row is the
 * focused kind tab.
 */
public class CouponAdapter extends BaseNormalAdapter<Coupon> {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private int focusId = -1;

    public CouponAdapter(Context context, List<Coupon> items, boolean isLoadMore, boolean focusScaleEnabled) {
        super(context, items, isLoadMore, focusScaleEnabled);
    }

    /** The tab that focus goes back to from any row. */
    public void setFocusId(int id) {
        focusId = id;
    }

    public boolean isBottomRow(int position) {
        return position == getItemCount() - 1;
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        return R.layout.item_recycler_coupon;
    }

    @Override
    protected void bindItem(ViewHolder holder, Coupon coupon, int position) {
        Context context = holder.itemView.getContext();
        holder.itemView.setNextFocusLeftId(focusId);
        holder.setTextValue(R.id.tv_name, coupon.getCouponName());
        holder.setTextValue(R.id.tv_price, context.getString(R.string.coupon_price, coupon.getPrice() / 100f));
        holder.setTextValue(R.id.tv_coupon_tips, coupon.getOverPrice() > 0
                ? context.getString(R.string.coupon_over_price, coupon.getOverPrice() / 100f) : "");
        holder.setTextValue(R.id.tv_coupon_time, context.getString(R.string.coupon_valid_until,
                DateUtil.formatDate(new Date(coupon.getExpireDate()), DateUtil.datePattern)));
        long daysLeft = (coupon.getExpireDate() - System.currentTimeMillis() + DAY - 1) / DAY;
        TextView leftTime = holder.findView(R.id.tv_coupon_left_time);
        leftTime.setText(coupon.getStatus() == 0 && daysLeft > 0 ? context.getString(R.string.coupon_days_left, daysLeft) : "");
        holder.setTextResource(R.id.tv_use, coupon.getStatus() == 1 ? R.string.coupon_use
                : coupon.getStatus() == 0 && daysLeft > 0 ? R.string.coupon_go_use : R.string.coupon_expired);
    }
}
