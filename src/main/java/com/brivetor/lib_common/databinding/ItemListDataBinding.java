/*
 * Holds typed references to the views of a list item rooted at a RoundedFrameLayout: an image, an
 * inner rounded frame and a scrolling text label. Inflation goes through inflate, which builds the
 * view tree and passes it to bind. Bind looks up each child by ID and only then constructs the
 * holder, so every public field is non-null once an instance exists. The container field is the
 * root view itself, not a separate child.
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
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemListDataBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final RoundedFrameLayout rlImage;

  @NonNull
  public final ScrollTextView tvName;

  private ItemListDataBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RoundedFrameLayout container, @NonNull RoundedFrameLayout rlImage,
      @NonNull ScrollTextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.rlImage = rlImage;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListDataBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Container is the root cast to its layout type, not a lookup, so it can never trigger the
      // missing-view branch. A root of any other class throws ClassCastException here instead.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.rl_image;
      RoundedFrameLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScrollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemListDataBinding((RoundedFrameLayout) rootView, imageView, container, rlImage,
          tvName);
    }
    // Reached only through a break, with id holding the ID of the lookup that failed. For example,
    // if image_view is found but rl_image is not, the message names rl_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
