/*
 * Gives typed access to the two text views of the item_1_of_1_bottom layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind checks each
 * required child before calling the private constructor, so an instance never holds a missing
 * view.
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

public final class Item1Of1BottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvSmall;

  private Item1Of1BottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBig,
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
  public static Item1Of1BottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of1BottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout root, not the parent, which bind needs.
    // parent still supplies layout params, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_1_of_1_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of1BottomBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out names the first missing view: if tv_big is found
    // but tv_small is not, the message names tv_small.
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

      return new Item1Of1BottomBinding((LinearLayout) rootView, tvBig, tvSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
