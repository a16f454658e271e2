/*
 * Binds item_collect_radio, a RoundedFrameLayout holding an artist TextView and a title
 * ScrollTextView. inflate inflates the layout and passes the result to bind. bind first casts the
 * root, then finds the two children by id, and throws a NullPointerException naming the first id
 * it cannot find. root and rootFrame hold the same view.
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
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * Binds item_collect_radio. hisTitle must be a ScrollTextView in the layout.
 */
public final class ItemCollectRadioBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView artist;

  @NonNull
  public final ScrollTextView hisTitle;

  private ItemCollectRadioBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundedFrameLayout rootFrame, @NonNull TextView artist,
      @NonNull ScrollTextView hisTitle) {
    this.root = root;
    this.rootFrame = rootFrame;
    this.artist = artist;
    this.hisTitle = hisTitle;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, and the returned root is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so a true value with a
    // null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_collect_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectRadioBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      // The root is cast before any child lookup, so a root of the wrong type fails with
      // ClassCastException even if children are also missing.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_artist;
      TextView artist = ViewBindings.findChildViewById(rootView, id);
      if (artist == null) {
        break missingId;
      }

      id = R.id.tv_his_title;
      // A view with this id of a type other than ScrollTextView fails with ClassCastException.
      ScrollTextView hisTitle = ViewBindings.findChildViewById(rootView, id);
      if (hisTitle == null) {
        break missingId;
      }

      return new ItemCollectRadioBinding((RoundedFrameLayout) rootView, rootFrame, artist,
          hisTitle);
    }
    // id is assigned before every break, so it always names the lookup that returned null, either
    // tv_artist or tv_his_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
