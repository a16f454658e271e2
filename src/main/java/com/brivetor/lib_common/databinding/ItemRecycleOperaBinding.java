/*
 * Holds typed references for an item_recycle_opera layout: the root rounded frame, reused as
 * container, an opera image, a scrolling name text and a playing text. The static inflate methods
 * create the view tree, and bind looks up the three children by id before constructing the
 * binding. bind either returns a binding with every field filled or throws naming a missing id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecycleOperaBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivTraditionalOpera;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final ScrollTextView tvName;

  @NonNull
  public final TextView tvPlaying;

  private ItemRecycleOperaBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView ivTraditionalOpera, @NonNull RoundedFrameLayout container,
      @NonNull ScrollTextView tvName, @NonNull TextView tvPlaying) {
    this.rootView = rootView;
    this.ivTraditionalOpera = ivTraditionalOpera;
    this.container = container;
    this.tvName = tvName;
    this.tvPlaying = tvPlaying;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching. This lets parent provide layout
    // parameters without the inflater adding the view. The addView call then attaches it, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_recycle_opera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOperaBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this order: iv_traditional_opera, then tv_name, then tv_playing. If several
    // views are absent, only the first of them is reported.
    missingId: {
      id = R.id.iv_traditional_opera;
      ImageView ivTraditionalOpera = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionalOpera == null) {
        break missingId;
      }

      // The container field is simply the root cast to RoundedFrameLayout. Any other root type
      // throws ClassCastException here.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_name;
      ScrollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      return new ItemRecycleOperaBinding((RoundedFrameLayout) rootView, ivTraditionalOpera,
          container, tvName, tvPlaying);
    }
    // id was set just before the failed lookup, so the message names the absent child's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
