/*
 * Binds the act_webview layout, whose FrameLayout root is the only view it exposes. bind looks up
 * no children: it checks the root for null and uses it for both rootView and flContainerWebview.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;

public final class ActWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final FrameLayout flContainerWebview;

  private ActWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContainerWebview) {
    this.rootView = rootView;
    this.flContainerWebview = flContainerWebview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebviewBinding bind(@NonNull View rootView) {
    // There is no child to look up, so a null root is the only failure checked here, and the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    FrameLayout flContainerWebview = (FrameLayout) rootView;

    return new ActWebviewBinding((FrameLayout) rootView, flContainerWebview);
  }
}
