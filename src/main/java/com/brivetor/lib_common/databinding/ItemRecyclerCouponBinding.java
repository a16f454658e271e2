/*
 * Holds typed references to the views of the item_recycler_coupon layout so a coupon row can be
 * filled without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind casts the root to ConstraintLayout and finds nine required descendants by resource ID
 * before calling the private constructor. A binding is returned only when all nine were found;
 * otherwise bind throws NullPointerException naming the first absent ID in lookup order. The
 * fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemRecyclerCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind casts the root once and passes it for both, so a change
   * made through either reference affects the one root view.
   */
  @NonNull
  public final ConstraintLayout couponLayout;

  /**
   * Filled from the view with ID guideline2, not from an ID named guideline.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView leftTimeText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView tipsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView useText;

  private ItemRecyclerCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout couponLayout, @NonNull Guideline guideline,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView leftTimeText, @NonNull TextView timeText, @NonNull TextView tipsText,
      @NonNull TextView nameText, @NonNull TextView priceText, @NonNull TextView useText) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.guideline = guideline;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.leftTimeText = leftTimeText;
    this.timeText = timeText;
    this.tipsText = tipsText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.useText = useText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout attributes, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static ItemRecyclerCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that a given parent only supplies layout params and the add is done by hand
    // below; attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_recycler_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerCouponBinding bind(@NonNull View rootView) {
    // id keeps the first required child view that is missing, for the error below.
    int id;
    missingId: {
      // The cast sets no id and runs before any lookup, so a root that is not a ConstraintLayout
      // fails here with ClassCastException instead of the missing-view error.
      ConstraintLayout couponLayout = (ConstraintLayout) rootView;

      // Lookups run in this fixed order, so if both guideline2 and tv_use are absent the error
      // names guideline2 and tv_use is never searched.
      id = R.id.guideline2;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_coupon_left_time;
      TextView leftTimeText = ViewBindings.findChildViewById(rootView, id);
      if (leftTimeText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_coupon_tips;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView useText = ViewBindings.findChildViewById(rootView, id);
      if (useText == null) {
        break missingId;
      }

      return new ItemRecyclerCouponBinding((ConstraintLayout) rootView, couponLayout, guideline,
          linearLayout3, linearLayout4, leftTimeText, timeText, tipsText, nameText, priceText,
          useText);
    }
    // getResourceName turns the int ID into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
