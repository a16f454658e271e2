/*
 * Binds the views of the item_channel_top_rv_one_layout layout into one object that holds each
 * view in a final field. Both inflate overloads inflate the layout and pass the result to bind.
 * bind looks up each child by id in a fixed order and, on the first one it cannot find, throws a
 * NullPointerException naming that id's resource. The root view must be a RoundedFrameLayout:
 * getRoot returns it, and rootFrame holds that same object.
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

public final class ItemChannelTopRvOneLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView leftTopTag;

  @NonNull
  public final ImageView tag;

  /**
   * This is the same instance as root, because bind casts the root view itself rather than looking
   * it up by id.
   */
  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView singleTag;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView reward;

  private ItemChannelTopRvOneLayoutBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundImageView image, @NonNull ImageView leftTopTag, @NonNull ImageView tag,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView singleTag, @NonNull TextView count,
      @NonNull TextView reward) {
    this.root = root;
    this.image = image;
    this.leftTopTag = leftTopTag;
    this.tag = tag;
    this.rootFrame = rootFrame;
    this.singleTag = singleTag;
    this.count = count;
    this.reward = reward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChannelTopRvOneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelTopRvOneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, and attaching is
    // left to addView below. Calling this with attachToParent true and a null parent therefore
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_channel_top_rv_one_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelTopRvOneLayoutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_1_3_new_image;
      // The found view is cast to RoundImageView, so a view with this id of any other type fails
      // with ClassCastException instead of the missing-id error.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_left_top_tag;
      ImageView leftTopTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTopTag == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RoundedFrameLayout, since there is
      // no id to report for the root itself.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_3_new_single_tag;
      TextView singleTag = ViewBindings.findChildViewById(rootView, id);
      if (singleTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      return new ItemChannelTopRvOneLayoutBinding((RoundedFrameLayout) rootView, image, leftTopTag,
          tag, rootFrame, singleTag, count, reward);
    }
    // id still holds the last id tried, which is the one that was missing. For example, if iv_tag
    // is absent, the message names iv_tag, and no lookups after it are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
