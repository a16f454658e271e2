/*
 * Binds the activity_letv_splash_layout layout, whose binding exposes only its LinearLayout root
 * and no child views. inflate creates the views and passes the root to bind, which wraps it.
 */
package com.brivetor.liyuanhang_ott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.liyuanhang_ott.R;

public final class ActivityLetvSplashLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityLetvSplashLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLetvSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLetvSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the view is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.activity_letv_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLetvSplashLayoutBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root of any other type makes this cast throw ClassCastException.
    return new ActivityLetvSplashLayoutBinding((LinearLayout) rootView);
  }
}
