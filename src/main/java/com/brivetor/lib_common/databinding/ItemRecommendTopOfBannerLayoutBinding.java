/*
 * Wraps a standalone banner in a typed holder. inflate creates item_recommend_top_of_banner_layout
 * and calls bind. bind requires just one child, banner_view, and keeps the RoundedFrameLayout root
 * both as root and as container. This layout uses the same banner_view id as the banner inside the
 * top-section binding.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.BannerView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecommendTopOfBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final BannerView bannerView;

  /**
   * Identical to root. It is cast from the same view in bind.
   */
  @NonNull
  public final RoundedFrameLayout container;

  private ItemRecommendTopOfBannerLayoutBinding(@NonNull RoundedFrameLayout root,
      @NonNull BannerView bannerView, @NonNull RoundedFrameLayout container) {
    this.root = root;
    this.bannerView = bannerView;
    this.container = container;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendTopOfBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopOfBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below, so attachToParent true with a null parent
    // cannot work.
    View root = inflater.inflate(R.layout.item_recommend_top_of_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopOfBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    // There is one lookup, so a break can only mean banner_view is absent, and the message then
    // ends in id/banner_view.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The root is cast after the banner is found. A root of another type therefore throws
      // ClassCastException only when the banner exists.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      return new ItemRecommendTopOfBannerLayoutBinding((RoundedFrameLayout) rootView, bannerView,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
