/*
 * Wraps the first-login reward dialog from R.layout.dialog_first_login_got_act_star. bind finds a
 * close ImageView and a content TextView inside the FrameLayout root and stores the three views in
 * final fields. Callers attach getRoot and then set the text or handle the close icon through the
 * fields. If either id is missing, bind throws instead of returning a partial holder.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogFirstLoginGotActStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView contentText;

  private DialogFirstLoginGotActStarBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeIv, @NonNull TextView contentText) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFirstLoginGotActStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFirstLoginGotActStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can choose layout params; the addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_first_login_got_act_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFirstLoginGotActStarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // iv_close is checked before tv_content. If both are missing, id still holds iv_close when the
    // block is left, so the exception names iv_close.
    missingId: {
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast to FrameLayout is made only after both children are found, and it throws a
      // ClassCastException if the layout's top element is another type.
      return new DialogFirstLoginGotActStarBinding((FrameLayout) rootView, closeIv, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
