/*
 * Connects the views of the activity_letv_buy_vip_layout layout to typed public fields, one for
 * each child view with an ID. Either inflate method loads the layout and passes its root to bind.
 * bind looks up every required child in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws, naming the first ID that was not found. After that, callers
 * reach the views through the fields and reach the root through getRoot.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;

public final class ActivityLetvBuyVipLayoutBinding implements ViewBinding {
  /**
   * Holds the view that was passed to bind, cast to RelativeLayout, and getRoot returns it; the
   * fields below are all descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final TextView buyInfoTv;

  @NonNull
  public final TextView companyTv;

  @NonNull
  public final ImageView headIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final ImageView openVipBgIv;

  @NonNull
  public final RecommendTvRecyclerViewFocusCenter priceRv;

  @NonNull
  public final RelativeLayout qrCodeRl;

  @NonNull
  public final RelativeLayout qrRl;

  @NonNull
  public final TextView ruleDesTv;

  @NonNull
  public final TextView serviceProtocolTv;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final TextView vipDateDesTv;

  @NonNull
  public final TextView vipNameTv;

  @NonNull
  public final ImageView wechatPayIcon;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a view, so no field
   * of a constructed binding is ever null.
   */
  private ActivityLetvBuyVipLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView alipayIcon, @NonNull TextView buyInfoTv, @NonNull TextView companyTv,
      @NonNull ImageView headIcon, @NonNull ImageView ivQrCode, @NonNull TextView numTv,
      @NonNull ImageView openVipBgIv, @NonNull RecommendTvRecyclerViewFocusCenter priceRv,
      @NonNull RelativeLayout qrCodeRl, @NonNull RelativeLayout qrRl, @NonNull TextView ruleDesTv,
      @NonNull TextView serviceProtocolTv, @NonNull TextView tvPrice, @NonNull TextView unitTv,
      @NonNull TextView vipDateDesTv, @NonNull TextView vipNameTv,
      @NonNull ImageView wechatPayIcon) {
    this.rootView = rootView;
    this.alipayIcon = alipayIcon;
    this.buyInfoTv = buyInfoTv;
    this.companyTv = companyTv;
    this.headIcon = headIcon;
    this.ivQrCode = ivQrCode;
    this.numTv = numTv;
    this.openVipBgIv = openVipBgIv;
    this.priceRv = priceRv;
    this.qrCodeRl = qrCodeRl;
    this.qrRl = qrRl;
    this.ruleDesTv = ruleDesTv;
    this.serviceProtocolTv = serviceProtocolTv;
    this.tvPrice = tvPrice;
    this.unitTv = unitTv;
    this.vipDateDesTv = vipDateDesTv;
    this.vipNameTv = vipNameTv;
    this.wechatPayIcon = wechatPayIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetvBuyVipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent without attaching, so the root is inflated without layout params
    // generated from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetvBuyVipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the call returns the layout's own root instead of the parent; the
    // parent is still used to build the root's layout params. When attachToParent is true, parent
    // must be non-null, or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_letv_buy_vip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetvBuyVipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup records its ID before searching, so that id holds the failing ID when the block
    // is left. For example, if buy_info_tv and wechat_pay_icon are both absent, the search stops
    // at buy_info_tv and only that one is reported.
    missingId: {
      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.buy_info_tv;
      TextView buyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (buyInfoTv == null) {
        break missingId;
      }

      id = R.id.company_tv;
      TextView companyTv = ViewBindings.findChildViewById(rootView, id);
      if (companyTv == null) {
        break missingId;
      }

      id = R.id.head_icon;
      ImageView headIcon = ViewBindings.findChildViewById(rootView, id);
      if (headIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.num_tv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.open_vip_bg_iv;
      ImageView openVipBgIv = ViewBindings.findChildViewById(rootView, id);
      if (openVipBgIv == null) {
        break missingId;
      }

      id = R.id.price_rv;
      // The result is cast to the custom RecyclerView subclass on assignment, so a view with this
      // ID of any other class throws ClassCastException here instead of the missing-view error.
      RecommendTvRecyclerViewFocusCenter priceRv = ViewBindings.findChildViewById(rootView, id);
      if (priceRv == null) {
        break missingId;
      }

      id = R.id.qr_code_rl;
      RelativeLayout qrCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRl == null) {
        break missingId;
      }

      id = R.id.qr_rl;
      RelativeLayout qrRl = ViewBindings.findChildViewById(rootView, id);
      if (qrRl == null) {
        break missingId;
      }

      id = R.id.rule_des_tv;
      TextView ruleDesTv = ViewBindings.findChildViewById(rootView, id);
      if (ruleDesTv == null) {
        break missingId;
      }

      id = R.id.service_protocol_tv;
      TextView serviceProtocolTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceProtocolTv == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.unit_tv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.vip_date_des_tv;
      TextView vipDateDesTv = ViewBindings.findChildViewById(rootView, id);
      if (vipDateDesTv == null) {
        break missingId;
      }

      id = R.id.vip_name_tv;
      TextView vipNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vipNameTv == null) {
        break missingId;
      }

      id = R.id.wechat_pay_icon;
      ImageView wechatPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatPayIcon == null) {
        break missingId;
      }

      // The root is cast only after all seventeen lookups have passed, so a root that is not a
      // RelativeLayout fails here with ClassCastException even when every child is present.
      return new ActivityLetvBuyVipLayoutBinding((RelativeLayout) rootView, alipayIcon, buyInfoTv,
          companyTv, headIcon, ivQrCode, numTv, openVipBgIv, priceRv, qrCodeRl, qrRl, ruleDesTv,
          serviceProtocolTv, tvPrice, unitTv, vipDateDesTv, vipNameTv, wechatPayIcon);
    }
    // Turns the numeric ID into its full resource name, of the form package:id/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
