/*
 * Holds typed references to the views of the item_1_of_5_vip layout: an image, a large and a small
 * text, and a scrolling bottom text. The root is also exposed as itemFrame. The inflate overloads
 * create the tree and hand it to bind, which can also wrap an existing view. bind looks the
 * children up by id in a fixed order and throws on the first one missing, so a returned binding
 * has every field set.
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

public final class Item1Of5VipBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout itemFrame;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final ScrollTextView tvBottom;

  @NonNull
  public final TextView tvSmall;

  private Item1Of5VipBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundedFrameLayout itemFrame, @NonNull TextView tvBig,
      @NonNull ScrollTextView tvBottom, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.itemFrame = itemFrame;
    this.tvBig = tvBig;
    this.tvBottom = tvBottom;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of5VipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are derived from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of5VipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes the root's layout params. The optional addView
    // below attaches it and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_1_of_5_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5VipBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      RoundedFrameLayout itemFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      ScrollTextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      return new Item1Of5VipBinding((RoundedFrameLayout) rootView, ivImage, itemFrame, tvBig,
          tvBottom, tvSmall);
    }
    // getResourceName turns the id left by the failed lookup into its full package:type/entry name
    // for the message. For example, a missing tv_small yields a name ending in id/tv_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
