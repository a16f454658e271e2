/*
 * Binds the dialog_video_govip layout: a ConstraintLayout holding two Buttons, an ImageView and a
 * RoundedFrameLayout from the roundview library. inflate inflates the layout and forwards to bind,
 * which resolves btn_left, btn_right, image_view and rfl_image in that order. bind then stores the
 * root twice, as rootView and as rootLayout, before constructing the holder. A missing id stops
 * the lookups and throws a NullPointerException naming it.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class DialogVideoGovipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imageView;

  /**
   * The lookup assigns to RoundedFrameLayout, so the XML must use that class for rfl_image or a
   * ClassCastException follows.
   */
  @NonNull
  public final RoundedFrameLayout rflImage;

  /**
   * An alias of the root view set by bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private DialogVideoGovipBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView imageView,
      @NonNull RoundedFrameLayout rflImage, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageView = imageView;
    this.rflImage = rflImage;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoGovipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoGovipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root matching layout params; addView then
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_govip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoGovipBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rfl_image;
      RoundedFrameLayout rflImage = ViewBindings.findChildViewById(rootView, id);
      if (rflImage == null) {
        break missingId;
      }

      // The root is reused because the child lookup only searches below rootView.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new DialogVideoGovipBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageView,
          rflImage, rootLayout);
    }
    // For example, a layout without rfl_image yields a message ending in id/rfl_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
