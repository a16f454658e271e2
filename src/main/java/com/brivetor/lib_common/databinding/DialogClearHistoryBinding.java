/*
 * Wraps the clear-history dialog layout. The inflate overloads build the view tree and pass it to
 * bind. bind finds the title TextView and the two FocusTextView actions by id and stores them,
 * with the LinearLayout root, in final fields. Callers show getRoot as the dialog content and use
 * the fields to reach the children without further lookups. If any of the three ids is missing
 * from the layout, bind throws instead of returning a partly filled holder.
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

public final class DialogClearHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FocusTextView dialogNegativeTv;

  @NonNull
  public final FocusTextView dialogPositiveTv;

  @NonNull
  public final TextView dialogTitleTv;

  private DialogClearHistoryBinding(@NonNull LinearLayout rootView,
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
  public static DialogClearHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from that
    // parent, while addView does the attaching; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's value, so the
    // code after the block runs only on failure. For example, if dialog_positive_tv is missing, id
    // equals R.id.dialog_positive_tv and the exception names it.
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

      return new DialogClearHistoryBinding((LinearLayout) rootView, dialogNegativeTv,
          dialogPositiveTv, dialogTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
