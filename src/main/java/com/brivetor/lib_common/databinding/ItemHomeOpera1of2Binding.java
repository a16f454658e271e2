/*
 * Binds item_home_opera_1of_2, a RoundedFrameLayout with a tag image, a main image and a scrolling
 * text, to typed fields. inflate builds the view tree, then bind finds each child by ID in
 * declaration order. It constructs the holder only if all three exist, and otherwise throws
 * NullPointerException with the missing view's resource name. root and rootView hold the same
 * view.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemHomeOpera1of2Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final ImageView itemTagIv;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final ScrollTextView tvText;

  private ItemHomeOpera1of2Binding(@NonNull RoundedFrameLayout root, @NonNull ImageView itemTagIv,
      @NonNull ImageView ivImage, @NonNull RoundedFrameLayout rootView,
      @NonNull ScrollTextView tvText) {
    this.root = root;
    this.itemTagIv = itemTagIv;
    this.ivImage = ivImage;
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeOpera1of2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOpera1of2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies layout params. When attachToParent is true the root is
    // then added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_opera_1of_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOpera1of2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_tag_iv;
      ImageView itemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTagIv == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root cast follows the two image lookups, so a missing item_tag_iv or iv_image is
      // reported as a missing view even if the root is of another class.
      RoundedFrameLayout rootView_ = (RoundedFrameLayout) rootView;

      id = R.id.tv_text;
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemHomeOpera1of2Binding((RoundedFrameLayout) rootView, itemTagIv, ivImage,
          rootView_, tvText);
    }
    // Example: with both images found and tv_text absent, id holds R.id.tv_text and the message
    // ends in that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
