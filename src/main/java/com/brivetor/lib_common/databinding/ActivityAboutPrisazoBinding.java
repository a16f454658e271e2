/*
 * inflate creates the activity_about_prisazo tree, and bind looks up fl_container, ib_left and
 * ib_right below its ConstraintLayout root before passing them to the private constructor. bind
 * stops at the first absent id and throws a NullPointerException with that view's resource name.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

/**
 * Holds the views of R.layout.activity_about_prisazo: a container and two image views, all
 * required.
 */
public final class ActivityAboutPrisazoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ibLeft;

  @NonNull
  public final ImageView ibRight;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityAboutPrisazoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull ImageView ibLeft, @NonNull ImageView ibRight) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ibLeft = ibLeft;
    this.ibRight = ibRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent layout params; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityAboutPrisazoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutPrisazoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about_prisazo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutPrisazoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // The order fl_container, ib_left, ib_right decides which id is reported: if both image views
    // are gone, the message names id/ib_left.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ib_left;
      // Typed as ImageView, so the found view must be an ImageView or a subclass, or the
      // assignment throws ClassCastException.
      ImageView ibLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibLeft == null) {
        break missingId;
      }

      id = R.id.ib_right;
      ImageView ibRight = ViewBindings.findChildViewById(rootView, id);
      if (ibRight == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ActivityAboutPrisazoBinding((ConstraintLayout) rootView, flContainer, ibLeft,
          ibRight);
    }
    // Builds a package:id/entry name from the id stored just before the break and puts it in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
