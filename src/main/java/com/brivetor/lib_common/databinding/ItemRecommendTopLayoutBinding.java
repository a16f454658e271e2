/*
 * Binds the top section of the recommendation page, which combines a banner area with two
 * MyRecyclerView lists. inflate builds item_recommend_top_layout and calls bind. bind finds the
 * rounded banner frame, the BannerView, a FrameLayout and the two lists, then stores the
 * RelativeLayout root under both root and container. The lookups run in a fixed order and stop at
 * the first absent view, so a returned holder always has all six views set.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.BannerView;
import com.brivetor.lib_common.view.MyRecyclerView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecommendTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * The rounded frame around the banner. It is found by its own id, separately from the
   * BannerView.
   */
  @NonNull
  public final RoundedFrameLayout bannerLayout;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final MyRecyclerView topRvOne;

  @NonNull
  public final MyRecyclerView topRvTwo;

  /**
   * Same object as root, kept as a public field.
   */
  @NonNull
  public final RelativeLayout container;

  private ItemRecommendTopLayoutBinding(@NonNull RelativeLayout root,
      @NonNull RoundedFrameLayout bannerLayout, @NonNull BannerView bannerView,
      @NonNull FrameLayout firstFrame, @NonNull MyRecyclerView topRvOne,
      @NonNull MyRecyclerView topRvTwo, @NonNull RelativeLayout container) {
    this.root = root;
    this.bannerLayout = bannerLayout;
    this.bannerView = bannerView;
    this.firstFrame = firstFrame;
    this.topRvOne = topRvOne;
    this.topRvTwo = topRvTwo;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. The explicit addView below
    // attaches the view, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommend_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before searching, so after a break id names the first view that was not
    // found.
    missingId: {
      id = R.id.banner_layout;
      // Each search covers the views below the root, so banner_view is found by its own lookup
      // wherever it is nested.
      RoundedFrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.fl_one;
      FrameLayout firstFrame = ViewBindings.findChildViewById(rootView, id);
      if (firstFrame == null) {
        break missingId;
      }

      // The two lists are separate lookups. If item_top_rv_one is missing, item_top_rv_two is not
      // searched and the message names only the first.
      id = R.id.item_top_rv_one;
      MyRecyclerView topRvOne = ViewBindings.findChildViewById(rootView, id);
      if (topRvOne == null) {
        break missingId;
      }

      id = R.id.item_top_rv_two;
      MyRecyclerView topRvTwo = ViewBindings.findChildViewById(rootView, id);
      if (topRvTwo == null) {
        break missingId;
      }

      // The cast follows all five lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child view exists.
      RelativeLayout container = (RelativeLayout) rootView;

      return new ItemRecommendTopLayoutBinding((RelativeLayout) rootView, bannerLayout, bannerView,
          firstFrame, topRvOne, topRvTwo, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking fl_one, for instance, yields a message ending in id/fl_one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
