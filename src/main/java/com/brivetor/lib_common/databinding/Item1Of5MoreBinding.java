/*
 * Holds the views of the item_1_of_5_more layout: a rounded image, two tag images, a text tag,
 * count and reward texts, and a ScrollTextView. inflate builds the layout and passes its root to
 * bind. bind looks up seven children in order and builds the binding only when all are present.
 * The first missing one stops the search and is named in a NullPointerException.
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

public final class Item1Of5MoreBinding implements ViewBinding {
  /**
   * Same instance as rootFrame; returned by getRoot.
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
  public final TextView tv1_5MoreSingleTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final ScrollTextView tvText;

  /**
   * Only bind calls this, once every view has been found, which is what makes the non-null fields
   * hold.
   */
  private Item1Of5MoreBinding(@NonNull RoundedFrameLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull ImageView ivLeftTopTag, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView tv1_5MoreSingleTag,
      @NonNull TextView tvCount, @NonNull TextView tvReward, @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLeftTopTag = ivLeftTopTag;
    this.ivTag = ivTag;
    this.rootFrame = rootFrame;
    this.tv1_5MoreSingleTag = tv1_5MoreSingleTag;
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
  public static Item1Of5MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attach set to false, and the root is added to the parent afterwards only
   * on request, so bind gets the layout root either way.
   */
  @NonNull
  public static Item1Of5MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_5_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5MoreBinding bind(@NonNull View rootView) {
    int id;
    // Before each search, id is set to the view being looked for, so after a break it names the
    // first missing child. If both tv_count and tv_text are absent, only tv_count is reported
    // because the search stops there.
    missingId: {
      // ivImage comes from iv_1_5_image; the field name does not match the layout id.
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

      // The root is cast directly; a root that is not a RoundedFrameLayout throws
      // ClassCastException here, before the remaining lookups run.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_5_more_single_tag;
      TextView tv1_5MoreSingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tv1_5MoreSingleTag == null) {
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

      // Last lookup; once it succeeds, all seven children are known to be present.
      id = R.id.tv_text;
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new Item1Of5MoreBinding((RoundedFrameLayout) rootView, ivImage, ivLeftTopTag, ivTag,
          rootFrame, tv1_5MoreSingleTag, tvCount, tvReward, tvText);
    }
    // Reached only after a break. getResourceName gives a name like package:id/tv_text for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
