/*
 * Binds the item_1_of_4_search layout: a rounded root frame holding a RoundImageView, a tag image,
 * single-tag, count and reward texts, and a ScrollTextView for the name. Both inflate overloads
 * create the tree and finish in bind. bind resolves the six children one by one in a fixed order.
 * It returns a holder only when all six are present; otherwise it throws a NullPointerException
 * that names the first absent ID. The root is stored twice, privately as rootView for getRoot and
 * publicly as frame.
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
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * A view binding class for the layout item_1_of_4_search.xml.
 */
public final class Item1Of4SearchBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;
 
  @NonNull
  public final RoundImageView image;
 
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
  public final ScrollTextView nameText;
 
  @NonNull
  public final TextView rewardText;
 
  /**
   * The constructor is private; bind calls it with the cast root in both the rootView and frame
   * positions.
   */
  private Item1Of4SearchBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView image,
      @NonNull ImageView tagImage, @NonNull RoundedFrameLayout frame,
      @NonNull TextView singleTagText, @NonNull TextView countText,
      @NonNull ScrollTextView nameText, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.image = image;
    this.tagImage = tagImage;
    this.frame = frame;
    this.singleTagText = singleTagText;
    this.countText = countText;
    this.nameText = nameText;
    this.rewardText = rewardText;
  }
 
  /**
   * This returns the root typed as RoundedFrameLayout, narrowing ViewBinding's View.
   */
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
 
  /**
   * This delegates with no parent and no attachment, so the root carries no container layout
   * params.
   */
  @NonNull
  public static Item1Of4SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
 
  /**
   * When a parent is given but not attached, it still shapes the root's layout params.
   * attachToParent true with a null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static Item1Of4SearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater call never attaches, so it returns the root itself rather than the parent.
    View root = inflater.inflate(R.layout.item_1_of_4_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
 
  @NonNull
  public static Item1Of4SearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the child that was not found.
    missingId: {
      id = R.id.iv_image;
      // The found view is cast to RoundImageView, so an iv_image of another class throws
      // ClassCastException.
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }
 
      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }
 
      // The cast follows the iv_image and iv_tag lookups. A root that is not a RoundedFrameLayout
      // throws ClassCastException only when both were found.
      RoundedFrameLayout root = (RoundedFrameLayout) rootView;
 
      id = R.id.tv_1_4_search_single_tag;
      TextView singleTagText = ViewBindings.findChildViewById(rootView, id);
      if (singleTagText == null) {
        break missingId;
      }
 
      id = R.id.tv_count;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
 
      id = R.id.tv_name;
      // The result is cast to ScrollTextView, with the same ClassCastException on a type
      // mismatch.
      ScrollTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
 
      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }
 
      return new Item1Of4SearchBinding(root, image, tagImage, root,
          singleTagText, countText, nameText, rewardText);
    }
    // As an example of how lookup order decides the message, if tv_count and tv_name are both
    // absent, tv_count is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
