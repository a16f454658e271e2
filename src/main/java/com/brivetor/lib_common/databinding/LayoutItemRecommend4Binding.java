/*
 * Binds layout_item_recommend_4, whose ConstraintLayout root holds an image, a text view and a
 * RoundedFrameLayout. inflate creates the tree and defers to bind, which looks up the three
 * children in a fixed order. bind returns an instance only when every lookup succeeds, and
 * otherwise throws naming the missing id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * <p>Package: com.brivetor.lib_common.databinding
 * <p>ClassName: LayoutItemRecommend4Binding
 */
public final class LayoutItemRecommend4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final RoundedFrameLayout rfItem;

  private LayoutItemRecommend4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIv, @NonNull TextView itemTv,
      @NonNull RoundedFrameLayout rfItem) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemTv = itemTv;
    this.rfItem = rfItem;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use it without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommend4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it; parent is also given to the inflater so the root's layout params match that
   * container.
   */
  @NonNull
  public static LayoutItemRecommend4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommend4Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Lookup order is item_iv, item_tv, rf_item; the first one that is null breaks here with id
    // still set to it, so a tree lacking both item_tv and rf_item reports item_tv only.
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.rf_item;
      // The lookup result is cast to RoundedFrameLayout on assignment, so another view class under
      // rf_item throws ClassCastException instead of breaking.
      RoundedFrameLayout rfItem = ViewBindings.findChildViewById(rootView, id);
      if (rfItem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all three children have
      // been found.
      return new LayoutItemRecommend4Binding((ConstraintLayout) rootView, itemIv, itemTv, rfItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
