/*
 * Binds the views of the act_audio_play_list layout to typed final fields, so callers can use them
 * without repeated lookups. Instances come from inflate, which inflates the layout without
 * attaching it and passes the root to bind. bind looks up each required child by resource id and
 * calls the private constructor only after every lookup succeeds. If a lookup fails, bind stops at
 * the first missing id and throws a NullPointerException that names that resource. The root must
 * be a RelativeLayout, because bind casts it both for getRoot and for rootContainer.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.lib_common.view.TitleBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActAudioPlayListBinding implements ViewBinding {
  /**
   * Backing value for getRoot; it is private, so callers reach the root through the ViewBinding
   * interface or through rootContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivBlackOverlay;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageButton ivMode;

  @NonNull
  public final ImageButton ivNext;

  @NonNull
  public final ImageButton ivPlay;

  @NonNull
  public final ImageView ivPlayingAnimation;

  @NonNull
  public final RoundImageView ivPlayingCover;

  @NonNull
  public final ImageButton ivPrevious;

  @NonNull
  public final LinearLayout layoutPlayingStatus;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Refers to the same RelativeLayout object as rootView, because bind casts the root instead of
   * searching for a child.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final RecyclerView rvAudioList;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView tvAlbumDesc;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvPlayingTitle;

  @NonNull
  public final TextView tvResidueTime;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked for null there.
   */
  private ActAudioPlayListBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivBlackOverlay, @NonNull ImageView ivCover,
      @NonNull ImageButton ivMode, @NonNull ImageButton ivNext, @NonNull ImageButton ivPlay,
      @NonNull ImageView ivPlayingAnimation, @NonNull RoundImageView ivPlayingCover,
      @NonNull ImageButton ivPrevious, @NonNull LinearLayout layoutPlayingStatus,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RelativeLayout rootContainer,
      @NonNull RecyclerView rvAudioList, @NonNull SeekBar seekbarProgress,
      @NonNull TitleBarView titleBar, @NonNull TextView tvAlbumDesc, @NonNull TextView tvAlbumName,
      @NonNull TextView tvPlayingTitle, @NonNull TextView tvResidueTime) {
    this.rootView = rootView;
    this.ivBlackOverlay = ivBlackOverlay;
    this.ivCover = ivCover;
    this.ivMode = ivMode;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPlayingAnimation = ivPlayingAnimation;
    this.ivPlayingCover = ivPlayingCover;
    this.ivPrevious = ivPrevious;
    this.layoutPlayingStatus = layoutPlayingStatus;
    this.refreshLayout = refreshLayout;
    this.rootContainer = rootContainer;
    this.rvAudioList = rvAudioList;
    this.seekbarProgress = seekbarProgress;
    this.titleBar = titleBar;
    this.tvAlbumDesc = tvAlbumDesc;
    this.tvAlbumName = tvAlbumName;
    this.tvPlayingTitle = tvPlayingTitle;
    this.tvResidueTime = tvResidueTime;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the layout root gets no LayoutParams from a parent.
   */
  @NonNull
  public static ActAudioPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAudioPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so bind
    // receives the layout root and not the parent. The parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.act_audio_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAudioPlayListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break the error message names exactly the
    // view that failed.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor and reaches
    // the throw below. Lookups run in a fixed order, so only the first missing id is reported. For
    // example, if both iv_cover and tv_album_name are absent, the message names only iv_cover.
    missingId: {
      id = R.id.iv_black_overlay;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // match exists.
      RoundImageView ivBlackOverlay = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackOverlay == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_mode;
      ImageButton ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_playing_animation;
      ImageView ivPlayingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingAnimation == null) {
        break missingId;
      }

      id = R.id.iv_playing_cover;
      RoundImageView ivPlayingCover = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingCover == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      ImageButton ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.layout_playing_status;
      LinearLayout layoutPlayingStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingStatus == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Needs no lookup; this cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.rv_audio_list;
      RecyclerView rvAudioList = ViewBindings.findChildViewById(rootView, id);
      if (rvAudioList == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_album_desc;
      TextView tvAlbumDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDesc == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_playing_title;
      TextView tvPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingTitle == null) {
        break missingId;
      }

      id = R.id.tv_residue_time;
      TextView tvResidueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResidueTime == null) {
        break missingId;
      }

      // Reached only after all seventeen child lookups have returned non-null views.
      return new ActAudioPlayListBinding((RelativeLayout) rootView, ivBlackOverlay, ivCover, ivMode,
          ivNext, ivPlay, ivPlayingAnimation, ivPlayingCover, ivPrevious, layoutPlayingStatus,
          refreshLayout, rootContainer, rvAudioList, seekbarProgress, titleBar, tvAlbumDesc,
          tvAlbumName, tvPlayingTitle, tvResidueTime);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The local
    // variable may share the label's name because labels and variables live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
