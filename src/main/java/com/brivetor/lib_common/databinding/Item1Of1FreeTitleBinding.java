/*
 * Binds the item_1_of_1_free_title layout, a LinearLayout root with one required image view.
 * Callers either inflate or bind an existing view; both paths end in bind, which returns a binding
 * only when iv_free is found below the root.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class Item1Of1FreeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFree;

  private Item1Of1FreeTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFree) {
    this.rootView = rootView;
    this.ivFree = ivFree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of1FreeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of1FreeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root so bind can inspect it. The optional addView below
    // still gets parent's layout params either way.
    View root = inflater.inflate(R.layout.item_1_of_1_free_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of1FreeTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_free;
      // With only one lookup, a missing iv_free is the only way to reach the exception, and its
      // message carries that id's resource name.
      ImageView ivFree = ViewBindings.findChildViewById(rootView, id);
      if (ivFree == null) {
        break missingId;
      }

      return new Item1Of1FreeTitleBinding((LinearLayout) rootView, ivFree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
