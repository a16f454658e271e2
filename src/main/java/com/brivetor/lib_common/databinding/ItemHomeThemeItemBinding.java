/*
 * Binds the item_home_theme_item layout, a RoundedFrameLayout root with an image, a RoundImageView
 * tag and a ScrollTextView name. inflate inflates the layout and delegates to bind, which casts
 * the root first and then looks up the three children in order, throwing with the first missing
 * id.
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
import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemHomeThemeItemBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  /**
   * Same object as rootView, set from the same cast in bind.
   */
  @NonNull
  public final RoundedFrameLayout rootContainer;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundImageView ivTag;

  @NonNull
  public final ScrollTextView tvName;

  private ItemHomeThemeItemBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout rootContainer, @NonNull ImageView imageView,
      @NonNull RoundImageView ivTag, @NonNull ScrollTextView tvName) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.imageView = imageView;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs; with
    // attachToParent true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.item_home_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeThemeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      // Because the cast comes before any lookup, a root of the wrong type fails with
      // ClassCastException before id is assigned; every break path comes after id is set, so the
      // throw below always has an id to name.
      RoundedFrameLayout rootContainer = (RoundedFrameLayout) rootView;

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      RoundImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScrollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when image_view, iv_tag and tv_name have all resolved.
      return new ItemHomeThemeItemBinding((RoundedFrameLayout) rootView, rootContainer, imageView,
          ivTag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
