/*
 * Binds include_play_hint, a RelativeLayout root (also public as rlPlayHint) holding one TextView
 * for the hint name. bind casts the root and finds the text view by id. If the text view is
 * missing, bind throws with its resource name.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class IncludePlayHintBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, so changes made through this field and through getRoot affect the
   * same view.
   */
  @NonNull
  public final RelativeLayout rlPlayHint;

  @NonNull
  public final TextView textViewPlayHintName;

  private IncludePlayHintBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlPlayHint, @NonNull TextView textViewPlayHintName) {
    this.rootView = rootView;
    this.rlPlayHint = rlPlayHint;
    this.textViewPlayHintName = textViewPlayHintName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_play_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePlayHintBinding bind(@NonNull View rootView) {
    // Taken by casting the root, not by searching children; a root that is not a RelativeLayout
    // fails here with ClassCastException.
    RelativeLayout rlPlayHint = (RelativeLayout) rootView;

    int id;
    // With a single lookup, the only id the exception below can name is text_view_play_hint_name.
    missingId: {
      id = R.id.text_view_play_hint_name;
      TextView textViewPlayHintName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlayHintName == null) {
        break missingId;
      }

      return new IncludePlayHintBinding((RelativeLayout) rootView, rlPlayHint,
          textViewPlayHintName);
    }
    // The message carries the id in package:type/name form, which names the entry that has to
    // exist in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
