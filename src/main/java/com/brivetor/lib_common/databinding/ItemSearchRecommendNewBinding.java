/*
 * Binds the item_search_recommend_new layout to fields for its three images, count text, scrolling
 * name text and root. This class has the same shape and ids as the binding for
 * item_search_recommend but inflates a different layout resource. Inflation always goes through
 * bind, which checks the children in a fixed order and reports the first one missing. The root
 * must be a RoundedFrameLayout, and it is exposed both by getRoot and by the layout field.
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

public final class ItemSearchRecommendNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout layout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScrollTextView tvName;

  private ItemSearchRecommendNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivNew, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout layout, @NonNull TextView tvCount,
      @NonNull ScrollTextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivNew = ivNew;
    this.ivTag = ivTag;
    this.layout = layout;
    this.tvCount = tvCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params, and the view stays
    // detached. When it is true, the view is added by hand afterwards, which would fail on a null
    // parent.
    View root = inflater.inflate(R.layout.item_search_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // This is the root view cast to RoundedFrameLayout, not a child lookup, so it cannot cause a
      // break. A root of a different class fails with ClassCastException instead.
      RoundedFrameLayout layout = (RoundedFrameLayout) rootView;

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

      return new ItemSearchRecommendNewBinding((RoundedFrameLayout) rootView, imageView, ivNew,
          ivTag, layout, tvCount, tvName);
    }
    // id keeps the value of the last assignment before the break. If tv_count and tv_name are both
    // absent, only tv_count is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
