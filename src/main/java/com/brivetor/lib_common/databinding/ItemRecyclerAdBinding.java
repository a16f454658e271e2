/*
 * Wraps the item_recycler_ad layout. The root is a plain FrameLayout, exposed as container, and it
 * holds two images and a rounded frame found by the id main. inflate creates the tree from the
 * layout and delegates to bind. bind resolves the three children in order and constructs the
 * binding once all are present. Unlike the sibling bindings, mainLayout is a looked-up child, not
 * the root.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecyclerAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView iv1Top;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout mainLayout;

  private ItemRecyclerAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView iv1Top, @NonNull ImageView ivImage,
      @NonNull RoundedFrameLayout mainLayout) {
    this.rootView = rootView;
    this.container = container;
    this.iv1Top = iv1Top;
    this.ivImage = ivImage;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing here, and parent only provides layout parameters. A true
    // attachToParent triggers addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_recycler_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container is the root cast to FrameLayout, so a root of another type throws
      // ClassCastException before any lookup.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_1_top;
      ImageView iv1Top = ViewBindings.findChildViewById(rootView, id);
      if (iv1Top == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The rounded frame is located by the id main and stored as mainLayout. It is a child of the
      // root, separate from container.
      id = R.id.main;
      RoundedFrameLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      return new ItemRecyclerAdBinding((FrameLayout) rootView, container, iv1Top, ivImage,
          mainLayout);
    }
    // id identifies the first of iv_1_top, iv_image and main that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
