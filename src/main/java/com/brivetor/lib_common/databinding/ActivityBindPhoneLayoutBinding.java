/*
 * Wraps the views of the activity_bind_phone_layout layout in one holder whose fields are final.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up five
 * required child views by ID in a fixed order inside a labeled block. The first ID that finds
 * nothing ends the block, and its resource name goes into a NullPointerException. Callers can
 * either inflate a new tree or call bind on a root they already have, which must be a
 * ConstraintLayout.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActivityBindPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final FrameLayout qrContainer;

  @NonNull
  public final TextView wxDescText;

  @NonNull
  public final TextView qrHintText;

  private ActivityBindPhoneLayoutBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView qrImage,
      @NonNull ImageView titleImage, @NonNull FrameLayout qrContainer,
      @NonNull TextView wxDescText, @NonNull TextView qrHintText) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.qrImage = qrImage;
    this.titleImage = titleImage;
    this.qrContainer = qrContainer;
    this.wxDescText = wxDescText;
    this.qrHintText = qrHintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when a parent is given, keeps the returned view as the inflated
    // root; LayoutInflater would return the parent when attaching, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_bind_phone_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any missing ID is reported.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Each step writes its ID into id before searching, so breaking out leaves id at the first
    // view not found. For example, if bind_phone_qr_iv exists but iv_bind_title does not, the
    // error names iv_bind_title and the last three IDs are never searched.
    missingId: {
      id = R.id.bind_phone_qr_iv;
      ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
      if (qrImage == null) {
        break missingId;
      }

      id = R.id.iv_bind_title;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.ll_qr_container;
      FrameLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.tvBindWxDesc;
      TextView wxDescText = ViewBindings.findChildViewById(rootView, id);
      if (wxDescText == null) {
        break missingId;
      }

      id = R.id.tv_qr_hint;
      TextView qrHintText = ViewBindings.findChildViewById(rootView, id);
      if (qrHintText == null) {
        break missingId;
      }

      return new ActivityBindPhoneLayoutBinding((ConstraintLayout) rootView, rootLayout, qrImage,
          titleImage, qrContainer, wxDescText, qrHintText);
    }
    // Converts the numeric ID to its package:type/entry resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
