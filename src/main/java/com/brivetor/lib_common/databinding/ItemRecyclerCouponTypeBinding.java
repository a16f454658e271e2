/*
 * Binds the item_recycler_coupon_type layout, whose root is a RelativeLayout holding two required
 * TextViews. The inflate overloads build the tree and hand its root to bind, which casts the root
 * and then looks up tv_coupon_type and tv_title in that order. A missing one makes bind throw
 * NullPointerException carrying that ID's resource name, so a returned binding has every field
 * set.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemRecyclerCouponTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind reuses the cast root for this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView titleText;

  private ItemRecyclerCouponTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull TextView typeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.typeText = typeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerCouponTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCouponTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_coupon_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCouponTypeBinding bind(@NonNull View rootView) {
    // id keeps the first required child view that is missing, for the error below.
    int id;
    missingId: {
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_coupon_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // Searched only after tv_coupon_type was found, so it is named in the error only when it
      // alone is absent.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRecyclerCouponTypeBinding((RelativeLayout) rootView, contentLayout, typeText,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
