/*
 * Holds typed references to the views of the item_search_recommend layout so callers can reach
 * them without repeated id lookups. Each inflate overload inflates the layout and passes the root
 * to bind, and bind can also be called on a view that already exists. bind resolves each required
 * child by id and throws if one is absent, so a returned binding has all fields set. The root must
 * be a RoundedFrameLayout, and the layout field is that same root object.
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

public final class ItemSearchRecommendBinding implements ViewBinding {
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

  private ItemSearchRecommendBinding(@NonNull RoundedFrameLayout rootView,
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
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it without adding the view. The view is added below only on request, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchRecommendBinding bind(@NonNull View rootView) {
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

      // layout is not a looked-up child but the root itself cast to RoundedFrameLayout. A root of
      // any other type throws ClassCastException here.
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

      return new ItemSearchRecommendBinding((RoundedFrameLayout) rootView, imageView, ivNew, ivTag,
          layout, tvCount, tvName);
    }
    // This line is reached only through a break, and id then names the first missing view. For
    // example, if iv_new is absent, image_view was already found, id equals R.id.iv_new, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
