/*
 * Binds the item_search_hot_word layout: a LinearLayout root holding two required TextViews. Both
 * inflate overloads hand the inflated root to bind. bind finds tv_hot_word and then tv_top_rank
 * among the root's descendants and throws NullPointerException with the resource name of the first
 * one absent. The root is cast only once both are found.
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

public final class ItemSearchHotWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hotWordText;

  @NonNull
  public final TextView topRankText;

  private ItemSearchHotWordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView hotWordText, @NonNull TextView topRankText) {
    this.rootView = rootView;
    this.hotWordText = hotWordText;
    this.topRankText = topRankText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so a given parent only supplies layout params; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_hot_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotWordBinding bind(@NonNull View rootView) {
    // id keeps the first required child view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.tv_hot_word;
      TextView hotWordText = ViewBindings.findChildViewById(rootView, id);
      if (hotWordText == null) {
        break missingId;
      }

      // Searched only after tv_hot_word was found, so if both are absent the error names
      // tv_hot_word.
      id = R.id.tv_top_rank;
      TextView topRankText = ViewBindings.findChildViewById(rootView, id);
      if (topRankText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, after both
      // lookups succeeded.
      return new ItemSearchHotWordBinding((LinearLayout) rootView, hotWordText, topRankText);
    }
    // getResourceName turns the int ID into its "package:type/entry" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
