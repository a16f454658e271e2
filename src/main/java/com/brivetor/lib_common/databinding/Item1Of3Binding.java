/*
 * Binds the item_1_of_3 layout: a RoundedFrameLayout root holding image views, a count text view
 * and a ScrollTextView. bind resolves five child ids in order, takes the root itself as
 * roundedFrame, and throws naming the first id it cannot find. Only a full match reaches the
 * private constructor, and getRoot() and roundedFrame refer to one object.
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

public final class Item1Of3Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout roundedFrame;

  @NonNull
  public final TextView tvCount;

  /**
   * Filled in bind from the tv_shader id and typed as an ImageView. The lookup's generic return
   * type means a different view type under that id fails with ClassCastException inside bind.
   */
  @NonNull
  public final ImageView ivShader;
  @NonNull
  public final ScrollTextView tvText;

  private Item1Of3Binding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
                          @NonNull ImageView ivTag, @NonNull RoundedFrameLayout roundedFrame,
                          @NonNull TextView tvCount, @NonNull ImageView ivShader, @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.roundedFrame = roundedFrame;
    this.tvCount = tvCount;
    this.ivShader = ivShader;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the new root only when not attaching, so attach is left false and done
    // by addView when requested.
    View root = inflater.inflate(R.layout.item_1_of_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of3Binding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order ivImage, ivTag, tvCount, ivShader, tvText. If ivTag exists
    // but tv_count does not, id holds tv_count's value on exit and later ids are skipped.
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

      RoundedFrameLayout roundedFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_shader;
      ImageView ivShader = ViewBindings.findChildViewById(rootView, id);
      if (ivShader == null) {
        break missingId;
      }

      id = R.id.tv_text;
      // findChildViewById takes ScrollTextView from the variable's type, so the view under tv_text
      // must be that class or a subclass.
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new Item1Of3Binding((RoundedFrameLayout) rootView, ivImage, ivTag, roundedFrame,
          tvCount, ivShader,tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
