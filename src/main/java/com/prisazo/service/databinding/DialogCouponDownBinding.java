/*
 * Binds the dialog_coupon_down layout to typed references for its fourteen named child views under
 * a ConstraintLayout root. Both inflate overloads inflate the layout without attaching, optionally
 * add the root to the parent, and then hand it to bind. bind looks each child up by id in a fixed
 * order and builds the binding only when every lookup succeeds. The first missing id stops the
 * lookups and becomes a NullPointerException naming that resource. All fields are final and set
 * once by the private constructor, so a binding refers to the views of a single root.
 */
package com.prisazo.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisazo.service.R;

public final class DialogCouponDownBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView daojishi;

  @NonNull
  public final ImageView ivCouponDown;

  @NonNull
  public final ConstraintLayout llCouponDown;

  @NonNull
  public final LinearLayout llFqyh;

  @NonNull
  public final LinearLayout llLijian;

  @NonNull
  public final LinearLayout oper;

  @NonNull
  public final TextView overprice;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView timeCouponDown;

  @NonNull
  public final LinearLayout titleLlCouponDown;

  @NonNull
  public final TextView tvFqyh;

  @NonNull
  public final TextView tvLjsy;

  @NonNull
  public final TextView tvLjsyShouye;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private DialogCouponDownBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView daojishi, @NonNull ImageView ivCouponDown,
      @NonNull ConstraintLayout llCouponDown, @NonNull LinearLayout llFqyh,
      @NonNull LinearLayout llLijian, @NonNull LinearLayout oper, @NonNull TextView overprice,
      @NonNull TextView price, @NonNull ImageView timeCouponDown,
      @NonNull LinearLayout titleLlCouponDown, @NonNull TextView tvFqyh, @NonNull TextView tvLjsy,
      @NonNull TextView tvLjsyShouye) {
    this.rootView = rootView;
    this.close = close;
    this.daojishi = daojishi;
    this.ivCouponDown = ivCouponDown;
    this.llCouponDown = llCouponDown;
    this.llFqyh = llFqyh;
    this.llLijian = llLijian;
    this.oper = oper;
    this.overprice = overprice;
    this.price = price;
    this.timeCouponDown = timeCouponDown;
    this.titleLlCouponDown = titleLlCouponDown;
    this.tvFqyh = tvFqyh;
    this.tvLjsy = tvLjsy;
    this.tvLjsyShouye = tvLjsyShouye;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCouponDownBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCouponDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so inflate returns the layout's own root rather than the
    // parent; a non-null parent is still used to build matching LayoutParams.
    View root = inflater.inflate(R.layout.dialog_coupon_down, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCouponDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Labelled block whose last statement returns, so control reaches the code after it only
    // through a break, with id holding the failed lookup's id.
    missingId: {
      // Each step stores the id before its lookup so that, on break, id names exactly the view not
      // found; for example, if close exists but daojishi does not, id ends as the daojishi id.
      id = R.id.close;
      // Returns null when no view under rootView carries this id, which triggers the break.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.daojishi;
      TextView daojishi = ViewBindings.findChildViewById(rootView, id);
      if (daojishi == null) {
        break missingId;
      }

      id = R.id.iv_coupon_down;
      ImageView ivCouponDown = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponDown == null) {
        break missingId;
      }

      id = R.id.ll_coupon_down;
      ConstraintLayout llCouponDown = ViewBindings.findChildViewById(rootView, id);
      if (llCouponDown == null) {
        break missingId;
      }

      id = R.id.ll_fqyh;
      LinearLayout llFqyh = ViewBindings.findChildViewById(rootView, id);
      if (llFqyh == null) {
        break missingId;
      }

      id = R.id.ll_lijian;
      LinearLayout llLijian = ViewBindings.findChildViewById(rootView, id);
      if (llLijian == null) {
        break missingId;
      }

      id = R.id.oper;
      LinearLayout oper = ViewBindings.findChildViewById(rootView, id);
      if (oper == null) {
        break missingId;
      }

      id = R.id.overprice;
      TextView overprice = ViewBindings.findChildViewById(rootView, id);
      if (overprice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time_coupon_down;
      ImageView timeCouponDown = ViewBindings.findChildViewById(rootView, id);
      if (timeCouponDown == null) {
        break missingId;
      }

      id = R.id.title_ll_coupon_down;
      LinearLayout titleLlCouponDown = ViewBindings.findChildViewById(rootView, id);
      if (titleLlCouponDown == null) {
        break missingId;
      }

      id = R.id.tv_fqyh;
      TextView tvFqyh = ViewBindings.findChildViewById(rootView, id);
      if (tvFqyh == null) {
        break missingId;
      }

      id = R.id.tv_ljsy;
      TextView tvLjsy = ViewBindings.findChildViewById(rootView, id);
      if (tvLjsy == null) {
        break missingId;
      }

      id = R.id.tv_ljsy_shouye;
      TextView tvLjsyShouye = ViewBindings.findChildViewById(rootView, id);
      if (tvLjsyShouye == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogCouponDownBinding((ConstraintLayout) rootView, close, daojishi, ivCouponDown,
          llCouponDown, llFqyh, llLijian, oper, overprice, price, timeCouponDown, titleLlCouponDown,
          tvFqyh, tvLjsy, tvLjsyShouye);
    }
    // Turns the numeric id into its resource name so the exception message shows the id's name
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
