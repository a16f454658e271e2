/*
 * Binds the activity_frame_layout layout, whose only bound view is its FrameLayout root. inflate
 * builds the tree and bind casts the root. No child lookups take place, so bind can fail only on a
 * null root or a root that is not a FrameLayout.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;

public final class ActivityFrameLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root, exposed under a public name.
   */
  @NonNull
  public final FrameLayout rootLayout;

  private ActivityFrameLayoutBinding(@NonNull FrameLayout root, @NonNull FrameLayout rootLayout) {
    this.root = root;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFrameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frame_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameLayoutBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no child lookups nothing else would report a null root
    // before the cast. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout fails here with ClassCastException.
    FrameLayout rootLayout = (FrameLayout) rootView;

    return new ActivityFrameLayoutBinding((FrameLayout) rootView, rootLayout);
  }
}
