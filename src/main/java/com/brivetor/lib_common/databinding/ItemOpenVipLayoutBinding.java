/*
 * Gives typed fields for the ten views of item_open_vip_layout: a RelativeLayout root that also
 * serves as container, plus an arrow image, two LinearLayouts and six text views. Construction
 * always goes through bind, either directly or after an inflate overload has created the view
 * tree. bind looks up children one at a time in a fixed order and stops at the first absent id, so
 * an incomplete layout never yields a partly filled binding.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemOpenVipLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowRightIv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView itemDiscountTv;

  @NonNull
  public final TextView itemMonthDescribeTv;

  @NonNull
  public final TextView itemMonthTv;

  @NonNull
  public final TextView itemOriginPriceTv;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot; it is taken from the root, not
   * found by id.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView itemPriceTv;

  @NonNull
  public final LinearLayout ruleLl;

  @NonNull
  public final TextView unitTip;

  private ItemOpenVipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowRightIv, @NonNull LinearLayout contentLl,
      @NonNull TextView itemDiscountTv, @NonNull TextView itemMonthDescribeTv,
      @NonNull TextView itemMonthTv, @NonNull TextView itemOriginPriceTv,
      @NonNull RelativeLayout container, @NonNull TextView itemPriceTv,
      @NonNull LinearLayout ruleLl, @NonNull TextView unitTip) {
    this.rootView = rootView;
    this.arrowRightIv = arrowRightIv;
    this.contentLl = contentLl;
    this.itemDiscountTv = itemDiscountTv;
    this.itemMonthDescribeTv = itemMonthDescribeTv;
    this.itemMonthTv = itemMonthTv;
    this.itemOriginPriceTv = itemOriginPriceTv;
    this.container = container;
    this.itemPriceTv = itemPriceTv;
    this.ruleLl = ruleLl;
    this.unitTip = unitTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent, when given, only provides layout
    // params. Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_open_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenVipLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order arrow_right_iv, content_ll, item_discount_tv,
      // item_month_describe_tv, item_month_tv, item_origin_price_tv, item_price_tv, rule_ll,
      // unit_tip. If both item_month_tv and unit_tip are absent, only item_month_tv is reported,
      // because the break leaves at the first failure.
      id = R.id.arrow_right_iv;
      ImageView arrowRightIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightIv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.item_discount_tv;
      TextView itemDiscountTv = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountTv == null) {
        break missingId;
      }

      id = R.id.item_month_describe_tv;
      TextView itemMonthDescribeTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMonthDescribeTv == null) {
        break missingId;
      }

      id = R.id.item_month_tv;
      TextView itemMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (itemMonthTv == null) {
        break missingId;
      }

      id = R.id.item_origin_price_tv;
      TextView itemOriginPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemOriginPriceTv == null) {
        break missingId;
      }

      // The root cast sits between the sixth and seventh lookups, so a root that is not a
      // RelativeLayout throws ClassCastException only after the first six children were found.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.item_price_tv;
      TextView itemPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (itemPriceTv == null) {
        break missingId;
      }

      id = R.id.rule_ll;
      LinearLayout ruleLl = ViewBindings.findChildViewById(rootView, id);
      if (ruleLl == null) {
        break missingId;
      }

      id = R.id.unit_tip;
      TextView unitTip = ViewBindings.findChildViewById(rootView, id);
      if (unitTip == null) {
        break missingId;
      }

      return new ItemOpenVipLayoutBinding((RelativeLayout) rootView, arrowRightIv, contentLl,
          itemDiscountTv, itemMonthDescribeTv, itemMonthTv, itemOriginPriceTv, container,
          itemPriceTv, ruleLl, unitTip);
    }
    // Only reached through a break, when id holds the failing lookup's id; getResourceName turns
    // it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
