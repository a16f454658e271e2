/*
 * Binds the activity_prisazo_qr layout, rooted in a ConstraintLayout, to typed fields for its
 * images, QR code, rounded frame, a LinearLayout and its text views. Both inflate overloads end in
 * bind. bind checks each id in a fixed order and throws on the first one absent, naming it by
 * resource name. Only bind calls the private constructor, so every field of a returned binding
 * holds a view that was found.
 */
package com.brivetor.liyuanhang_ott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.liyuanhang_ott.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * View binding for activity_prisazo_qr. All fifteen children are required, including views from
 * lib_common and the roundview library.
 */
public final class ActivityPrisazoQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  /**
   * ivImage uses the lib_common RoundImageView type. The view at iv_image must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Bound as a LinearLayout, so a different container type at linearLayout5 fails the typed
   * lookup.
   */
  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final RoundedFrameLayout rfImageUrl;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrice2;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTips;

  private ActivityPrisazoQrBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull RoundImageView ivImage, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout linearLayout5, @NonNull RoundedFrameLayout rfImageUrl,
      @NonNull TextView textView, @NonNull TextView tvContent, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOriPrice,
      @NonNull TextView tvPrice, @NonNull TextView tvPrice2, @NonNull TextView tvReward,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivImage = ivImage;
    this.ivQrCode = ivQrCode;
    this.linearLayout5 = linearLayout5;
    this.rfImageUrl = rfImageUrl;
    this.textView = textView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOriPrice = tvOriPrice;
    this.tvPrice = tvPrice;
    this.tvPrice2 = tvPrice2;
    this.tvReward = tvReward;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, typed as ConstraintLayout so callers can use it without
    // casting.
    return rootView;
  }

  @NonNull
  public static ActivityPrisazoQrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes in the XML are ignored, and the caller
    // must set layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrisazoQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent before bind runs. A missing child then
    // throws after the view is already in parent. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_prisazo_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrisazoQrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // imageView2 is checked first, so if it is absent the exception names imageView2 even when
      // later views are also missing.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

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

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The id name has a capital U, rf_image_Url, and the layout must keep that exact spelling
      // for this R.id field to exist.
      id = R.id.rf_image_Url;
      // The type comes from tv.prisazo.cn.roundview. Replacing the view in the layout with a plain
      // FrameLayout would fail this cast.
      RoundedFrameLayout rfImageUrl = ViewBindings.findChildViewById(rootView, id);
      if (rfImageUrl == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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

      id = R.id.tv_ori_price;
      TextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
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

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityPrisazoQrBinding((ConstraintLayout) rootView, imageView2, ivImage, ivQrCode,
          linearLayout5, rfImageUrl, textView, tvContent, tvDate, tvName, tvNumber, tvOriPrice,
          tvPrice, tvPrice2, tvReward, tvTips);
    }
    // Runs only after a break, with id still holding the failed lookup's resource id.
    // getResourceName turns it into a package:type/entry string, such as one ending in
    // id/tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
