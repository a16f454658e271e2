/*
 * Binds the act_error layout's two TextViews to final fields, reached through inflate or bind.
 * bind looks up both children in order and throws a NullPointerException naming the first id it
 * cannot find. The root is cast to ConstraintLayout.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewPrimary;

  @NonNull
  public final TextView textViewRefresh;

  private ActErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewPrimary,
      @NonNull TextView textViewRefresh) {
    this.rootView = rootView;
    this.textViewPrimary = textViewPrimary;
    this.textViewRefresh = textViewRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id text_view_1 is exposed as textViewPrimary, so the field name differs from
      // the XML id.
      id = R.id.text_view_1;
      TextView textViewPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrimary == null) {
        break missingId;
      }

      id = R.id.text_view_refresh;
      TextView textViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (textViewRefresh == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActErrorBinding((ConstraintLayout) rootView, textViewPrimary, textViewRefresh);
    }
    // Reports whichever id the lookup failed on; if both views are missing, only text_view_1 is
    // named, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
