/*
 * Holds typed references to the tvBig and tvSmall text views of the item_1_of_1_tv2 layout under a
 * LinearLayout root. inflate creates the views and always finishes in bind. bind validates both
 * ids before constructing, so a returned binding has every field set.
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

public final class Item1Of1Tv2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvSmall;

  private Item1Of1Tv2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvBig,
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
  public static Item1Of1Tv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of1Tv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind then casts. The caller's attach
    // request is carried out by addView afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.item_1_of_1_tv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of1Tv2Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view: if tv_big is absent, tv_small is never searched and
    // the message names tv_big.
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

      return new Item1Of1Tv2Binding((LinearLayout) rootView, tvBig, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
