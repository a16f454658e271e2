/*
 * Binds the dialog_player_exit layout: a ConstraintLayout root with two buttons, an ImageView and
 * a RoundedFrameLayout from an external round-view library. The inflate overloads inflate
 * detached, optionally attach to the parent, and call bind. bind looks up the four children in
 * order, takes rootContainer from the root itself, and either returns a binding with every field
 * set or throws naming the first missing id.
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

public final class DialogPlayerExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imageView;

  /**
   * Uses the RoundedFrameLayout type from the external round-view library, so the layout must
   * declare that exact class for the field type to match.
   */
  @NonNull
  public final RoundedFrameLayout rflImage;

  /**
   * Same object as rootView; exposed as a field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  private DialogPlayerExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull ImageView imageView, @NonNull RoundedFrameLayout rflImage,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.imageView = imageView;
    this.rflImage = rflImage;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is not attached here; when attachToParent is true the root is added below, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.dialog_player_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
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
      // The generic lookup returns the view as RoundedFrameLayout; a plain FrameLayout with this
      // id would fail with a ClassCastException at this assignment.
      RoundedFrameLayout rflImage = ViewBindings.findChildViewById(rootView, id);
      if (rflImage == null) {
        break missingId;
      }

      // rootContainer is the root cast to ConstraintLayout, so it needs no lookup and cannot be
      // the reported missing id.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // The root appears twice, as rootView and as rootContainer; both casts require a
      // ConstraintLayout root.
      return new DialogPlayerExitBinding((ConstraintLayout) rootView, btnLeft, btnRight, imageView,
          rflImage, rootContainer);
    }
    // id holds the first id not found among btn_left, btn_right, image_view and rfl_image, checked
    // in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
