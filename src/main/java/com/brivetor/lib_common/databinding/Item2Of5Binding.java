/*
 * Holds typed references to the views of the item_2_of_5 layout: a banner view and the rounded
 * root, which is also exposed as itemFrame. The inflate overloads create the tree and hand it to
 * bind. bind requires the banner child and throws if it cannot be found.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.BannerView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class Item2Of5Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final RoundedFrameLayout itemFrame;

  private Item2Of5Binding(@NonNull RoundedFrameLayout rootView, @NonNull BannerView bannerView,
      @NonNull RoundedFrameLayout itemFrame) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.itemFrame = itemFrame;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item2Of5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item2Of5Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_2_of_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item2Of5Binding bind(@NonNull View rootView) {
    int id = R.id.banner_view;
    BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
    if (bannerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root cannot be found by findChildViewById, which searches only the root's children, so
    // it is cast directly. A root of another type raises ClassCastException here.
    RoundedFrameLayout itemFrame = (RoundedFrameLayout) rootView;

    return new Item2Of5Binding((RoundedFrameLayout) rootView, bannerView, itemFrame);
  }
}
