/*
 * Binds the item_1_of_2_img_new layout, whose root is a RoundedFrameLayout holding one image view.
 * bind looks up iv_big_image and reuses the root view itself for the frameLayout field, so
 * frameLayout and getRoot() refer to the same object.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class Item1Of2ImgNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivBigImage;

  /**
   * Same object as rootView rather than a separate child, so anything set on it applies to the
   * whole item.
   */
  @NonNull
  public final RoundedFrameLayout frameLayout;

  private Item1Of2ImgNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView ivBigImage, @NonNull RoundedFrameLayout frameLayout) {
    this.rootView = rootView;
    this.ivBigImage = ivBigImage;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of2ImgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of2ImgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation gives back the RoundedFrameLayout root itself, which bind requires.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_1_of_2_img_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of2ImgNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_big_image;
      ImageView ivBigImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBigImage == null) {
        break missingId;
      }

      // No lookup is needed for the root. The cast throws ClassCastException if the root is some
      // other view type.
      RoundedFrameLayout frameLayout = (RoundedFrameLayout) rootView;

      return new Item1Of2ImgNewBinding((RoundedFrameLayout) rootView, ivBigImage, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
