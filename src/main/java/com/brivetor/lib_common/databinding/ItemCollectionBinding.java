/*
 * Binds item_collection, a RoundedFrameLayout root holding a cover image and two text views.
 * inflate inflates the layout and hands the root to bind, which finds the cover, duration and
 * title in that order. If one is missing, bind throws a NullPointerException with that id's
 * resource name. The root is cast once and stored both as root and as rootFrame.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final RoundImageView cover;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  /**
   * Bound from the view with id tv_dur, not from an id matching the field name.
   */
  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView title;

  private ItemCollectionBinding(@NonNull RoundedFrameLayout root, @NonNull RoundImageView cover,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView duration, @NonNull TextView title) {
    this.root = root;
    this.cover = cover;
    this.rootFrame = rootFrame;
    this.duration = duration;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added to the parent only after inflation, and that
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      // The cover is cast to RoundImageView, so any other type with iv_cover fails with
      // ClassCastException.
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      // A root that is not a RoundedFrameLayout throws ClassCastException here, after the cover
      // lookup has succeeded.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_dur;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollectionBinding((RoundedFrameLayout) rootView, cover, rootFrame, duration,
          title);
    }
    // If several children are missing, only the first in the order cover, duration, title is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
