/*
 * Binds the dialog_video_rest_tips layout, a ConstraintLayout root with two required ImageViews,
 * iv_go_on_see and iv_rest_tips. inflate inflates the layout and calls bind, which resolves both
 * ids in that order and builds the holder through the private constructor, or throws a
 * NullPointerException naming the first one missing.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogVideoRestTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGoOnSee;

  @NonNull
  public final ImageView ivRestTips;

  /**
   * Only bind calls this, after both lookups succeed.
   */
  private DialogVideoRestTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGoOnSee, @NonNull ImageView ivRestTips) {
    this.rootView = rootView;
    this.ivGoOnSee = ivGoOnSee;
    this.ivRestTips = ivRestTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoRestTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoRestTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView attaches, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_video_rest_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoRestTipsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // With both images missing, only iv_go_on_see is reported, because it is checked first.
    missingId: {
      id = R.id.iv_go_on_see;
      ImageView ivGoOnSee = ViewBindings.findChildViewById(rootView, id);
      if (ivGoOnSee == null) {
        break missingId;
      }

      id = R.id.iv_rest_tips;
      ImageView ivRestTips = ViewBindings.findChildViewById(rootView, id);
      if (ivRestTips == null) {
        break missingId;
      }

      // A ClassCastException is thrown here if the layout root is not a ConstraintLayout.
      return new DialogVideoRestTipsBinding((ConstraintLayout) rootView, ivGoOnSee, ivRestTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
