/*
 * Binds the dialog_logout_layout layout: a ConstraintLayout root with two ImageButtons for the
 * negative and positive actions and a FrameLayout named ivBg. The inflate overloads inflate
 * detached, optionally attach to the parent and pass the root to bind. bind finds the three
 * children in order and either returns a complete binding or throws naming the first id not found.
 * It reuses the btn_negative_custom_dialog and btn_positive_custom_dialog ids of the home
 * operation layout, but here they are typed ImageButton, so each binding's field types follow its
 * own layout.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogLogoutLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnNegativeCustomDialog;

  @NonNull
  public final ImageButton btnPositiveCustomDialog;

  /**
   * Typed as a FrameLayout, so callers get container methods rather than ImageView methods.
   */
  @NonNull
  public final FrameLayout ivBg;

  private DialogLogoutLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnNegativeCustomDialog, @NonNull ImageButton btnPositiveCustomDialog,
      @NonNull FrameLayout ivBg) {
    this.rootView = rootView;
    this.btnNegativeCustomDialog = btnNegativeCustomDialog;
    this.btnPositiveCustomDialog = btnPositiveCustomDialog;
    this.ivBg = ivBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_logout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Resolved within this layout's root only, so the same id used by another dialog layout has
      // no effect on this lookup.
      id = R.id.btn_negative_custom_dialog;
      ImageButton btnNegativeCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeCustomDialog == null) {
        break missingId;
      }

      id = R.id.btn_positive_custom_dialog;
      ImageButton btnPositiveCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveCustomDialog == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      FrameLayout ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a ConstraintLayout or the cast fails.
      return new DialogLogoutLayoutBinding((ConstraintLayout) rootView, btnNegativeCustomDialog,
          btnPositiveCustomDialog, ivBg);
    }
    // The message carries the resource name of the first absent id, e.g. iv_bg when both buttons
    // exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
