/*
 * Wraps an inflated item_recycle_collect layout and keeps its root and five child views in final
 * fields, so callers can fill an image, a tag, a count, a shader image and scrolling text without
 * repeated lookups. Instances come only from the static factories. inflate builds the view tree
 * and passes it to bind. bind finds each child by id and then calls the private constructor. The
 * root must be a RoundedFrameLayout, and container holds that same root object.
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

public final class ItemRecycleCollectBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ImageView tvShader;

  @NonNull
  public final ScrollTextView tvText;

  private ItemRecycleCollectBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull ImageView ivTag, @NonNull RoundedFrameLayout container,
      @NonNull TextView tvCount, @NonNull ImageView tvShader, @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.container = container;
    this.tvCount = tvCount;
    this.tvShader = tvShader;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false for attaching, so parent only supplies the root's layout
    // parameters. Attaching happens afterwards through addView, which means passing attachToParent
    // as true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first missing
    // view in this order. For example, if iv_image is present and iv_tag is absent, the exception
    // names iv_tag.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // Not a lookup: container is the root view itself. This cast throws ClassCastException when
      // bind receives a root of another type.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_shader;
      ImageView tvShader = ViewBindings.findChildViewById(rootView, id);
      if (tvShader == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemRecycleCollectBinding((RoundedFrameLayout) rootView, ivImage, ivTag, container,
          tvCount, tvShader, tvText);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
