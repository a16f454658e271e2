/*
 * Binds order-history rows, filling in fields only for items that are OrderInfoHistoryVo. addItems
 * appends items and clearItems removes them all. A row is styled as a cancel button when the
 * seventh character of its product code is '1' and its status is 1. A click reports that same
 * condition to the registered OnCancelClickListener. Every row's member field shows one uid, read
 * from Storage when the adapter is created.
 */
package com.brivetor.lib_common.ui.member.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.channel.Storage;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.application.ActivityListManager;
import com.brivetor.lib_common.bean.vo.OrderInfoHistoryVo;
import com.brivetor.utils.DateUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ItemOrderHistoryLayoutAdapter<T> extends RecyclerView.Adapter<ItemOrderHistoryLayoutAdapter.ViewHolder> {
    private OnCancelClickListener cancelClickListener;
    /**
     * Final and owned by the adapter. addItems copies the given elements into it rather than
     * keeping the caller's list.
     */
    private final List<T> items = new ArrayList<>();
    private String letvUid ;
    {
        // The instance initializer runs once per adapter, so a uid changed later is not shown. It
        // falls back to an empty string when none is stored.
        letvUid = Storage.getString("letv_uid", "");
    }
    public void addItems(List<T> newList) {
        if (newList != null) {
            items.addAll(newList);
            if (items.size() > 0) {
                // After addAll, the new items start at the old size. For example, 3 existing items
                // plus 2 new ones give a size of 5, so the inserted range starts at 3 with a count
                // of 2. When both are zero, a full refresh is used instead.
                notifyItemRangeInserted(items.size() - newList.size(), newList.size());
            }
            else {
                notifyDataSetChanged();
            }
        }
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        // Items of any other type bind nothing, so their recycled views keep whatever they showed
        // before.
        T item = this.items.get(position);
        if (item instanceof OrderInfoHistoryVo) {
            OrderInfoHistoryVo order = (OrderInfoHistoryVo) item;

            viewHolder.nameText.setText(order.proName);

            if (!TextUtils.isEmpty(order.payTime)) {
                // payTime is read as epoch milliseconds and shown as a date only.
                long time = Long.parseLong(order.payTime);
                Date date = new Date(time);
                viewHolder.dateText.setText(DateUtil.formatDate(date, "yyyy-MM-dd"));
            } else {
                viewHolder.dateText.setText("");
            }

            // Price is in cents: 1990 becomes 19.9 and is shown as "19.90", and 5 is shown as
            // "0.05".
            String money = new DecimalFormat("0.00").format((order.price / 100.0f));
            viewHolder.moneyText.setText("￥" + money);
            // Index 6 is the seventh character, so product codes reaching this line need at least
            // seven characters.
            if(order.getProductCode().charAt(6) == '1' && order.status == 1){
                viewHolder.payWayText.setText("取消包月");
                viewHolder.payWayText.setBackground(ContextCompat.getDrawable(ActivityListManager.getInstance().currentActivity(),R.drawable.shape_bg_a_focus_blue_r_5));
            } else {
                viewHolder.payWayText.setText("");
                viewHolder.payWayText.setBackground(null);
            }
            viewHolder.statusText.setText(order.getOrderStatusStr());
            viewHolder.memberText.setText(letvUid);
            // A null total day count is shown as zero days.
            viewHolder.totalDayText.setText(order.getTotalDay() == null?"0天":order.getTotalDay()+"天");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at the click-time adapter position, not the bound position,
                    // so rows that moved since binding report the right order. Clicks while the
                    // position is NO_POSITION are ignored.
                    if(cancelClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION){
                        cancelClickListener.onCancelClick(((OrderInfoHistoryVo) items.get(viewHolder.getAdapterPosition())).getProductCode().charAt(6) == '1' && ((OrderInfoHistoryVo) items.get(viewHolder.getAdapterPosition())).getStatus() == 1);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_order_history_layout, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected static class ViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout recordLayout;
        private final TextView memberText;
        private final TextView dateText;
        private final TextView nameText;
        private final TextView moneyText;
        private final TextView payWayText;
        private final TextView statusText;
        private final TextView totalDayText;

        ViewHolder(View view) {
            super(view);
            recordLayout = view.findViewById(R.id.record_ll);
            memberText = view.findViewById(R.id.tv_member);
            dateText = view.findViewById(R.id.tv_date);
            nameText = view.findViewById(R.id.tv_name);
            moneyText = view.findViewById(R.id.tv_money);
            payWayText = view.findViewById(R.id.tv_pay_way);
            statusText = view.findViewById(R.id.tv_status);
            totalDayText = view.findViewById(R.id.tv_total_day);
        }
    }
    public interface OnCancelClickListener{
        void onCancelClick(boolean isCancelAutoMonth);
    }


    /**
     * Holds a single listener; a later call replaces the earlier one.
     */
    public void setOnCancelClickListener(OnCancelClickListener cancelClickListener) {
        this.cancelClickListener = cancelClickListener;
    }
}
