/*
 * Binds new_item_channel_v_layout into typed references over a RoundedFrameLayout root: one
 * RoundImageView, two ImageViews and three TextViews. It has the same shape as
 * NewItemChannelHLayoutBinding. It differs only in the layout resource and in looking up
 * iv_1_5_image and tv_1_5_single_tag. Callers inflate, or bind a view that already exists, and
 * then read the final fields.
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

public final class NewItemChannelVLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLeftTopTag;

  @NonNull
  public final ImageView ivTag;

  /**
   * Not a separate child: bind assigns the root itself here, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RoundedFrameLayout reflectionRelativeLayoutView;

  @NonNull
  public final TextView tvSingleTag;

  /**
   * Holds the view with ID tv_count.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the view with ID tv_reward.
   */
  @NonNull
  public final TextView tvSubTitle;

  private NewItemChannelVLayoutBinding(@NonNull RoundedFrameLayout rootView,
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
  public static NewItemChannelVLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemChannelVLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached whatever the flag says. Attaching is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_item_channel_v_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemChannelVLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // There are six ID lookups, and id is reassigned before each. So when iv_1_5_image is found
      // but iv_left_top_tag is not, the break leaves id at iv_left_top_tag. getResourceName then
      // reports that name.
      id = R.id.iv_1_5_image;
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

      // A root that is not a RoundedFrameLayout fails here with ClassCastException, but only once
      // all three image views have been found.
      RoundedFrameLayout reflectionRelativeLayoutView = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_5_single_tag;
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

      // The first argument casts rootView again, so getRoot() and reflectionRelativeLayoutView
      // return the same view.
      return new NewItemChannelVLayoutBinding((RoundedFrameLayout) rootView, ivImage, ivLeftTopTag,
          ivTag, reflectionRelativeLayoutView, tvSingleTag, tvTitle, tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
