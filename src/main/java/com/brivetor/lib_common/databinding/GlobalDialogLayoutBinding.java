/*
 * Wraps global_dialog_layout, a LinearLayout holding two buttons, so callers can attach click
 * handling through typed fields. inflate produces the tree and bind resolves both buttons by id.
 * bind builds the holder only when both buttons exist; otherwise it throws with the resource name
 * of the missing id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class GlobalDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both button fields are set once in the private constructor; instances come only from bind.
   */
  @NonNull
  public final Button customerServiceOnlineBtn;

  @NonNull
  public final Button readTheReportBtn;

  private GlobalDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button customerServiceOnlineBtn, @NonNull Button readTheReportBtn) {
    this.rootView = rootView;
    this.customerServiceOnlineBtn = customerServiceOnlineBtn;
    this.readTheReportBtn = readTheReportBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlobalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the inflated root as the value
    // passed to bind.
    View root = inflater.inflate(R.layout.global_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // customer_service_online_btn is looked up first, so if both buttons are missing the error
    // names it and read_the_report_btn is not tried.
    missingId: {
      id = R.id.customer_service_online_btn;
      Button customerServiceOnlineBtn = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceOnlineBtn == null) {
        break missingId;
      }

      id = R.id.read_the_report_btn;
      Button readTheReportBtn = ViewBindings.findChildViewById(rootView, id);
      if (readTheReportBtn == null) {
        break missingId;
      }

      return new GlobalDialogLayoutBinding((LinearLayout) rootView, customerServiceOnlineBtn,
          readTheReportBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
