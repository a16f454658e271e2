/*
 * Binds the dialog_layout_logout layout: a LinearLayout root holding a title TextView and two
 * FocusTextView controls for the negative and positive choices. The inflate overloads inflate
 * without attaching, add the root to the parent only on request, and delegate to bind. bind checks
 * the three children in order and either returns a fully populated binding or throws naming the
 * first id it could not find.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusTextView;

public final class DialogLayoutLogoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusTextView dialogNegativeTv;

  @NonNull
  public final FocusTextView dialogPositiveTv;

  @NonNull
  public final TextView dialogTitleTv;

  private DialogLayoutLogoutBinding(@NonNull LinearLayout rootView,
      @NonNull FocusTextView dialogNegativeTv, @NonNull FocusTextView dialogPositiveTv,
      @NonNull TextView dialogTitleTv) {
    this.rootView = rootView;
    this.dialogNegativeTv = dialogNegativeTv;
    this.dialogPositiveTv = dialogPositiveTv;
    this.dialogTitleTv = dialogTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller is responsible for placing getRoot()
    // into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded here; attaching is done separately below so
    // that bind always receives the inflated layout root.
    View root = inflater.inflate(R.layout.dialog_layout_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The negative control is looked up first, so it is the id reported when every child is
      // missing.
      id = R.id.dialog_negative_tv;
      FocusTextView dialogNegativeTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeTv == null) {
        break missingId;
      }

      id = R.id.dialog_positive_tv;
      FocusTextView dialogPositiveTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveTv == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      // The cast to LinearLayout ties this binding to a layout whose root is a LinearLayout;
      // changing the root type in XML breaks it.
      return new DialogLayoutLogoutBinding((LinearLayout) rootView, dialogNegativeTv,
          dialogPositiveTv, dialogTitleTv);
    }
    // id still holds the value assigned just before the failed lookup, which is what makes the
    // message point at the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
