/*
 * Binds the fragment_product layout, which has no child fields here, so the binding wraps only its
 * LinearLayout root.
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

/**
 * Implementing ViewBinding lets shared code get the root through getRoot.
 */
public final class FragmentProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentProductBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params from the parent's type,
    // while keeping the inflater's return value the layout's own root.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Having no child lookups, this method checks for a null root explicitly and reports it by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's top view to be a LinearLayout; any other root type fails with
    // ClassCastException.
    return new FragmentProductBinding((LinearLayout) rootView);
  }
}
