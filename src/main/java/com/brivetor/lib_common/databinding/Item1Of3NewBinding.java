/*
 * Gives typed access to the item_1_of_3_new layout: a RoundedFrameLayout root with a
 * RoundImageView, two tag image views and three text views. Both inflate overloads end in bind,
 * which resolves six ids in a fixed order and reuses the root as frameLayout. It builds the
 * binding only when all six are present; otherwise it throws for the first missing id.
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
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class Item1Of3NewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  /**
   * Bound to iv_1_3_new_image. Its declared type is RoundImageView, so the view under that id must
   * be that class or a subclass.
   */
  @NonNull
  public final RoundImageView ivNewImage;

  @NonNull
  public final ImageView ivLeftTopTag;

  @NonNull
  public final ImageView ivTag;

  /**
   * This is the root view, not a child, so it and getRoot() return the same instance.
   */
  @NonNull
  public final RoundedFrameLayout frameLayout;

  @NonNull
  public final TextView tvSingleTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  private Item1Of3NewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView ivNewImage, @NonNull ImageView ivLeftTopTag,
      @NonNull ImageView ivTag, @NonNull RoundedFrameLayout frameLayout,
      @NonNull TextView tvSingleTag, @NonNull TextView tvCount, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivNewImage = ivNewImage;
    this.ivLeftTopTag = ivLeftTopTag;
    this.ivTag = ivTag;
    this.frameLayout = frameLayout;
    this.tvSingleTag = tvSingleTag;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of3NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of3NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the inflated root for bind. When attachToParent is true
    // the root is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_1_of_3_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of3NewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup: if the first three views resolve but tv_1_3_new_single_tag
    // does not, the block exits with that id, and tv_count and tv_reward are never searched.
    missingId: {
      id = R.id.iv_1_3_new_image;
      RoundImageView ivNewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewImage == null) {
        break missingId;
      }

      id = R.id.iv_left_top_tag;
      ImageView ivLeftTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTopTag == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      RoundedFrameLayout frameLayout = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_3_new_single_tag;
      TextView tvSingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTag == null) {
        break missingId;
      }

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

      return new Item1Of3NewBinding((RoundedFrameLayout) rootView, ivNewImage, ivLeftTopTag, ivTag,
          frameLayout, tvSingleTag, tvCount, tvReward);
    }
    // The message carries the resource name of the id, so a failure points at the layout that
    // lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
