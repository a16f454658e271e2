/*
 * Binds the dialog_clear layout, a RelativeLayout root with buttons left and right and a TextView
 * text_view_msg, to final fields. bind resolves them in that order and throws on the first one not
 * found, so a binding is never built with a missing view.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogClearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button left;

  @NonNull
  public final Button right;

  @NonNull
  public final TextView textViewMsg;

  private DialogClearBinding(@NonNull RelativeLayout rootView, @NonNull Button left,
      @NonNull Button right, @NonNull TextView textViewMsg) {
    this.rootView = rootView;
    this.left = left;
    this.right = right;
    this.textViewMsg = textViewMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Adding to it is done below on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the ID being searched. With left present and right absent, the break leaves id on
    // R.id.right and the message names it.
    missingId: {
      id = R.id.left;
      // The view under this ID must be a Button or a subclass, or the assignment from the generic
      // lookup throws ClassCastException.
      Button left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Button right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.text_view_msg;
      TextView textViewMsg = ViewBindings.findChildViewById(rootView, id);
      if (textViewMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast is checked only after all lookups succeed.
      return new DialogClearBinding((RelativeLayout) rootView, left, right, textViewMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
