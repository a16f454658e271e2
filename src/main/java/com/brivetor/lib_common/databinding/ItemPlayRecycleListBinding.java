/*
 * Turns a play-list row into a holder with typed fields. inflate builds the view from
 * item_play_recycle_list and passes it to bind. bind finds the cover image, the ScrollTextView
 * name and the playing label beneath the root, and stores them with the root in final fields, so
 * callers can set content without searching the tree again. A row missing any of the three views
 * makes bind throw instead of returning a partly filled holder.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.ScrollTextView;

public final class ItemPlayRecycleListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView traditionalOperaImage;

  @NonNull
  public final ScrollTextView nameText;

  @NonNull
  public final TextView playingText;

  private ItemPlayRecycleListBinding(@NonNull RelativeLayout root,
      @NonNull ImageView traditionalOperaImage, @NonNull ScrollTextView nameText,
      @NonNull TextView playingText) {
    this.root = root;
    this.traditionalOperaImage = traditionalOperaImage;
    this.nameText = nameText;
    this.playingText = playingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayRecycleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout parameters from a container. Such a
    // view suits callers that size it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayRecycleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. It is added below, and only when attachToParent
    // is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.item_play_recycle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayRecycleListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, name, playing. The first null exits the block with id
    // still naming that view, so the later views are not searched.
    missingId: {
      id = R.id.iv_traditional_opera;
      ImageView traditionalOperaImage = ViewBindings.findChildViewById(rootView, id);
      if (traditionalOperaImage == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScrollTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView playingText = ViewBindings.findChildViewById(rootView, id);
      if (playingText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a layout whose root is not a
      // RelativeLayout throws ClassCastException here.
      return new ItemPlayRecycleListBinding((RelativeLayout) rootView, traditionalOperaImage,
          nameText, playingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a row lacking only the playing label produces a message ending in
    // id/tv_playing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
