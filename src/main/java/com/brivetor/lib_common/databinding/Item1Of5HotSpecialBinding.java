/*
 * Binds the item_1_of_5_hot_special layout, which needs just an image view and a text tag under a
 * RoundedFrameLayout root. inflate creates the layout and delegates to bind, which looks up both
 * children in order and throws on the first one missing.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class Item1Of5HotSpecialBinding implements ViewBinding {
  /**
   * Also exposed as rootFrame; both refer to the root of the layout.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView tv1_5HotSpecialSingleTag;

  private Item1Of5HotSpecialBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull RoundedFrameLayout rootFrame,
      @NonNull TextView tv1_5HotSpecialSingleTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rootFrame = rootFrame;
    this.tv1_5HotSpecialSingleTag = tv1_5HotSpecialSingleTag;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of5HotSpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; the root is added to it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static Item1Of5HotSpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_5_hot_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5HotSpecialBinding bind(@NonNull View rootView) {
    int id;
    // Only two ids can end up in the error message: iv_image if the image is missing, otherwise
    // tv_1_5_hot_special_single_tag.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast rather than searched for; any other root type throws ClassCastException.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_5_hot_special_single_tag;
      TextView tv1_5HotSpecialSingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tv1_5HotSpecialSingleTag == null) {
        break missingId;
      }

      return new Item1Of5HotSpecialBinding((RoundedFrameLayout) rootView, ivImage, rootFrame,
          tv1_5HotSpecialSingleTag);
    }
    // Turns the stored id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
