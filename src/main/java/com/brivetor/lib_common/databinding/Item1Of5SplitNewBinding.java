/*
 * Binds the item_1_of_5_split_new layout: a rounded image, a tag image, and count and reward texts
 * under a RoundedFrameLayout root. inflate creates the layout and passes the root to bind. bind
 * looks up the four children in order and builds the binding only if all are present. Otherwise it
 * throws on the first missing one, so a built instance never holds a null view.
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

public final class Item1Of5SplitNewBinding implements ViewBinding {
  /**
   * getRoot returns this view; rootFrame is the same object.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  /**
   * Called only from bind after all lookups succeed.
   */
  private Item1Of5SplitNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView tvCount,
      @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.rootFrame = rootFrame;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of5SplitNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, with the parent used only for layout params, then added by
   * hand if attachToParent is true; true with a null parent fails at addView.
   */
  @NonNull
  public static Item1Of5SplitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_5_split_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5SplitNewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its search, so a break leaves id on the view that failed. If
    // iv_tag is missing, tv_count and tv_reward are never looked up.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The frame is the root itself, cast rather than found; a root of another type throws
      // ClassCastException.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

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

      return new Item1Of5SplitNewBinding((RoundedFrameLayout) rootView, ivImage, ivTag, rootFrame,
          tvCount, tvReward);
    }
    // getResourceName turns the failing id into a full name such as package:id/iv_tag for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
