/*
 * Holds the views of the item_1_of_5 layout: a rounded image, two tag images, a text tag, a count
 * and a reward text. Instances come from inflate, which inflates the layout and passes it to bind,
 * or from bind on an existing view. bind resolves six children in a fixed order and builds the
 * binding only if none is missing. It throws on the first absent one, so a built instance has no
 * null fields.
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

public final class Item1Of5Binding implements ViewBinding {
  /**
   * Returned by getRoot; rootFrame refers to this same view.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLeftTopTag;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView tv1_5SingleTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  private Item1Of5Binding(@NonNull RoundedFrameLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivLeftTopTag, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView tv1_5SingleTag,
      @NonNull TextView tvCount, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLeftTopTag = ivLeftTopTag;
    this.ivTag = ivTag;
    this.rootFrame = rootFrame;
    this.tv1_5SingleTag = tv1_5SingleTag;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static Item1Of5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here; attaching is done below with addView so that bind always
    // receives the layout root and not the parent.
    View root = inflater.inflate(R.layout.item_1_of_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5Binding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error path with id still set to the
    // view that was not found.
    missingId: {
      // The ivImage field is bound from iv_1_5_image, not iv_image; renaming that id in the layout
      // changes which view this finds.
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

      // No lookup: the root view itself is the frame, and a root of another type throws
      // ClassCastException.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_5_single_tag;
      TextView tv1_5SingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tv1_5SingleTag == null) {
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

      return new Item1Of5Binding((RoundedFrameLayout) rootView, ivImage, ivLeftTopTag, ivTag,
          rootFrame, tv1_5SingleTag, tvCount, tvReward);
    }
    // Reached only through a break. For a missing tv_reward, the message ends with the full
    // resource name, e.g. package:id/tv_reward.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
