/*
 * Holds typed references for a list item whose RoundedFrameLayout root contains an image, a tag
 * image, a count label and a scrolling text view. The inflate overloads produce the tree and
 * delegate to bind. Bind checks four child IDs in sequence and constructs the holder only when all
 * are found. The container field and getRoot return the same root view.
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

public final class ItemLocalRedBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScrollTextView tvText;

  private ItemLocalRedBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivTag, @NonNull RoundedFrameLayout container, @NonNull TextView tvCount,
      @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.container = container;
    this.tvCount = tvCount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item root that bind expects. Attachment
    // follows only when requested and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_local_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalRedBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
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

      // Placed between lookups but is a cast, not a search, so it never sets id or breaks. A wrong
      // root type throws ClassCastException here after iv_image and iv_tag are found.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemLocalRedBinding((RoundedFrameLayout) rootView, ivImage, ivTag, container,
          tvCount, tvText);
    }
    // For a layout with tv_count absent, the first two lookups pass and the message names
    // tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
