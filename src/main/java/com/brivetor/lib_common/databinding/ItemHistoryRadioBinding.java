/*
 * Binds item_history_radio, a RoundedFrameLayout root with an artist label, a scrolling title and
 * a pre-play label, to typed fields. inflate produces the views and passes the root to bind. bind
 * checks the three children in field order and throws on the first one it cannot find. root and
 * rootView refer to the same view.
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
 * Typed handles to item_history_radio; tv_his_title must be a ScrollTextView, while tv_artist
 * and tv_pre_play may be any TextView subclass.
 */
public final class ItemHistoryRadioBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final TextView tvArtist;

  @NonNull
  public final ScrollTextView tvHisTitle;

  @NonNull
  public final TextView tvPrePlay;

  private ItemHistoryRadioBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundedFrameLayout rootView, @NonNull TextView tvArtist,
      @NonNull ScrollTextView tvHisTitle, @NonNull TextView tvPrePlay) {
    this.root = root;
    this.rootView = rootView;
    this.tvArtist = tvArtist;
    this.tvHisTitle = tvHisTitle;
    this.tvPrePlay = tvPrePlay;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView afterwards adds the root to parent, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryRadioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast runs before the lookups, so a wrong root class raises ClassCastException
      // instead of the missing-view error.
      RoundedFrameLayout rootView_ = (RoundedFrameLayout) rootView;

      id = R.id.tv_artist;
      TextView tvArtist = ViewBindings.findChildViewById(rootView, id);
      if (tvArtist == null) {
        break missingId;
      }

      id = R.id.tv_his_title;
      // A TextView under tv_his_title that is not a ScrollTextView is rejected by the implicit
      // cast at assignment, with ClassCastException, before the null check runs.
      ScrollTextView tvHisTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHisTitle == null) {
        break missingId;
      }

      id = R.id.tv_pre_play;
      TextView tvPrePlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePlay == null) {
        break missingId;
      }

      return new ItemHistoryRadioBinding((RoundedFrameLayout) rootView, rootView_, tvArtist,
          tvHisTitle, tvPrePlay);
    }
    // Example: if tv_artist is found and tv_his_title is absent, id is R.id.tv_his_title here and
    // tv_pre_play is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
