/*
 * Binds item_1_of_4_fixed, a rounded root frame with a single image child. Both inflate overloads
 * create the tree and pass it to bind. bind finds the image by ID, casts the root, and returns a
 * holder where rootView and frame are the same view. If the image is missing, it throws a
 * NullPointerException naming its resource ID.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * A view binding class for the layout item_1_of_4_fixed.xml.
 */
public final class Item1Of4FixedBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;
 
  @NonNull
  public final ImageView fixedImage;
 
  /** Same view as the root, exposed as a field. */
  @NonNull
  public final RoundedFrameLayout frame;
 
  /**
   * This is private and called only by bind, which passes the root as both rootView and frame.
   */
  private Item1Of4FixedBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView fixedImage,
      @NonNull RoundedFrameLayout frame) {
    this.rootView = rootView;
    this.fixedImage = fixedImage;
    this.frame = frame;
  }
 
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
 
  @NonNull
  public static Item1Of4FixedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
 
  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static Item1Of4FixedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the new root for bind to search.
    View root = inflater.inflate(R.layout.item_1_of_4_fixed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
 
  @NonNull
  public static Item1Of4FixedBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means iv_1_4_fixed_image was not found.
    missingId: {
      id = R.id.iv_1_4_fixed_image;
      ImageView fixedImage = ViewBindings.findChildViewById(rootView, id);
      if (fixedImage == null) {
        break missingId;
      }
 
      // The cast happens after the image lookup, so a root of another class throws
      // ClassCastException only when the image exists.
      RoundedFrameLayout root = (RoundedFrameLayout) rootView;
 
      return new Item1Of4FixedBinding(root, fixedImage, root);
    }
    // getResourceName turns the integer ID back into its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
