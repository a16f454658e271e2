/*
 * Wraps the inflated item_home_opera_line_3 layout and holds typed references to its root frame,
 * its image and its scrolling text view. Both inflate overloads inflate the layout and then hand
 * the root to bind, which finds each child by id and builds the instance. If the layout lacks any
 * required id, bind throws instead of returning a partial binding.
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

public final class ItemHomeOperaLine3Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Refers to the same view object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RoundedFrameLayout roundedRoot;

  @NonNull
  public final ScrollTextView tvText;

  private ItemHomeOperaLine3Binding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView ivImage, @NonNull RoundedFrameLayout roundedRoot,
      @NonNull ScrollTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.roundedRoot = roundedRoot;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeOperaLine3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeOperaLine3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while parent
    // still supplies layout params; attaching is done by hand below, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_home_opera_line_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeOperaLine3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // This is a cast, not a lookup: it fails with ClassCastException if the layout root is not a
      // RoundedFrameLayout.
      RoundedFrameLayout roundedRoot = (RoundedFrameLayout) rootView;

      id = R.id.tv_text;
      ScrollTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ItemHomeOperaLine3Binding((RoundedFrameLayout) rootView, ivImage, roundedRoot,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
