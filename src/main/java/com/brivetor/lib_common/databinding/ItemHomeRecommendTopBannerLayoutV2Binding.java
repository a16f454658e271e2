/*
 * Binds the item_home_recommend_top_banner_layout_v2 layout, whose RoundedFrameLayout root
 * contains a single BannerView. inflate inflates the layout and passes the root to bind, which
 * fetches the banner by id and either returns the binding or throws naming the missing id.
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

public final class ItemHomeRecommendTopBannerLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final BannerView bannerView;

  /**
   * Same object as rootView; bind casts the root once for each.
   */
  @NonNull
  public final RoundedFrameLayout roundedRoot;

  private ItemHomeRecommendTopBannerLayoutV2Binding(@NonNull RoundedFrameLayout rootView,
      @NonNull BannerView bannerView, @NonNull RoundedFrameLayout roundedRoot) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.roundedRoot = roundedRoot;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendTopBannerLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendTopBannerLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root; attaching, if asked for,
    // is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_recommend_top_banner_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopBannerLayoutV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // With only one lookup, a break out of this block always means banner_view was not found, so
    // id at the throw is R.id.banner_view.
    missingId: {
      id = R.id.banner_view;
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      RoundedFrameLayout roundedRoot = (RoundedFrameLayout) rootView;

      return new ItemHomeRecommendTopBannerLayoutV2Binding((RoundedFrameLayout) rootView, bannerView,
          roundedRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
