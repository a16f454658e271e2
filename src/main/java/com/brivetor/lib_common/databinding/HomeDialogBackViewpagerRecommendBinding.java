/*
 * Binds home_dialog_back_viewpager_recommend, a RelativeLayout holding two buttons, a
 * RelativeLayout with id bt_rlt, a BezierViewPager and an image. Both inflate overloads end in
 * bind, which resolves the five children by id one after another. The holder exists only when
 * every lookup succeeds. The first failure leaves the labeled block and is reported by resource
 * name, so no field of a returned instance is null.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.exit.viewpager.BezierViewPager;

public final class HomeDialogBackViewpagerRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btLeave;

  /**
   * Looked up by its own id like the other children; unlike layouts whose root doubles as a field,
   * no RelativeLayout here is taken from the root.
   */
  @NonNull
  public final RelativeLayout btRlt;

  @NonNull
  public final BezierViewPager bvpViewpager;

  @NonNull
  public final ImageView ivImage;

  private HomeDialogBackViewpagerRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btContinue, @NonNull Button btLeave, @NonNull RelativeLayout btRlt,
      @NonNull BezierViewPager bvpViewpager, @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btLeave = btLeave;
    this.btRlt = btRlt;
    this.bvpViewpager = bvpViewpager;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogBackViewpagerRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have nothing to be resolved against; pass the
    // container to the three-argument form when it is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogBackViewpagerRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_dialog_back_viewpager_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogBackViewpagerRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Order is bt_continue, bt_leave, bt_rlt, bvp_viewpager, iv_image. For example, with
    // bvp_viewpager absent the message names it and iv_image is not searched.
    missingId: {
      id = R.id.bt_continue;
      Button btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.bt_leave;
      Button btLeave = ViewBindings.findChildViewById(rootView, id);
      if (btLeave == null) {
        break missingId;
      }

      id = R.id.bt_rlt;
      RelativeLayout btRlt = ViewBindings.findChildViewById(rootView, id);
      if (btRlt == null) {
        break missingId;
      }

      id = R.id.bvp_viewpager;
      BezierViewPager bvpViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bvpViewpager == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      return new HomeDialogBackViewpagerRecommendBinding((RelativeLayout) rootView, btContinue,
          btLeave, btRlt, bvpViewpager, ivImage);
    }
    // Runs only after a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
