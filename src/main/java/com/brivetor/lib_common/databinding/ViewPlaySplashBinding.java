/*
 * Binds the view_play_splash layout to three images and one text view under a RelativeLayout root.
 * inflate turns the layout into views and delegates to bind, which finds the children one after
 * another and builds the binding only once all four exist. If one is missing, it throws with the
 * first absent id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ViewPlaySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayTips;

  @NonNull
  public final ImageView ivRemote;

  @NonNull
  public final ImageView ivText;

  @NonNull
  public final TextView tvTextSecond;

  private ViewPlaySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlayTips,
      @NonNull ImageView ivRemote, @NonNull ImageView ivText, @NonNull TextView tvTextSecond) {
    this.rootView = rootView;
    this.ivPlayTips = ivPlayTips;
    this.ivRemote = ivRemote;
    this.ivText = ivText;
    this.tvTextSecond = tvTextSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPlaySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPlaySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here even when the caller wants the view attached, so the
    // inflater uses parent only for layout params and addView attaches the root once.
    View root = inflater.inflate(R.layout.view_play_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPlaySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before searching, so after any break id points at exactly the
      // missing view; for example, if iv_remote is absent the error names iv_remote and iv_text is
      // never searched.
      id = R.id.iv_play_tips;
      ImageView ivPlayTips = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayTips == null) {
        break missingId;
      }

      id = R.id.iv_remote;
      ImageView ivRemote = ViewBindings.findChildViewById(rootView, id);
      if (ivRemote == null) {
        break missingId;
      }

      id = R.id.iv_text;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.tv_text_second;
      TextView tvTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvTextSecond == null) {
        break missingId;
      }

      // The RelativeLayout cast is made only here, after all four lookups succeed.
      return new ViewPlaySplashBinding((RelativeLayout) rootView, ivPlayTips, ivRemote, ivText,
          tvTextSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
