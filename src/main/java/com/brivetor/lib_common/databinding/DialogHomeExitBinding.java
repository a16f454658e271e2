/*
 * Wraps the home exit dialog from R.layout.dialog_home_exit. bind finds a left button, a right
 * button, an ImageView and a RoundedFrameLayout by id inside the ConstraintLayout root. The root
 * is also stored as container. The holder gives callers every view through final fields, and
 * getRoot and container return the same object. The lookups run in a fixed order, and the first
 * missing id stops bind with an exception that names it.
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

public final class DialogHomeExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button leftButton;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedFrameLayout imageFrame;

  @NonNull
  public final ConstraintLayout container;

  private DialogHomeExitBinding(@NonNull ConstraintLayout rootView, @NonNull Button leftButton,
      @NonNull Button rightButton, @NonNull ImageView imageView,
      @NonNull RoundedFrameLayout imageFrame, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.imageView = imageView;
    this.imageFrame = imageFrame;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_home_exit, parent, false);
    // The parent only guides the layout params during inflation; attaching happens here, and a
    // true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeExitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups run in this order: btn_left, btn_right, image_view, then rfl_image. For example,
    // if image_view is missing, both buttons were found, id holds image_view, and rfl_image is
    // never searched.
    missingId: {
      id = R.id.btn_left;
      Button leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rfl_image;
      RoundedFrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      // This line runs only after all four children are found, so a failing cast on the root comes
      // after any missing-id error would have been raised.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new DialogHomeExitBinding((ConstraintLayout) rootView, leftButton, rightButton,
          imageView, imageFrame, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
