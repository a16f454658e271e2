/*
 * Binds the activity_purchased_album layout, rooted at a FrameLayout, to two MyRecyclerView lists,
 * a SmoothVerticalScrollView and a TextView. inflate builds the tree, attaches it only on request
 * and hands it to bind. bind looks up each child by id and either builds the immutable binding or
 * throws, naming the first absent id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

public final class ActivityPurchasedAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyRecyclerView pastDueRv;

  @NonNull
  public final MyRecyclerView validRv;

  /**
   * Unlike in ActivityPersonCenterBinding, this scroll view is a child found by the sv_main id,
   * not the root itself.
   */
  @NonNull
  public final SmoothVerticalScrollView mainScrollView;

  @NonNull
  public final TextView noDataTv;

  private ActivityPurchasedAlbumBinding(@NonNull FrameLayout rootView,
      @NonNull MyRecyclerView pastDueRv, @NonNull MyRecyclerView validRv,
      @NonNull SmoothVerticalScrollView mainScrollView, @NonNull TextView noDataTv) {
    this.rootView = rootView;
    this.pastDueRv = pastDueRv;
    this.validRv = validRv;
    this.mainScrollView = mainScrollView;
    this.noDataTv = noDataTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchasedAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchasedAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated view as the return value; when attachToParent is true, the
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_purchased_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchasedAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the id names in alphabetical order, rv_past_due, rv_valid, sv_main,
      // tv_no_data; this order decides which id is named when several are absent.
      id = R.id.rv_past_due;
      MyRecyclerView pastDueRv = ViewBindings.findChildViewById(rootView, id);
      if (pastDueRv == null) {
        break missingId;
      }

      id = R.id.rv_valid;
      MyRecyclerView validRv = ViewBindings.findChildViewById(rootView, id);
      if (validRv == null) {
        break missingId;
      }

      id = R.id.sv_main;
      SmoothVerticalScrollView mainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (mainScrollView == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if bind receives a root of another type.
      return new ActivityPurchasedAlbumBinding((FrameLayout) rootView, pastDueRv, validRv,
          mainScrollView, noDataTv);
    }
    // The id left from the failed lookup becomes the message; with only tv_no_data absent, the
    // message ends in :id/tv_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
