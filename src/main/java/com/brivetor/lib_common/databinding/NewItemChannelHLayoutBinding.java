/*
 * Binds new_item_channel_h_layout, whose RoundedFrameLayout root holds an image, two tag images
 * and three text views. bind finds the children in a fixed order and stops at the first absent ID.
 * inflate only creates the tree and leaves the rest to bind. The holder keeps the root under both
 * getRoot() and reflectionRelativeLayoutView.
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

public final class NewItemChannelHLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLeftTopTag;

  @NonNull
  public final ImageView ivTag;

  /**
   * The same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final RoundedFrameLayout reflectionRelativeLayoutView;

  @NonNull
  public final TextView tvSingleTag;

  /**
   * Filled from the view whose ID is tv_count.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Filled from the view whose ID is tv_reward.
   */
  @NonNull
  public final TextView tvSubTitle;

  private NewItemChannelHLayoutBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivLeftTopTag, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout reflectionRelativeLayoutView, @NonNull TextView tvSingleTag,
      @NonNull TextView tvTitle, @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLeftTopTag = ivLeftTopTag;
    this.ivTag = ivTag;
    this.reflectionRelativeLayoutView = reflectionRelativeLayoutView;
    this.tvSingleTag = tvSingleTag;
    this.tvTitle = tvTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemChannelHLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemChannelHLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Passing true for attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.new_item_channel_h_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemChannelHLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The order is iv_1_3_new_image, iv_left_top_tag, iv_tag, then the root cast, then
      // tv_1_3_new_single_tag, tv_count and tv_reward. If the first four lookups succeed but
      // tv_count is absent, the search stops there. The message then names tv_count, even if
      // tv_reward is missing too.
      id = R.id.iv_1_3_new_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      // The root is cast only after the three image lookups, so a missing image is reported before
      // a wrong root type is found.
      RoundedFrameLayout reflectionRelativeLayoutView = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_3_new_single_tag;
      TextView tvSingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so it and reflectionRelativeLayoutView are
      // one object.
      return new NewItemChannelHLayoutBinding((RoundedFrameLayout) rootView, ivImage, ivLeftTopTag,
          ivTag, reflectionRelativeLayoutView, tvSingleTag, tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
