/*
 * Binds fragment_new_home_recommend_v2: a FrameLayout root holding a top header row, a scroll
 * view, a recycler and four included layouts. bind casts the root first, then looks up each child
 * in a fixed order. Each included view goes at once to its own binding class's bind, so the
 * returned object exposes nested bindings instead of raw views. On the first missing id, bind
 * throws with that id's resource name. inflate builds the layout and delegates to bind.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

public final class FragmentNewHomeRecommendV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since the root frame is exposed under this name.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * Nested binding for the view with id inc_banner, built by passing that view to the included
   * binding's own bind.
   */
  @NonNull
  public final ItemHomeRecommendTopBannerLayoutV2Binding incBanner;

  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding incBottomContentCard;

  @NonNull
  public final ItemHomeRecommendLoginLayoutBinding incLoginCard;

  @NonNull
  public final ItemHomeRecommendTopLayoutV2Binding incRightGrid;

  @NonNull
  public final LinearLayout llTopHeader;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmoothVerticalScrollView scrollView;

  private FragmentNewHomeRecommendV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frame, @NonNull ItemHomeRecommendTopBannerLayoutV2Binding incBanner,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding incBottomContentCard,
      @NonNull ItemHomeRecommendLoginLayoutBinding incLoginCard,
      @NonNull ItemHomeRecommendTopLayoutV2Binding incRightGrid, @NonNull LinearLayout llTopHeader,
      @NonNull MyRecyclerView recyclerView, @NonNull SmoothVerticalScrollView scrollView) {
    this.rootView = rootView;
    this.frame = frame;
    this.incBanner = incBanner;
    this.incBottomContentCard = incBottomContentCard;
    this.incLoginCard = incLoginCard;
    this.incRightGrid = incRightGrid;
    this.llTopHeader = llTopHeader;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeRecommendV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeRecommendV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. An attachToParent of true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.fragment_new_home_recommend_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeRecommendV2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even if every child id is present.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.inc_banner;
      View incBanner = ViewBindings.findChildViewById(rootView, id);
      if (incBanner == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so the included layout's bind runs
      // before later ids such as inc_bottom_content_card are checked.
      ItemHomeRecommendTopBannerLayoutV2Binding binding_incBanner = ItemHomeRecommendTopBannerLayoutV2Binding.bind(incBanner);

      id = R.id.inc_bottom_content_card;
      View incBottomContentCard = ViewBindings.findChildViewById(rootView, id);
      if (incBottomContentCard == null) {
        break missingId;
      }
      ItemRecommendTopRvItemLayoutV2Binding binding_incBottomContentCard = ItemRecommendTopRvItemLayoutV2Binding.bind(incBottomContentCard);

      id = R.id.inc_login_card;
      View incLoginCard = ViewBindings.findChildViewById(rootView, id);
      if (incLoginCard == null) {
        break missingId;
      }
      ItemHomeRecommendLoginLayoutBinding binding_incLoginCard = ItemHomeRecommendLoginLayoutBinding.bind(incLoginCard);

      id = R.id.inc_right_grid;
      View incRightGrid = ViewBindings.findChildViewById(rootView, id);
      if (incRightGrid == null) {
        break missingId;
      }
      ItemHomeRecommendTopLayoutV2Binding binding_incRightGrid = ItemHomeRecommendTopLayoutV2Binding.bind(incRightGrid);

      // ll_top_header, recycler_view and sv_home are plain views, kept without wrapping.
      id = R.id.ll_top_header;
      LinearLayout llTopHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTopHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sv_home;
      SmoothVerticalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Arguments follow the constructor order: the root, the same root again as frame, the four
      // nested bindings, then the header, recycler and scroll view.
      return new FragmentNewHomeRecommendV2Binding((FrameLayout) rootView, frame, binding_incBanner,
          binding_incBottomContentCard, binding_incLoginCard, binding_incRightGrid, llTopHeader,
          recyclerView, scrollView);
    }
    // id holds whichever lookup failed. For example, if inc_login_card is absent, the two earlier
    // includes are already bound and the message names inc_login_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
