/*
 * Holds typed references to the views of the item_1_of_5_square layout, so callers avoid repeated
 * findViewById calls. Both inflate overloads build the view tree and pass it to bind. bind can
 * also be called on a view inflated elsewhere. It looks up the image, tag, count and scrolling
 * text children by id and wraps them, together with the root, in one immutable object. bind throws
 * if any required child is absent, so every public field is non-null once an instance exists.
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

public final class Item1Of5SquareBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout itemFrame;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScrollTextView tvText;

  private Item1Of5SquareBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull ImageView ivTag, @NonNull RoundedFrameLayout itemFrame, @NonNull TextView tvCount,
      @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.itemFrame = itemFrame;
    this.tvCount = tvCount;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of5SquareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes are not turned into layout params
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of5SquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params for the root.
    // Attachment, when requested, is done by addView below, which requires parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_1_of_5_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5SquareBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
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

      RoundedFrameLayout itemFrame = (RoundedFrameLayout) rootView;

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

      return new Item1Of5SquareBinding((RoundedFrameLayout) rootView, ivImage, ivTag, itemFrame,
          tvCount, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
