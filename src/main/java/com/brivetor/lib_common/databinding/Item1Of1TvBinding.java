/*
 * Maps the item_1_of_1_tv layout, a LinearLayout root, to its tvBig and tvSmall text views. Both
 * inflate overloads end in bind, which confirms each child exists before the private constructor
 * stores the views. The views go into final fields, so the references stay fixed for the binding's
 * life.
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

public final class Item1Of1TvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null for any instance, because bind throws rather than build a binding with a missing
   * child.
   */
  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvSmall;

  private Item1Of1TvBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBig,
      @NonNull TextView tvSmall) {
    this.rootView = rootView;
    this.tvBig = tvBig;
    this.tvSmall = tvSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of1TvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of1TvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the root instead of the parent. A true
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_1_of_1_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of1TvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_big;
      TextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_small;
      TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, this cast throws ClassCastException even after both
      // lookups have succeeded.
      return new Item1Of1TvBinding((LinearLayout) rootView, tvBig, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
