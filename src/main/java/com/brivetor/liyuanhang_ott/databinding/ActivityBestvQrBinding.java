/*
 * Binds the activity_bestv_qr layout. inflate turns the layout into views and hands the root to
 * bind. bind looks up the QR image and the price text and wraps them together with the
 * RelativeLayout root. A binding exists only after every required child was found, so its public
 * fields are never null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.liyuanhang_ott.R;

public final class ActivityBestvQrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvPrice;

  private ActivityBestvQrBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBestvQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBestvQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build layout params, and the view is
    // added afterwards only on request. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bestv_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBestvQrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      // findChildViewById searches below rootView, not rootView itself.
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityBestvQrBinding((RelativeLayout) rootView, ivQrCode, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
