/*
 * Holds typed references to the views of the item_audio_play_list layout. These are two images
 * (playing indicator and VIP flag) and four texts (artist, index, name and time) under a
 * RelativeLayout root. The root is also exposed as rootAlias. The inflate overloads create the
 * tree and pass it to bind, which can wrap any already inflated view. bind resolves the children
 * by id in a fixed order and throws on the first one missing, so every field of a returned binding
 * is non-null.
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

public final class ItemAudioPlayListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlaying;

  @NonNull
  public final ImageView ivVipFlag;

  /**
   * Same object as rootView and as the value getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemAudioPlayListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPlaying,
      @NonNull ImageView ivVipFlag, @NonNull RelativeLayout rootAlias, @NonNull TextView tvArtist,
      @NonNull TextView tvIndex, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivPlaying = ivPlaying;
    this.ivVipFlag = ivVipFlag;
    this.rootAlias = rootAlias;
    this.tvArtist = tvArtist;
    this.tvIndex = tvIndex;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_audio_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioPlayListBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
    int id;
    // The ids here are camelCase, so they must match the layout's ids exactly. A lookup that fails
    // leaves id on that view. For example, if tvIndex is absent, the message names tvIndex, and
    // tvName and tvTime are not searched.
    missingId: {
      id = R.id.ivPlaying;
      ImageView ivPlaying = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaying == null) {
        break missingId;
      }

      id = R.id.ivVipFlag;
      ImageView ivVipFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivVipFlag == null) {
        break missingId;
      }

      // The cast falls between lookups, so a root that is not a RelativeLayout raises
      // ClassCastException only after ivPlaying and ivVipFlag were found.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.tvArtist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemAudioPlayListBinding((RelativeLayout) rootView, ivPlaying, ivVipFlag, rootAlias,
          tvArtist, tvIndex, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
