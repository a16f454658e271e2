/*
 * Connects the activity_my_coupon layout to typed fields. Its root is a NestedScrollView, and that
 * same view is also exposed as scrollView. inflate loads the layout and calls bind. bind checks
 * ten child IDs in a fixed order, and the first one missing is named in a NullPointerException.
 * The two lists use different types: rvCoupon uses the custom focus-centering RecyclerView and
 * rvCouponType a plain RecyclerView.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ActivityMyCouponBinding implements ViewBinding {
  /**
   * Refers to the same object as scrollView, because bind passes one cast of the root view for
   * both.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvCoupon;

  @NonNull
  public final CardView cvCouponType;

  @NonNull
  public final CardView cvExplain;

  @NonNull
  public final ImageView ivImage;

  /**
   * Not looked up by ID. bind assigns the root view itself here, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundedFrameLayout rfTop;

  @NonNull
  public final RecommendTvRecyclerViewFocusCenter rvCoupon;

  @NonNull
  public final RecyclerView rvCouponType;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyCouponBinding(@NonNull NestedScrollView rootView, @NonNull CardView cvCoupon,
      @NonNull CardView cvCouponType, @NonNull CardView cvExplain, @NonNull ImageView ivImage,
      @NonNull NestedScrollView scrollView, @NonNull RoundedFrameLayout rfTop,
      @NonNull RecommendTvRecyclerViewFocusCenter rvCoupon, @NonNull RecyclerView rvCouponType,
      @NonNull TextView tvNoData, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvCoupon = cvCoupon;
    this.cvCouponType = cvCouponType;
    this.cvExplain = cvExplain;
    this.ivImage = ivImage;
    this.scrollView = scrollView;
    this.rfTop = rfTop;
    this.rvCoupon = rvCoupon;
    this.rvCouponType = rvCouponType;
    this.tvNoData = tvNoData;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand after inflation. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // The order of lookups decides which ID is reported. For example, if iv_image and tv_title are
    // both absent, the error names iv_image and tv_title is never searched for.
    missingId: {
      id = R.id.cv_coupon;
      CardView cvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (cvCoupon == null) {
        break missingId;
      }

      id = R.id.cv_coupon_type;
      CardView cvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (cvCouponType == null) {
        break missingId;
      }

      id = R.id.cv_explain;
      CardView cvExplain = ViewBindings.findChildViewById(rootView, id);
      if (cvExplain == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast at this point instead of being searched for, because
      // ViewBindings.findChildViewById looks only below the root. A root that is not a
      // NestedScrollView therefore throws ClassCastException here, after the first four lookups
      // have passed and before the rest are run.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rf_top;
      // The found view must be a RoundedFrameLayout from the roundview library; a view of another
      // class with this ID fails the cast on assignment.
      RoundedFrameLayout rfTop = ViewBindings.findChildViewById(rootView, id);
      if (rfTop == null) {
        break missingId;
      }

      id = R.id.rv_coupon;
      // rv_coupon must be a RecommendTvRecyclerViewFocusCenter, while rv_coupon_type may be any
      // RecyclerView. A class mismatch throws ClassCastException here instead of the missing-view
      // error.
      RecommendTvRecyclerViewFocusCenter rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.rv_coupon_type;
      RecyclerView rvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (rvCouponType == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail at this point, because the same cast already
      // succeeded when scrollView was assigned.
      return new ActivityMyCouponBinding((NestedScrollView) rootView, cvCoupon, cvCouponType,
          cvExplain, ivImage, scrollView, rfTop, rvCoupon, rvCouponType, tvNoData, tvSubTitle,
          tvTitle);
    }
    // The resource name read from the root's Resources has the form package:id/entry. It is the
    // only detail that the thrown message carries about the failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
