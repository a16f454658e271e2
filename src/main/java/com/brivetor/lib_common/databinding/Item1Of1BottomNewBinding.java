/*
 * Gives typed access to two image views and two FrameLayout views in the item_1_of_1_bottom_new
 * layout, which is rooted in a LinearLayout. Inflation always goes through bind. bind looks up the
 * four ids in a fixed order and either builds the binding or throws for the first one missing.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class Item1Of1BottomNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final FrameLayout rlBackTop;

  @NonNull
  public final FrameLayout rlMore;

  private Item1Of1BottomNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivMore, @NonNull FrameLayout rlBackTop, @NonNull FrameLayout rlMore) {
    this.rootView = rootView;
    this.ivBackTop = ivBackTop;
    this.ivMore = ivMore;
    this.rlBackTop = rlBackTop;
    this.rlMore = rlMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of1BottomNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of1BottomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. Attachment happens in the
    // next step, where parent must be non-null.
    View root = inflater.inflate(R.layout.item_1_of_1_bottom_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of1BottomNewBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order, and each failure breaks out with id still set. So with
    // iv_back_top and iv_more present but rl_back_top absent, the exception names rl_back_top and
    // rl_more is never checked.
    missingId: {
      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rl_back_top;
      FrameLayout rlBackTop = ViewBindings.findChildViewById(rootView, id);
      if (rlBackTop == null) {
        break missingId;
      }

      id = R.id.rl_more;
      FrameLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new Item1Of1BottomNewBinding((LinearLayout) rootView, ivBackTop, ivMore, rlBackTop,
          rlMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
