/*
 * Binds the item_1_of_5_small layout, which requires only an image under a RoundedFrameLayout
 * root. inflate creates the layout and hands it to bind, which throws a NullPointerException
 * naming the id if the image is missing.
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

public final class Item1Of5SmallBinding implements ViewBinding {
  /**
   * Also exposed as rootFrame; both refer to the layout root.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  private Item1Of5SmallBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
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
  public static Item1Of5SmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is always false during inflation; the root is added to the parent afterwards only when
   * requested.
   */
  @NonNull
  public static Item1Of5SmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_5_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5SmallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ivImage field is bound from iv_1_5_small_image, not iv_image, so the layout must use
      // that id.
      id = R.id.iv_1_5_small_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast directly and is not searched for; another root type throws
      // ClassCastException.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      return new Item1Of5SmallBinding((RoundedFrameLayout) rootView, ivImage, rootFrame);
    }
    // Only iv_1_5_small_image can reach this path; its full resource name is used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
