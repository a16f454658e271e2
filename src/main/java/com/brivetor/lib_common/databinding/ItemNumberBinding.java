/*
 * Binds the item_number layout, a FrameLayout root that carries a backspace image and a number
 * text. bind is the single construction path, used directly for existing views and by both inflate
 * overloads. It casts the root to serve as container and then requires iv_back_space and tv_number
 * by id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemNumberBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBackSpace;

  @NonNull
  public final TextView tvNumber;

  private ItemNumberBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivBackSpace, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.container = container;
    this.ivBackSpace = ivBackSpace;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding by hand still gives the root the parent's
    // layout params when it is not attached; a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.item_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException before any missing child could be reported.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_back_space;
      ImageView ivBackSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivBackSpace == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; container and the first argument are the
      // same FrameLayout.
      return new ItemNumberBinding((FrameLayout) rootView, container, ivBackSpace, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
