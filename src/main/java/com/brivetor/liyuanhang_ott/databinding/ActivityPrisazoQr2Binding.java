/*
 * Binds the activity_prisazo_qr2 layout, under a ConstraintLayout root, to typed fields for its
 * images, info container and text views. Both inflate overloads end in bind, so every entry point
 * applies the same checks. bind looks up each id in a fixed order, stops at the first one not
 * found and reports it by resource name. When all are found it builds the binding through the
 * private constructor, the only way to create one.
 */
package com.brivetor.liyuanhang_ott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.liyuanhang_ott.R;

/**
 * View binding for activity_prisazo_qr2. All eleven children are required, and any that are absent
 * make bind throw.
 */
public final class ActivityPrisazoQr2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivImage must be a RoundImageView from lib_common; a plain ImageView at iv_image makes the
   * typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * rlInfo is bound as a RelativeLayout, so changing that container's type in the layout must be
   * matched here, or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityPrisazoQr2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivQrCode, @NonNull RelativeLayout rlInfo,
      @NonNull TextView textView, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice,
      @NonNull TextView tvPrice2, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.rlInfo = rlInfo;
    this.textView = textView;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrisazoQr2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes from the XML are ignored, and the
    // caller must supply layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrisazoQr2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; the view is inflated unattached and added to
    // the parent before bind runs.
    View root = inflater.inflate(R.layout.activity_prisazo_qr2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrisazoQr2Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the exception names the
      // first one, iv_image before iv_qr_code and so on.
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rl_info;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price2;
      TextView tvPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice2 == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when no lookup failed; the root cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityPrisazoQr2Binding((ConstraintLayout) rootView, ivImage, ivQrCode, rlInfo,
          textView, tvDate, tvName, tvNumber, tvOriginalPrice, tvPrice, tvPrice2, tvTips);
    }
    // getResourceName gives the full name in package:type/entry form, such as a name ending in
    // id/tv_tips, so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
