/*
 * Binds the layout_footer layout: a LinearLayout root holding three ViewStubs found by the ids
 * footer_end_viewStub, footer_error_viewStub and footer_loading_viewStub. Both inflate overloads
 * route through bind. bind checks the stubs in that order and stops at the first missing one. The
 * fields keep the stub objects as found at bind time.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class LayoutFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub endStub;

  @NonNull
  public final ViewStub errorStub;

  @NonNull
  public final ViewStub loadingStub;

  private LayoutFooterBinding(@NonNull LinearLayout rootView, @NonNull ViewStub endStub,
      @NonNull ViewStub errorStub, @NonNull ViewStub loadingStub) {
    this.rootView = rootView;
    this.endStub = endStub;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching is done by hand below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.footer_end_viewStub;
      // A ViewStub removes itself from its parent once inflated. Calling bind on a footer whose
      // stubs were already inflated can therefore find none and throw.
      ViewStub endStub = ViewBindings.findChildViewById(rootView, id);
      if (endStub == null) {
        break missingId;
      }

      id = R.id.footer_error_viewStub;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.footer_loading_viewStub;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all three
      // stubs were found.
      return new LayoutFooterBinding((LinearLayout) rootView, endStub, errorStub, loadingStub);
    }
    // id names the first stub not found, checked in the order end, error, loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
