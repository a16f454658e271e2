/*
 * Binds the bottom recommendation card so its parts can be filled without repeated lookups.
 * inflate creates item_recommend_page_bottom_layout and passes it to bind. bind resolves a
 * new-image RoundImageView, two tag images and three labels, and keeps the RoundedFrameLayout root
 * as both root and container. It uses the same ids for the left-top tag, tag, count and reward
 * views as the read-report card does, but its own ids for the image and single tag. A missing view
 * makes bind throw instead of returning.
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

public final class ItemRecommendPageBottomLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  /**
   * Uses the iv_1_3_new_image id, unlike the other cards here, which use iv_1_5_image.
   */
  @NonNull
  public final RoundImageView newImage;

  @NonNull
  public final ImageView leftTopTag;

  @NonNull
  public final ImageView tag;

  /**
   * Refers to the same RoundedFrameLayout as root.
   */
  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView singleTag;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView reward;

  private ItemRecommendPageBottomLayoutBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundImageView newImage, @NonNull ImageView leftTopTag, @NonNull ImageView tag,
      @NonNull RoundedFrameLayout container, @NonNull TextView singleTag, @NonNull TextView count,
      @NonNull TextView reward) {
    this.root = root;
    this.newImage = newImage;
    this.leftTopTag = leftTopTag;
    this.tag = tag;
    this.container = container;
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
  public static ItemRecommendPageBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendPageBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout parameters. Attaching happens separately below,
    // only when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_page_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendPageBottomLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block early is the single failure path. id then holds the view that was
    // not found, because each step sets it before searching.
    missingId: {
      id = R.id.iv_1_3_new_image;
      RoundImageView newImage = ViewBindings.findChildViewById(rootView, id);
      if (newImage == null) {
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

      // The cast comes after three successful lookups. A root that is not a RoundedFrameLayout
      // throws ClassCastException here, not the missing-view exception.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      // The single tag label uses the tv_1_3_new_single_tag id, paired with the new-image id
      // above.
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

      // The root is cast again for the root field. Both casts yield the same object.
      return new ItemRecommendPageBottomLayoutBinding((RoundedFrameLayout) rootView, newImage,
          leftTopTag, tag, container, singleTag, count, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If iv_left_top_tag is absent, for example, the message ends in id/iv_left_top_tag and no
    // later view is searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
