/*
 * Binds the dialog_clear_collect layout, a LinearLayout root with two FocusTextView actions and a
 * title TextView, to typed fields. inflate builds the tree and passes it to bind. bind checks
 * dialog_negative_tv, dialog_positive_tv and dialog_title_tv in that order and throws on the first
 * one absent.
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

public final class DialogClearCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusTextView dialogNegativeTv;

  @NonNull
  public final FocusTextView dialogPositiveTv;

  /**
   * Required like the two FocusTextView fields: a layout without dialog_title_tv cannot be bound.
   */
  @NonNull
  public final TextView dialogTitleTv;

  private DialogClearCollectBinding(@NonNull LinearLayout rootView,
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
  public static DialogClearCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's own layout parameters are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but not attached, then attached by hand. This keeps the
    // value handed to bind the inflated root whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_clear_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearCollectBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id. If dialog_positive_tv is absent, the break leaves id
    // on it, dialog_title_tv is not searched, and the message names dialog_positive_tv.
    missingId: {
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

      // All three children exist at this point; the cast of the root to LinearLayout is the last
      // check.
      return new DialogClearCollectBinding((LinearLayout) rootView, dialogNegativeTv,
          dialogPositiveTv, dialogTitleTv);
    }
    // Converts the failing ID to its resource name for the exception; an ID with no name would
    // raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
