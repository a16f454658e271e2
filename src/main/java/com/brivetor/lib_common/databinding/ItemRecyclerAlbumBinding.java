/*
 * Binds an item_recycler_album layout whose root is a RelativeLayout, exposed again as container,
 * holding a play image, a description text and a title text. inflate creates the views from the
 * layout and then calls bind. bind looks up each child by id in turn and calls the private
 * constructor only when all three are found. Otherwise it throws with the missing child's resource
 * name.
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

public final class ItemRecyclerAlbumBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayAlbum;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private ItemRecyclerAlbumBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayAlbum, @NonNull RelativeLayout container, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlayAlbum = ivPlayAlbum;
    this.container = container;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so parent only supplies layout parameters.
    // addView below attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_play_album, tv_desc, tv_title. For example, if only tv_title is absent,
    // the first two checks pass and the break reports tv_title.
    missingId: {
      id = R.id.iv_play_album;
      ImageView ivPlayAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayAlbum == null) {
        break missingId;
      }

      // The root cast serves as container and throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemRecyclerAlbumBinding((RelativeLayout) rootView, ivPlayAlbum, container, tvDesc,
          tvTitle);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
