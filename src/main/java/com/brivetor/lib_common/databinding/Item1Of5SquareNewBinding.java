/*
 * Holds typed references to the views of the item_1_of_5_square_new layout: image, tag, count
 * text, reward text and scrolling text. The root layout is also exposed as itemFrame. Both inflate
 * overloads create the tree and delegate to bind, which can equally wrap a view inflated
 * elsewhere. bind resolves each child by id in a fixed order and builds one immutable binding. It
 * throws on the first child that is absent, so no instance ever holds a null field.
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
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class Item1Of5SquareNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout itemFrame;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ScrollTextView tvText;

  private Item1Of5SquareNewBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivTag, @NonNull RoundedFrameLayout itemFrame, @NonNull TextView tvCount,
      @NonNull TextView tvReward, @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.itemFrame = itemFrame;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of5SquareNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of5SquareNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built against it. Adding to the
    // parent happens separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_1_of_5_square_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5SquareNewBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first absent view in this order.
    // For example, with iv_image and iv_tag present but tv_count absent, the exception names
    // tv_count and tv_reward is never searched.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // children. A root of another type fails here with ClassCastException, but only after
      // iv_image and iv_tag were found.
      RoundedFrameLayout itemFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new Item1Of5SquareNewBinding((RoundedFrameLayout) rootView, ivImage, ivTag, itemFrame,
          tvCount, tvReward, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
