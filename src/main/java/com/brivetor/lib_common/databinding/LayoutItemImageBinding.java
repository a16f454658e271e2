/*
 * Gives typed access to layout_item_image, whose root is itself the FocusImageView, so one view is
 * exposed both through getRoot and as image. inflate builds the tree and passes it to bind, which
 * only checks and casts the root.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusImageView;

/**
 * <p>Package: com.brivetor.lib_common.databinding
 * <p>ClassName: LayoutItemImageBinding
 * <p>Description: 通用图片item布局
 */
public final class LayoutItemImageBinding implements ViewBinding {
  @NonNull
  private final FocusImageView rootView;

  @NonNull
  public final FocusImageView image;

  private LayoutItemImageBinding(@NonNull FocusImageView rootView, @NonNull FocusImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FocusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImageBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null argument at runtime, so this explicit check
    // fails fast with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the image; a root of any other type throws
    // ClassCastException here.
    FocusImageView image = (FocusImageView) rootView;

    return new LayoutItemImageBinding((FocusImageView) rootView, image);
  }
}
