/*
 * Binds item_1_of_4_all_res, whose root is a RoundedFrameLayout containing a RoundImageView, play
 * and tag images, count and reward texts, and a ScrollTextView. Callers get an instance from
 * either inflate overload, both of which route through bind, or by calling bind on a tree they
 * already inflated. bind finds the six children in declaration order and returns a holder of final
 * references. A missing child ends the search with a NullPointerException that carries that
 * child's resource name, so no binding exists with an absent view.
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
 * A view binding class for the layout item_1_of_4_all_res.xml.
 */
public final class Item1Of4AllResBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;
 
  @NonNull
  public final RoundImageView allResImage;
 
  @NonNull
  public final ImageView playImage;
 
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
   * This is private; bind calls it after all six lookups succeed and supplies the root for both
   * rootView and frame.
   */
  private Item1Of4AllResBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView allResImage,
      @NonNull ImageView playImage, @NonNull ImageView tagImage,
      @NonNull RoundedFrameLayout frame, @NonNull TextView countText,
      @NonNull TextView rewardText, @NonNull ScrollTextView scrollText) {
    this.rootView = rootView;
    this.allResImage = allResImage;
    this.playImage = playImage;
    this.tagImage = tagImage;
    this.frame = frame;
    this.countText = countText;
    this.rewardText = rewardText;
    this.scrollText = scrollText;
  }
 
  /**
   * The covariant return type lets callers treat the root as a RoundedFrameLayout without casting.
   */
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }
 
  /**
   * There is no parent, so the inflated root gets default layout params and remains detached.
   */
  @NonNull
  public static Item1Of4AllResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
 
  /**
   * A supplied parent is used for layout params even when the root is not attached. attachToParent
   * true needs a non-null parent, or addView throws a NullPointerException.
   */
  @NonNull
  public static Item1Of4AllResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root rather than the parent. bind
    // needs that root to search its children.
    View root = inflater.inflate(R.layout.item_1_of_4_all_res, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
 
  @NonNull
  public static Item1Of4AllResBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks past the return to the throw, with id left at the ID being
    // searched.
    missingId: {
      id = R.id.iv_1_4_image_all_res;
      // The found view is cast to RoundImageView on assignment, so a view with this ID of another
      // class throws ClassCastException instead of reporting a missing view.
      RoundImageView allResImage = ViewBindings.findChildViewById(rootView, id);
      if (allResImage == null) {
        break missingId;
      }
 
      id = R.id.iv_play;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }
 
      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }
 
      // This cast runs after three lookups, so a root of the wrong class surfaces as
      // ClassCastException only when iv_1_4_image_all_res, iv_play and iv_tag all exist.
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
      // The lookup is typed as ScrollTextView, so a tv_text of another class fails with
      // ClassCastException.
      ScrollTextView scrollText = ViewBindings.findChildViewById(rootView, id);
      if (scrollText == null) {
        break missingId;
      }
 
      return new Item1Of4AllResBinding(root, allResImage, playImage,
          tagImage, root, countText, rewardText, scrollText);
    }
    // The message uses the resource name of the first ID that was not found, for example
    // tv_reward's name when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
