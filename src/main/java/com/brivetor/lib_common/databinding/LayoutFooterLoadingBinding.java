/*
 * Binds the layout_footer_loading layout: a LinearLayout root with a TextView found under
 * footer_loading_tv. inflate builds the view and calls bind. bind requires that text view and
 * throws naming its id if it is absent. The layout field is the root itself, so it and getRoot
 * return the same object.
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

public final class LayoutFooterLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final LinearLayout layout;

  private LayoutFooterLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.loadingText = loadingText;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so the inflater can take params from the parent without adding the
    // view. The later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_footer_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the required view that is missing.
    int id;
    missingId: {
      id = R.id.footer_loading_tv;
      TextView loadingText = ViewBindings.findChildViewById(rootView, id);
      if (loadingText == null) {
        break missingId;
      }

      // layout is the root cast to LinearLayout rather than a child lookup. A root of another type
      // throws ClassCastException here, not the missing-view exception.
      LinearLayout layout = (LinearLayout) rootView;

      return new LayoutFooterLoadingBinding((LinearLayout) rootView, loadingText, layout);
    }
    // With a single checked child, id is always R.id.footer_loading_tv when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
