/*
 * Binds the act_test_video layout, a ConstraintLayout root holding a Button and a SurfaceView, so
 * callers reach them as fields. inflate builds the tree, bind looks up both children and hands
 * them to the private constructor, and a missing one ends in a NullPointerException naming its
 * resource id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActTestVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id button1, not from an id matching this field's name.
   */
  @NonNull
  public final Button button;

  @NonNull
  public final SurfaceView surface;

  private ActTestVideoBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull SurfaceView surface) {
    this.rootView = rootView;
    this.button = button;
    this.surface = surface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_test_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestVideoBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      // The id looked up is button1, while the local and field it fills are named button.
      id = R.id.button1;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.surface;
      // The assignment casts the found view to SurfaceView, so a view with id surface of another
      // class throws ClassCastException here, not the missing-view error.
      SurfaceView surface = ViewBindings.findChildViewById(rootView, id);
      if (surface == null) {
        break missingId;
      }

      return new ActTestVideoBinding((ConstraintLayout) rootView, button, surface);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
