/*
 * Binds the activity_star_exchange_result layout to typed fields. inflate builds the tree, bind
 * locates five required children by ID, and the private constructor stores them with the root cast
 * to RelativeLayout. The fail-box and success-box containers are both required, so a layout
 * lacking either cannot be bound. bind throws before any object is created, so a returned binding
 * always has all fields set.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

public final class ActivityStarExchangeResultBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivHeadImg;

  @NonNull
  public final LinearLayout llFailBox;

  @NonNull
  public final LinearLayout llSuccessBox;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvName;

  private ActivityStarExchangeResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivHeadImg, @NonNull LinearLayout llFailBox,
      @NonNull LinearLayout llSuccessBox, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llFailBox = llFailBox;
    this.llSuccessBox = llSuccessBox;
    this.rlTitle = rlTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarExchangeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarExchangeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take LayoutParams that fit that
    // parent, while the addView below stays under this method's control.
    View root = inflater.inflate(R.layout.activity_star_exchange_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarExchangeResultBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block stands in for nested ifs: any null lookup breaks out past the return,
    // leaving id set to the ID that was just searched.
    missingId: {
      id = R.id.iv_head_img;
      RoundImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      // If ll_fail_box is absent, id is R.id.ll_fail_box at the break, so ll_success_box and the
      // rest are not searched and the error names ll_fail_box.
      id = R.id.ll_fail_box;
      LinearLayout llFailBox = ViewBindings.findChildViewById(rootView, id);
      if (llFailBox == null) {
        break missingId;
      }

      id = R.id.ll_success_box;
      LinearLayout llSuccessBox = ViewBindings.findChildViewById(rootView, id);
      if (llSuccessBox == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root's type is not checked until
      // this cast.
      return new ActivityStarExchangeResultBinding((RelativeLayout) rootView, ivHeadImg,
          llFailBox, llSuccessBox, rlTitle, tvName);
    }
    // Converts the stored ID to its resource name for the exception message; an ID with no name
    // would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
