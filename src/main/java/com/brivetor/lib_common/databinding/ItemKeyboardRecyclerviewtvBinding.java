/*
 * Wraps one inflated list-item layout whose root is a LinearLayout and exposes its single text
 * child as a typed field. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both routes end in bind, which resolves the
 * child and builds the immutable holder. The root is stored twice, privately for getRoot and
 * publicly as container, so both names refer to the same view.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemKeyboardRecyclerviewtvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textViewSong;

  private ItemKeyboardRecyclerviewtvBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView textViewSong) {
    this.rootView = rootView;
    this.container = container;
    this.textViewSong = textViewSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardRecyclerviewtvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardRecyclerviewtvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so a true attachToParent with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_keyboard_recyclerviewtv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardRecyclerviewtvBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.text_view_song;
      TextView textViewSong = ViewBindings.findChildViewById(rootView, id);
      if (textViewSong == null) {
        break missingId;
      }

      return new ItemKeyboardRecyclerviewtvBinding((LinearLayout) rootView, container,
          textViewSong);
    }
    // Reached only through the break, while id still holds the ID that was tried, so the message
    // names text_view_song by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
