/*
 * inflate builds the fragment_prisazo layout and hands it to bind, which only checks the root for
 * null and casts it.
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
 * Binds fragment_prisazo, which exposes no child views. Only the LinearLayout root is held.
 */
public final class FragmentPrisazoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentPrisazoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrisazoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrisazoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. With attachToParent true the root is added to parent,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_prisazo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrisazoBinding bind(@NonNull View rootView) {
    // An explicit null check fails with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new FragmentPrisazoBinding((LinearLayout) rootView);
  }
}
