/*
 * Wraps the inflated layout_title_back_bar tree and hands out its LinearLayout root and two
 * ImageView children as typed fields. Both inflate overloads end in bind, which finds each child
 * by ID once, so callers read fields instead of repeating lookups. Only bind creates instances,
 * because the constructor is private.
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

public final class LayoutTitleBackBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHomeOne;

  private LayoutTitleBackBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivHomeOne) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivHomeOne = ivHomeOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout parameters.
    // Attaching happens below, and passing true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_title_back_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleBackBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, so id holds the last ID tried. If iv_back is found but
      // iv_home_one is not, the message names iv_home_one.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_home_one;
      ImageView ivHomeOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeOne == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after both
      // children are found.
      return new LayoutTitleBackBarBinding((LinearLayout) rootView, ivBack, ivHomeOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
