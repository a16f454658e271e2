/*
 * Wraps the activity_get_coupoon layout, a RelativeLayout root with one required text view,
 * tv_get_coupon. inflate creates the tree and passes the root to bind. bind casts the root first
 * and then looks up that single child. If the child is absent, its resource name goes into a
 * NullPointerException.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActivityGetCoupoonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView couponText;

  private ActivityGetCoupoonBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout rootLayout,
      @NonNull TextView couponText) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityGetCoupoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetCoupoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_get_coupoon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetCoupoonBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even when tv_get_coupon is present.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    // With only one lookup, a break from this block always means tv_get_coupon was not found.
    missingId: {
      id = R.id.tv_get_coupon;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      // rootView and rootLayout are the same object, so the private root and the public rootLayout
      // point at one view.
      return new ActivityGetCoupoonBinding((RelativeLayout) rootView, rootLayout, couponText);
    }
    // Reached only when the text view is missing. getResourceName turns id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
