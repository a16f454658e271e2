/*
 * Wraps a view tree inflated from item_1_of_3_special and exposes its rounded root frame, three
 * image views and three text views as fields. Both inflate overloads end in bind, and callers that
 * already hold an inflated tree can call bind directly. bind looks up each child by ID in a fixed
 * order and builds the holder only after every lookup succeeds. If a lookup fails, it throws
 * instead, naming the first ID that was not found, so a partly filled binding is never returned.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * A view binding class for the layout item_1_of_3_special.xml.
 */
public final class Item1Of3SpecialBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;
 
  @NonNull
  public final ImageView newSpecialImage;
 
  @NonNull
  public final ImageView leftTopTagImage;
 
  @NonNull
  public final ImageView tagImage;
 
  /** Same view as the root, exposed as a field. */
  @NonNull
  public final RoundedFrameLayout frame;
 
  @NonNull
  public final TextView singleTagText;
 
  @NonNull
  public final TextView countText;
 
  @NonNull
  public final TextView rewardText;
 
  /**
   * The constructor is private, so instances come from bind, which passes the cast root twice:
   * once as rootView and once as frame.
   */
  private Item1Of3SpecialBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView newSpecialImage,
      @NonNull ImageView leftTopTagImage, @NonNull ImageView tagImage,
      @NonNull RoundedFrameLayout frame, @NonNull TextView singleTagText,
      @NonNull TextView countText, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.newSpecialImage = newSpecialImage;
    this.leftTopTagImage = leftTopTagImage;
    this.tagImage = tagImage;
    this.frame = frame;
    this.singleTagText = singleTagText;
    this.countText = countText;
    this.rewardText = rewardText;
  }
 
  /**
   * This narrows ViewBinding's View return type to RoundedFrameLayout, so callers can use the
   * frame's own methods without a cast.
   */
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
 
  /**
   * Inflating with no parent means the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static Item1Of3SpecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
 
  /**
   * A non-null parent lets the inflater build layout params suited to that container even when
   * attachToParent is false. With attachToParent true, parent must not be null, or addView throws
   * a NullPointerException.
   */
  @NonNull
  public static Item1Of3SpecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so the inflater returns the inflated root rather than the parent, which
    // is the view bind has to search. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_1_of_3_special, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
 
  @NonNull
  public static Item1Of3SpecialBinding bind(@NonNull View rootView) {
    // id lives outside the labeled block so that after a break it still holds the ID whose lookup
    // returned null, and the code after the block can report it.
    int id;
    missingId: {
      id = R.id.iv_1_3_new_special;
      ImageView newSpecialImage = ViewBindings.findChildViewById(rootView, id);
      if (newSpecialImage == null) {
        break missingId;
      }
 
      id = R.id.iv_left_top_tag;
      ImageView leftTopTagImage = ViewBindings.findChildViewById(rootView, id);
      if (leftTopTagImage == null) {
        break missingId;
      }
 
      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }
 
      // The cast sits after the first three lookups. A root of another class throws
      // ClassCastException here only if those three children were found.
      RoundedFrameLayout root = (RoundedFrameLayout) rootView;
 
      id = R.id.tv_1_3_special_single_tag;
      TextView singleTagText = ViewBindings.findChildViewById(rootView, id);
      if (singleTagText == null) {
        break missingId;
      }
 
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
 
      return new Item1Of3SpecialBinding(root, newSpecialImage,
          leftTopTagImage, tagImage, root, singleTagText, countText, rewardText);
    }
    // This is reached only through a break. getResourceName turns the integer ID into its resource
    // name; for example, a missing tv_count child gives a message ending in tv_count's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
