/*
 * Binds item_key, a RoundedFrameLayout root holding one TextView. inflate inflates the layout and
 * passes the root to bind, which casts it and finds text_view_name, throwing with that id if it is
 * absent.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemKeyBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  /**
   * Same object as rootView; both come from one cast of the root in bind.
   */
  @NonNull
  public final RoundedFrameLayout rootContainer;

  @NonNull
  public final TextView textViewName;

  private ItemKeyBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout rootContainer, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; parent must be non-null when
    // attachToParent is true, as addView below uses it.
    View root = inflater.inflate(R.layout.item_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // The only break follows the single lookup, so the exception always names text_view_name; if
    // the root is another type, the earlier cast fails with ClassCastException instead.
    missingId: {
      RoundedFrameLayout rootContainer = (RoundedFrameLayout) rootView;

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemKeyBinding((RoundedFrameLayout) rootView, rootContainer, textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
