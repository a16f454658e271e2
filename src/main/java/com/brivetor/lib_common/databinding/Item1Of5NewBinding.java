/*
 * Binds the item_1_of_5_new layout: an image, two texts and a ScrollTextView under a
 * RoundedFrameLayout root. inflate creates the layout and delegates to bind, which resolves four
 * children in order. bind builds the binding only if all are found, and throws naming the first
 * missing id otherwise.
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

public final class Item1Of5NewBinding implements ViewBinding {
  /**
   * getRoot returns this; rootFrame is the same object.
   */
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final ScrollTextView tvBottom;

  @NonNull
  public final TextView tvSmall;

  private Item1Of5NewBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView tvBig,
      @NonNull ScrollTextView tvBottom, @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rootFrame = rootFrame;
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
  public static Item1Of5NewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the inflater itself never attaches,
   * so bind always receives the layout root.
   */
  @NonNull
  public static Item1Of5NewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_1_of_5_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of5NewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which skips
    // the constructor and goes to the throw below.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Cast, not looked up: the root itself is the frame, and another root type throws
      // ClassCastException.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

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

      // With tv_big and tv_bottom present but tv_small absent, the break leaves id as tv_small and
      // the message names it.
      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      return new Item1Of5NewBinding((RoundedFrameLayout) rootView, ivImage, rootFrame, tvBig,
          tvBottom, tvSmall);
    }
    // Expands the id into its full resource name, e.g. package:id/tv_small.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
