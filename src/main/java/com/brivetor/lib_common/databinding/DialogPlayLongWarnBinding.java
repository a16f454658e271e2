/*
 * Binds the dialog_play_long_warn layout: a RelativeLayout root with cancel and confirm buttons
 * and a warning TextView. The inflate overloads inflate detached, optionally attach and call bind.
 * bind looks up the two buttons and the text view, takes contentLayout from the root itself, and
 * either returns a binding with all fields set or throws naming the first missing id.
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

public final class DialogPlayLongWarnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSure;

  /**
   * Same object as rootView; bind fills it from the root rather than by lookup.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView tvWarn;

  private DialogPlayLongWarnBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSure, @NonNull RelativeLayout contentLayout, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.contentLayout = contentLayout;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayLongWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayLongWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind sees the layout root; the parent, if given, only supplies layout
    // params until the explicit addView below.
    View root = inflater.inflate(R.layout.dialog_play_long_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayLongWarnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // btnCancel is bound from id bt_cancel and btnSure from bt_sure, not from ids matching the
      // field names; renaming an id in the layout must be matched here.
      id = R.id.bt_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      // contentLayout is the root itself, so it is taken by cast instead of lookup and can never
      // be the id reported as missing.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_warn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as contentLayout, both as RelativeLayout.
      return new DialogPlayLongWarnBinding((RelativeLayout) rootView, btnCancel, btnSure,
          contentLayout, tvWarn);
    }
    // id is still the last one assigned, e.g. tv_warn when both buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
