/*
 * Gives typed access to home_dialog_back_recommend: a RelativeLayout root with continue and leave
 * buttons and an image. inflate builds the views and bind checks that all three children are
 * present, building the holder only then. If any is missing, bind throws and names the first
 * missing id in the order the lookups run.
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

public final class HomeDialogBackRecommendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * HomeDialogBackViewpagerRecommendBinding also binds the bt_continue and bt_leave ids. Each
   * lookup is scoped to its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final Button btContinue;

  @NonNull
  public final Button btLeave;

  @NonNull
  public final ImageView ivImageBack;

  private HomeDialogBackRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btContinue, @NonNull Button btLeave, @NonNull ImageView ivImageBack) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btLeave = btLeave;
    this.ivImageBack = ivImageBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDialogBackRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDialogBackRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only. When attachToParent is true the root is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_dialog_back_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDialogBackRecommendBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.iv_image_back;
      ImageView ivImageBack = ViewBindings.findChildViewById(rootView, id);
      if (ivImageBack == null) {
        break missingId;
      }

      // Reached only after btContinue, btLeave and ivImageBack were all found; the root must be a
      // RelativeLayout or the cast throws.
      return new HomeDialogBackRecommendBinding((RelativeLayout) rootView, btContinue, btLeave,
          ivImageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
