/*
 * Binds the loading_timeout_layout tree, giving typed access to its RelativeLayout root and its
 * one ImageButton. Callers either inflate, which then calls bind, or call bind directly on a view
 * that is already inflated. Either way the button is looked up once and held in a final field.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class LoadingTimeoutLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibRefresh;

  private LoadingTimeoutLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibRefresh) {
    this.rootView = rootView;
    this.ibRefresh = ibRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingTimeoutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout parameters that come from the parent while putting off
    // the add. Passing true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.loading_timeout_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingTimeoutLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // If ib_refresh is absent, id still holds it when the block is left, and the thrown message
      // names it.
      id = R.id.ib_refresh;
      ImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      // ClassCastException arises here if the root is not a RelativeLayout.
      return new LoadingTimeoutLayoutBinding((RelativeLayout) rootView, ibRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
