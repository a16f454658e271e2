/*
 * Binds the dialog_layout_home_operation layout, whose ConstraintLayout root holds five required
 * children: two LinearLayouts, a FocusTextView, an ImageView and a TextView. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, then hand the root to
 * bind. bind resolves the children in a fixed order and builds the binding only when all five are
 * present; otherwise it throws naming the first missing id. The public final fields give callers
 * direct, cast-free access to those views for as long as the binding is held.
 */
package com.brivetor.lib_common.databinding;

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

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusTextView;

public final class DialogLayoutHomeOperationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnNegativeCustomDialog;

  @NonNull
  public final FocusTextView btnPositiveCustomDialog;

  @NonNull
  public final LinearLayout dialogHomeOperationContainer;

  @NonNull
  public final ImageView ivHomeOperationAd;

  @NonNull
  public final TextView tvNegativeCountdown;

  private DialogLayoutHomeOperationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnNegativeCustomDialog,
      @NonNull FocusTextView btnPositiveCustomDialog,
      @NonNull LinearLayout dialogHomeOperationContainer, @NonNull ImageView ivHomeOperationAd,
      @NonNull TextView tvNegativeCountdown) {
    this.rootView = rootView;
    this.btnNegativeCustomDialog = btnNegativeCustomDialog;
    this.btnPositiveCustomDialog = btnPositiveCustomDialog;
    this.dialogHomeOperationContainer = dialogHomeOperationContainer;
    this.ivHomeOperationAd = ivHomeOperationAd;
    this.tvNegativeCountdown = tvNegativeCountdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutHomeOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutHomeOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_home_operation, parent, false);
    if (attachToParent) {
      // The view is added only after inflating unattached, so a null parent combined with
      // attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutHomeOperationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, so when several ids are absent the
      // exception reports whichever comes first in this sequence.
      id = R.id.btn_negative_custom_dialog;
      LinearLayout btnNegativeCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnNegativeCustomDialog == null) {
        break missingId;
      }

      id = R.id.btn_positive_custom_dialog;
      FocusTextView btnPositiveCustomDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnPositiveCustomDialog == null) {
        break missingId;
      }

      id = R.id.dialog_home_operation_container;
      LinearLayout dialogHomeOperationContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogHomeOperationContainer == null) {
        break missingId;
      }

      id = R.id.iv_home_operation_ad;
      ImageView ivHomeOperationAd = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeOperationAd == null) {
        break missingId;
      }

      id = R.id.tv_negative_countdown;
      TextView tvNegativeCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeCountdown == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout, matching the getRoot return type; any
      // other root type fails the cast.
      return new DialogLayoutHomeOperationBinding((ConstraintLayout) rootView,
          btnNegativeCustomDialog, btnPositiveCustomDialog, dialogHomeOperationContainer,
          ivHomeOperationAd, tvNegativeCountdown);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // iv_home_operation_ad is reported by that name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
