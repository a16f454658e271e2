/*
 * Binds the dialog_watch_play_got_act_star layout, a FrameLayout root holding a countDown
 * TextView, close and next ImageViews and a content TextView. inflate inflates the layout and
 * passes the root to bind. bind checks countDown, iv_close, iv_next and tv_content in that order
 * and builds the holder only when all four exist; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class DialogWatchPlayGotActStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Its id is the camel-case R.id.countDown, unlike the snake-case ids of the other three views.
   */
  @NonNull
  public final TextView countDown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvContent;

  private DialogWatchPlayGotActStarBinding(@NonNull FrameLayout rootView,
      @NonNull TextView countDown, @NonNull ImageView ivClose, @NonNull ImageView ivNext,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.countDown = countDown;
    this.ivClose = ivClose;
    this.ivNext = ivNext;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchPlayGotActStarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchPlayGotActStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; addView attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_watch_play_got_act_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchPlayGotActStarBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // For example, a layout missing iv_next and tv_content gives a message naming only iv_next.
    missingId: {
      id = R.id.countDown;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The FrameLayout cast throws a ClassCastException if the XML root changes type.
      return new DialogWatchPlayGotActStarBinding((FrameLayout) rootView, countDown, ivClose, ivNext,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
