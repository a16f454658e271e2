/*
 * Binds a list item whose RoundedFrameLayout root holds a title image, a tag image, a scrolling
 * title, and two text labels for a count and a reward. inflate produces the tree and hands it to
 * bind, which resolves five children in order. Bind either returns a holder with every field set
 * or throws, naming the first ID that was absent. The root is available only through getRoot.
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

public final class ItemListOperaNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView ivTag;

  /**
   * Resolved from the ID title.
   */
  @NonNull
  public final ScrollTextView titleText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvReward;

  private ItemListOperaNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView imageTitle, @NonNull ImageView ivTag, @NonNull ScrollTextView titleText,
      @NonNull TextView tvCount, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.ivTag = ivTag;
    this.titleText = titleText;
    this.tvCount = tvCount;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOperaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOperaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_list_opera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOperaNewBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.title;
      ScrollTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // Checked last: a layout missing only tv_reward passes four lookups, and id then holds
      // tv_reward when the break is taken.
      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The root is cast only here, so bind on a root that is not a RoundedFrameLayout still runs
      // every lookup before throwing ClassCastException.
      return new ItemListOperaNewBinding((RoundedFrameLayout) rootView, imageTitle, ivTag,
          titleText, tvCount, tvReward);
    }
    // Builds the message from the ID left in id by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
