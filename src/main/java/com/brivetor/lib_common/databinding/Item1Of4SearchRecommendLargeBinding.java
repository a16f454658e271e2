/*
 * Holds direct references to the views of the item_1_of_4_search_recommend_large layout, so
 * callers can fill its image, tag, count, name and reward views without repeated lookups. Callers
 * get an instance from inflate, which creates the layout and hands it to bind, or from bind on a
 * view already inflated from that layout. bind checks each required child in order, and the
 * private constructor runs only once all six are found, so every public view field is non-null in
 * a built instance.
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
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class Item1Of4SearchRecommendLargeBinding implements ViewBinding {
  /**
   * Same object as rootFrame; it stays private and is handed out through getRoot.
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
  public final TextView tv1_4SearchSingleTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScrollTextView tvName;

  @NonNull
  public final TextView tvReward;

  /**
   * Reached only from bind, after every lookup has succeeded.
   */
  private Item1Of4SearchRecommendLargeBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView tv1_4SearchSingleTag,
      @NonNull TextView tvCount, @NonNull ScrollTextView tvName, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.rootFrame = rootFrame;
    this.tv1_4SearchSingleTag = tv1_4SearchSingleTag;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of4SearchRecommendLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so the parent only supplies layout
   * params, and the root is added by hand when asked; passing true with a null parent fails at
   * addView.
   */
  @NonNull
  public static Item1Of4SearchRecommendLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_4_search_recommend_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of4SearchRecommendLargeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first missing
    // view; if tv_count is absent, tv_name and tv_reward are never checked and the message names
    // tv_count.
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

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here instead of reporting a missing id.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_4_search_single_tag;
      TextView tv1_4SearchSingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tv1_4SearchSingleTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScrollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new Item1Of4SearchRecommendLargeBinding((RoundedFrameLayout) rootView, ivImage, ivTag,
          rootFrame, tv1_4SearchSingleTag, tvCount, tvName, tvReward);
    }
    // getResourceName returns the full name, such as package:id/tv_count, which the message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
