/*
 * Connects the two_image_view layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up each required child by id and returns a binding that holds them.
 * bind stops at the first child it cannot find and throws.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

public final class TwoImageViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RoundImageView ivImageBottom;

  @NonNull
  public final ImageView ivImageTop;

  private TwoImageViewBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layout,
      @NonNull RoundImageView ivImageBottom, @NonNull ImageView ivImageTop) {
    this.rootView = rootView;
    this.layout = layout;
    this.ivImageBottom = ivImageBottom;
    this.ivImageTop = ivImageTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the
    // attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.two_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root doubles as the layout field, so this cast runs before any lookup; a root that is
      // not a RelativeLayout fails with a ClassCastException rather than the missing-id error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.iv_image_bottom;
      RoundImageView ivImageBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBottom == null) {
        break missingId;
      }

      id = R.id.iv_image_top;
      ImageView ivImageTop = ViewBindings.findChildViewById(rootView, id);
      if (ivImageTop == null) {
        break missingId;
      }

      return new TwoImageViewBinding((RelativeLayout) rootView, layout, ivImageBottom, ivImageTop);
    }
    // id still holds the last id tried, so the message names the absent child by its full resource
    // name, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
