/*
 * Binds layout_item_tag_list_play, whose ConstraintLayout root holds a title, an episodes text and
 * a RoundImageView cover. inflate creates the tree and defers to bind, which looks up the three
 * children and then reuses the root as the item container. bind returns a complete instance, or
 * throws naming the first missing id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

/**
 * 正在播放列表
 */
public final class LayoutItemTagListPlayBinding implements ViewBinding {
  /**
   * After bind this field and itemContainer hold the same object, so changes made through either
   * one affect the single top-level layout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView itemTvEpisodes;

  @NonNull
  public final RoundImageView playingCover;

  /**
   * Not looked up by id: bind fills it with the cast root, so it is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemContainer;

  private LayoutItemTagListPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTv, @NonNull TextView itemTvEpisodes,
      @NonNull RoundImageView playingCover, @NonNull ConstraintLayout itemContainer) {
    this.root = rootView;
    this.itemTv = itemTv;
    this.itemTvEpisodes = itemTvEpisodes;
    this.playingCover = playingCover;
    this.itemContainer = itemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemTagListPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it; parent also goes to the inflater so the root gets layout params from that container.
   */
  @NonNull
  public static LayoutItemTagListPlayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_tag_list_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTagListPlayBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks here with id holding the missing view; for example, a tree with
    // item_tv but no item_tv_episodes names item_tv_episodes, and the cover is never searched.
    missingId: {
      id = R.id.item_tv;
      TextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.item_tv_episodes;
      TextView itemTvEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (itemTvEpisodes == null) {
        break missingId;
      }

      // Looked up by the id iv_playing_cover but stored as playingCover; the assignment casts to
      // RoundImageView, so another view class here throws ClassCastException.
      id = R.id.iv_playing_cover;
      RoundImageView playingCover = ViewBindings.findChildViewById(rootView, id);
      if (playingCover == null) {
        break missingId;
      }

      // The root layout is also exposed as the item container.
      ConstraintLayout itemContainer = (ConstraintLayout) rootView;

      // The same cast root fills both the root and container slots, and that cast is reached only
      // after the three child lookups succeed.
      return new LayoutItemTagListPlayBinding( (ConstraintLayout) rootView, itemTv,
          itemTvEpisodes, playingCover, itemContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
