/*
 * Wraps a view tree from item_1_of_4_purchased: a rounded root frame containing a RoundImageView
 * and two text views, one for a single tag and one for a reward. The inflate overloads build the
 * tree and then call bind. bind finds the three children in order and either returns a holder with
 * final, non-null fields or throws a NullPointerException naming the first child it could not
 * find.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * A view binding class for the layout item_1_of_4_purchased.xml.
 */
public final class Item1Of4PurchasedBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;
 
  @NonNull
  public final RoundImageView image;
 
  /** Same view as the root, exposed as a field. */
  @NonNull
  public final RoundedFrameLayout frame;
 
  @NonNull
  public final TextView singleTagText;
 
  @NonNull
  public final TextView rewardText;
 
  /**
   * This is reachable only from bind, which passes the same root view for rootView and frame.
   */
  private Item1Of4PurchasedBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView image,
      @NonNull RoundedFrameLayout frame, @NonNull TextView singleTagText,
      @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.singleTagText = singleTagText;
    this.rewardText = rewardText;
  }
 
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
 
  @NonNull
  public static Item1Of4PurchasedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
 
  /**
   * A non-null parent supplies layout params for the root. Passing true for attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static Item1Of4PurchasedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the inflated root, which bind searches.
    View root = inflater.inflate(R.layout.item_1_of_4_purchased, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
 
  @NonNull
  public static Item1Of4PurchasedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and leaves id set to that child's ID for the error
    // below.
    missingId: {
      id = R.id.iv_image;
      // The assignment casts the found view to RoundImageView, so an iv_image of a plain ImageView
      // class throws ClassCastException.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
 
      // The root is cast once the image is found. A root of another class throws
      // ClassCastException here before the two text lookups run.
      RoundedFrameLayout root = (RoundedFrameLayout) rootView;
 
      id = R.id.tv_1_4_purchased_single_tag;
      TextView singleTagText = ViewBindings.findChildViewById(rootView, id);
      if (singleTagText == null) {
        break missingId;
      }
 
      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }
 
      return new Item1Of4PurchasedBinding(root, image, root,
          singleTagText, rewardText);
    }
    // For example, if tv_1_4_purchased_single_tag is absent, the message ends with that ID's
    // resource name, and tv_reward is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
