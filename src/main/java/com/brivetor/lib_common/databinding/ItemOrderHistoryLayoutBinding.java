/*
 * Exposes the seven text views of item_order_history_layout under its LinearLayout root, which is
 * also published as container. Views come either from an inflate overload, which inflates the
 * layout and forwards to bind, or from a view the caller already has, passed straight to bind.
 * bind checks every id in turn and either returns a fully filled binding or throws, so every
 * public field is non-null on any instance.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemOrderHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same instance as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotalDay;

  private ItemOrderHistoryLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView tvDate, @NonNull TextView tvMember,
      @NonNull TextView tvMoney, @NonNull TextView tvName, @NonNull TextView tvPayWay,
      @NonNull TextView tvStatus, @NonNull TextView tvTotalDay) {
    this.rootView = rootView;
    this.container = container;
    this.tvDate = tvDate;
    this.tvMember = tvMember;
    this.tvMoney = tvMoney;
    this.tvName = tvName;
    this.tvPayWay = tvPayWay;
    this.tvStatus = tvStatus;
    this.tvTotalDay = tvTotalDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent supplies layout params, and the manual addView attaches
    // when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_order_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderHistoryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs first, so a root of another type throws ClassCastException before any child
      // is looked up.
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order is tv_date, tv_member, tv_money, tv_name, tv_pay_way, tv_status,
      // tv_total_day. For a layout lacking tv_money and tv_status, id holds R.id.tv_money at the
      // break, and only that name ends up in the exception.
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_total_day;
      TextView tvTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDay == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new ItemOrderHistoryLayoutBinding((LinearLayout) rootView, container, tvDate,
          tvMember, tvMoney, tvName, tvPayWay, tvStatus, tvTotalDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
