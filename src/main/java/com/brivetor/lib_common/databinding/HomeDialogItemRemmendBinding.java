/*
 * Wraps home_dialog_item_remmend, whose CardView root is also exposed as backRecommendCard, plus
 * an ImageView and a RelativeLayout inside it. bind casts the root, then looks up img_view and
 * rl_imageView. It builds the holder only if both are found and otherwise throws with the missing
 * id's name.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class HomeDialogItemRemmendBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same CardView instance as rootView, so getRoot and this field return the same view.
   */
  @NonNull
  public final CardView backRecommendCard;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final RelativeLayout rlImageView;

  private HomeDialogItemRemmendBinding(@NonNull CardView rootView,
      @NonNull CardView backRecommendCard, @NonNull ImageView imgView,
      @NonNull RelativeLayout rlImageView) {
    this.rootView = rootView;
    this.backRecommendCard = backRecommendCard;
    this.imgView = imgView;
    this.rlImageView = rlImageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogItemRemmendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogItemRemmendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the returned binding's root is the card whatever
    // parent is passed.
    View root = inflater.inflate(R.layout.home_dialog_item_remmend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogItemRemmendBinding bind(@NonNull View rootView) {
    // The cast to CardView happens before the lookups; a different root type throws
    // ClassCastException instead of the missing-id error.
    CardView backRecommendCard = (CardView) rootView;

    int id;
    missingId: {
      // img_view is checked before rl_imageView, so when both are missing only img_view is named
      // in the exception.
      id = R.id.img_view;
      ImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.rl_imageView;
      RelativeLayout rlImageView = ViewBindings.findChildViewById(rootView, id);
      if (rlImageView == null) {
        break missingId;
      }

      return new HomeDialogItemRemmendBinding((CardView) rootView, backRecommendCard, imgView,
          rlImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
