/*
 * Binds item_episode_tab, a plain FrameLayout root holding one TextView. inflate inflates the
 * layout and calls bind, which finds the text view by id and throws a NullPointerException naming
 * that id if it is absent. Unlike the other item bindings, there is no rootFrame field, and the
 * root's type is FrameLayout.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemEpisodeTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView text;

  private ItemEpisodeTabBinding(@NonNull FrameLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEpisodeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpisodeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is attached with addView and the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_episode_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpisodeTabBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.tv_tab_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new ItemEpisodeTabBinding((FrameLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
