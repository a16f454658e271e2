/*
 * Binds the act_search layout's left and right FrameLayouts to final fields under a FrameLayout
 * root. inflate inflates the layout without attaching it and passes the root to bind. bind looks
 * up the left container, then the right, and throws a NullPointerException naming the first id
 * that is missing.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutLeft;

  @NonNull
  public final FrameLayout frameLayoutRight;

  private ActSearchBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayoutLeft,
      @NonNull FrameLayout frameLayoutRight) {
    this.rootView = rootView;
    this.frameLayoutLeft = frameLayoutLeft;
    this.frameLayoutRight = frameLayoutRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false guarantees that bind receives the layout root; when
    // attachment is requested, the view is added to parent afterwards, so parent must be non-null.
    View root = inflater.inflate(R.layout.act_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both containers are missing, the error names frame_layout_left.
      id = R.id.frame_layout_left;
      FrameLayout frameLayoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutLeft == null) {
        break missingId;
      }

      id = R.id.frame_layout_right;
      FrameLayout frameLayoutRight = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutRight == null) {
        break missingId;
      }

      // The root cast runs only after both children are found; a non-FrameLayout root throws
      // ClassCastException here.
      return new ActSearchBinding((FrameLayout) rootView, frameLayoutLeft, frameLayoutRight);
    }
    // id holds the resource of the lookup that failed; that resource's full name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
