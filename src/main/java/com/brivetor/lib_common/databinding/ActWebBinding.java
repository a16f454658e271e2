/*
 * Binds the act_web layout: a RelativeLayout root holding a ProgressBar, a VideoView and a
 * WebView. bind finds those three by id, uses the root itself for webLayout, and passes them all
 * to the private constructor. The first absent view stops it with a NullPointerException naming
 * that view's resource.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbNull;

  /**
   * Same object as rootView: bind assigns the root itself, not a looked-up child.
   */
  @NonNull
  public final RelativeLayout webLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final WebView webView;

  private ActWebBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbNull,
      @NonNull RelativeLayout webLayout, @NonNull VideoView videoView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.pbNull = pbNull;
    this.webLayout = webLayout;
    this.videoView = videoView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActWebBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // The order is pb_null, then the root cast, then video_view and web_view, so a layout lacking
    // both video_view and web_view reports id/video_view.
    missingId: {
      id = R.id.pb_null;
      ProgressBar pbNull = ViewBindings.findChildViewById(rootView, id);
      if (pbNull == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a RelativeLayout, but only once pb_null has
      // been found.
      RelativeLayout webLayout = (RelativeLayout) rootView;

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActWebBinding((RelativeLayout) rootView, pbNull, webLayout, videoView, webView);
    }
    // id holds the value set just before the failing lookup, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
