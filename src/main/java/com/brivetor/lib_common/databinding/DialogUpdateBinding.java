/*
 * Binds the dialog_update layout: a ConstraintLayout root with two Buttons, btUpdateFalse and
 * btUpdateTrue, and two TextViews, tvApkVersions and tvDetail. inflate creates the views and
 * passes the root to bind, which looks up all four ids in that order before calling the private
 * constructor. The first id not found is named in a NullPointerException.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUpdateFalse;

  @NonNull
  public final Button btUpdateTrue;

  @NonNull
  public final TextView tvApkVersions;

  @NonNull
  public final TextView tvDetail;

  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button btUpdateFalse,
      @NonNull Button btUpdateTrue, @NonNull TextView tvApkVersions, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btUpdateFalse = btUpdateFalse;
    this.btUpdateTrue = btUpdateTrue;
    this.tvApkVersions = tvApkVersions;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens through addView, and
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // If both buttons are missing, the message names bt_update_false, since it is checked first.
    missingId: {
      id = R.id.bt_update_false;
      Button btUpdateFalse = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateFalse == null) {
        break missingId;
      }

      id = R.id.bt_update_true;
      Button btUpdateTrue = ViewBindings.findChildViewById(rootView, id);
      if (btUpdateTrue == null) {
        break missingId;
      }

      id = R.id.tv_apk_versions;
      TextView tvApkVersions = ViewBindings.findChildViewById(rootView, id);
      if (tvApkVersions == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the top-level element of dialog_update is
      // not a ConstraintLayout.
      return new DialogUpdateBinding((ConstraintLayout) rootView, btUpdateFalse, btUpdateTrue,
          tvApkVersions, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
