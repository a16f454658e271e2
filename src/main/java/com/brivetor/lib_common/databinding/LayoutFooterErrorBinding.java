/*
 * Binds the layout_footer_error layout, a LinearLayout root with no child views to look up. bind
 * wraps the given root after a null check, and inflate feeds it a freshly inflated one.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;

public final class LayoutFooterErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutFooterErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFooterErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFooterErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached with parent-based params and attached only on request. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.layout_footer_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFooterErrorBinding bind(@NonNull View rootView) {
    // This explicit check gives a null root the message rootView rather than failing later. A root
    // that is not a LinearLayout throws at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutFooterErrorBinding((LinearLayout) rootView);
  }
}
