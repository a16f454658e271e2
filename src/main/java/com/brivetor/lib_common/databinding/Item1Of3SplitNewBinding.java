/*
 * Holds references into a view tree inflated from item_1_of_3_split_new: a rounded root frame, two
 * image views, count and reward texts, and a ScrollTextView. The inflate overloads create the tree
 * and hand it to bind. bind resolves the five children one after another, stopping at the first
 * that is absent. On success, it passes the root in both as the private rootView and the public
 * frame.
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

/**
 * A view binding class for the layout item_1_of_3_split_new.xml.
 */
public final class Item1Of3SplitNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;
 
  @NonNull
  public final ImageView imageView;
 
  @NonNull
  public final ImageView tagImage;
 
  /** Same view as the root, exposed as a field. */
  @NonNull
  public final RoundedFrameLayout frame;
 
  @NonNull
  public final TextView countText;
 
  @NonNull
  public final TextView rewardText;
 
  @NonNull
  public final ScrollTextView scrollText;
 
  /**
   * The constructor only stores references. It is reachable from bind alone, so every field is
   * filled from a completed lookup.
   */
  private Item1Of3SplitNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView imageView,
      @NonNull ImageView tagImage, @NonNull RoundedFrameLayout frame,
      @NonNull TextView countText, @NonNull TextView rewardText,
      @NonNull ScrollTextView scrollText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tagImage = tagImage;
    this.frame = frame;
    this.countText = countText;
    this.rewardText = rewardText;
    this.scrollText = scrollText;
  }
 
  /**
   * This returns the same object as frame, typed as RoundedFrameLayout instead of plain View.
   */
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
 
  /**
   * This overload delegates with a null parent and no attachment, so no container layout params
   * are applied to the root.
   */
  @NonNull
  public static Item1Of3SplitNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
 
  /**
   * With attachToParent true, the caller must pass a parent, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static Item1Of3SplitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root. Adding the view to the
    // parent, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.item_1_of_3_split_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
 
  @NonNull
  public static Item1Of3SplitNewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order below decides which ID the error reports. If both tv_reward and tv_text are
    // absent, tv_reward is named because it is checked first.
    missingId: {
      id = R.id.iv_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
 
      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }
 
      // A root that is not a RoundedFrameLayout throws ClassCastException here, but only once
      // iv_image and iv_tag have been found.
      RoundedFrameLayout root = (RoundedFrameLayout) rootView;
 
      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
 
      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }
 
      id = R.id.tv_text;
      // The assignment casts the found view to ScrollTextView, so a tv_text of a different class
      // throws ClassCastException.
      ScrollTextView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }
 
      return new Item1Of3SplitNewBinding(root, imageView, tagImage,
          root, countText, rewardText, scrollText);
    }
    // After a break, id holds the failed lookup's ID, and getResourceName converts it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
