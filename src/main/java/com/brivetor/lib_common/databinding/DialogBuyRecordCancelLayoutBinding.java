/*
 * Binds the dialog_buy_record_cancel_layout layout, a LinearLayout root with two FocusTextView
 * children, to typed fields. Both views are required. bind stops at the first one it cannot find
 * and throws with its resource name, so a returned binding always holds both.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusTextView;

public final class DialogBuyRecordCancelLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to dialog_negative_tv; it is searched first, so it is the one reported when both are
   * absent.
   */
  @NonNull
  public final FocusTextView dialogNegativeTv;

  @NonNull
  public final FocusTextView dialogPositiveTv;

  private DialogBuyRecordCancelLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FocusTextView dialogNegativeTv, @NonNull FocusTextView dialogPositiveTv) {
    this.rootView = rootView;
    this.dialogNegativeTv = dialogNegativeTv;
    this.dialogPositiveTv = dialogPositiveTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyRecordCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyRecordCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for its LayoutParams but not attached. Attaching
    // happens below only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_buy_record_cancel_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyRecordCancelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_negative_tv;
      // The generic result is cast to FocusTextView on assignment, so a view of another class
      // under this ID throws ClassCastException instead of the missing-view error.
      FocusTextView dialogNegativeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeTv == null) {
        break missingId;
      }

      id = R.id.dialog_positive_tv;
      FocusTextView dialogPositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups; a different root type throws
      // ClassCastException here.
      return new DialogBuyRecordCancelLayoutBinding((LinearLayout) rootView, dialogNegativeTv,
          dialogPositiveTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
