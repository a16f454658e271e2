/*
 * Binds the item_recycler_four_k layout: an ImageView, a RoundImageView and a TextView under a
 * RelativeLayout root. Both inflate overloads pass the inflated root to bind. bind resolves
 * item_iv, item_tag_iv and item_tv in that order and stops at the first absent ID with a
 * NullPointerException carrying its resource name. The root is cast to RelativeLayout only once
 * all three are found.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

public final class ItemRecyclerFourKBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemImage;

  /**
   * Typed as RoundImageView, so the view with ID item_tag_iv must be that class or a subclass; any
   * other type fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final RoundImageView itemTagImage;

  @NonNull
  public final TextView itemText;

  private ItemRecyclerFourKBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemImage,
      @NonNull RoundImageView itemTagImage, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemImage = itemImage;
    this.itemTagImage = itemTagImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFourKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFourKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a given parent only supplies layout params; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_four_k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFourKBinding bind(@NonNull View rootView) {
    // id keeps the first required child view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.item_iv;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_tag_iv;
      RoundImageView itemTagImage = ViewBindings.findChildViewById(rootView, id);
      if (itemTagImage == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast only after all three lookups succeed.
      return new ItemRecyclerFourKBinding((RelativeLayout) rootView, itemImage, itemTagImage,
          itemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
