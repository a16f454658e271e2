/*
 * Binds the loading_layout tree, exposing its FrameLayout root and a single ProgressBar. The two
 * inflate overloads end in bind, which finds the ProgressBar once and keeps it in a final field
 * for the binding's lifetime.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbNull;

  private LoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbNull) {
    this.rootView = rootView;
    this.pbNull = pbNull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, so it gets the parent's layout parameters without being
    // added. A true attachToParent then adds it below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // With only one required child, a failed lookup always reports pb_null.
      id = R.id.pb_null;
      ProgressBar pbNull = ViewBindings.findChildViewById(rootView, id);
      if (pbNull == null) {
        break missingId;
      }

      // The root is cast only after the ProgressBar is found, so a missing child is reported
      // before a wrong root type.
      return new LoadingLayoutBinding((FrameLayout) rootView, pbNull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
