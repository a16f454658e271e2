/*
 * Holds typed references to the views of the item_1_of_6_circle_new layout, namely one image and
 * the rounded root, which is also exposed as itemFrame. The inflate overloads create the tree and
 * pass it to bind. bind checks the single required child and throws if it is absent.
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

public final class Item1Of6CircleNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView iv16Image;

  @NonNull
  public final RoundedFrameLayout itemFrame;

  private Item1Of6CircleNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView iv16Image, @NonNull RoundedFrameLayout itemFrame) {
    this.rootView = rootView;
    this.iv16Image = iv16Image;
    this.itemFrame = itemFrame;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of6CircleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of6CircleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_6_circle_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of6CircleNewBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed, and a missing iv_1_6_image is
    // reported straight away with its resource name.
    int id = R.id.iv_1_6_image;
    ImageView iv16Image = ViewBindings.findChildViewById(rootView, id);
    if (iv16Image == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // itemFrame is the root itself, cast. Because the cast comes after the lookup, a missing child
    // is reported before a wrong root type would raise ClassCastException.
    RoundedFrameLayout itemFrame = (RoundedFrameLayout) rootView;

    return new Item1Of6CircleNewBinding((RoundedFrameLayout) rootView, iv16Image, itemFrame);
  }
}
