/*
 * Binds the item_1_of_5_slim layout, whose only required child is an image inside a
 * RoundedFrameLayout root. inflate creates the layout and calls bind, which fails with a
 * NullPointerException naming iv_image if that view is absent.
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

public final class Item1Of5SlimBinding implements ViewBinding {
  /**
   * Same view as rootFrame; handed out by getRoot.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  private Item1Of5SlimBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundedFrameLayout rootFrame) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of5SlimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params only; the root is added to it afterwards when attachToParent is
   * true, which needs a non-null parent.
   */
  @NonNull
  public static Item1Of5SlimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_5_slim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5SlimBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, iv_image is the only id the error path can report.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // A root that is not a RoundedFrameLayout throws ClassCastException here.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      return new Item1Of5SlimBinding((RoundedFrameLayout) rootView, ivImage, rootFrame);
    }
    // Reached only when iv_image was not found; its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
