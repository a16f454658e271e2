/*
 * Binds the act_main layout: an app bar, a top frame, a tab strip and a view pager under a
 * CustomCoordinateLayout root. inflate inflates the layout without attaching it and hands the root
 * to bind. bind resolves the four children in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. contentLayout is not looked up; it is the root itself.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.CustomCoordinateLayout;
import com.brivetor.lib_common.view.MyViewPager;
import com.brivetor.lib_common.view.PagerSlidingTabStrip;

public final class ActMainBinding implements ViewBinding {
  @NonNull
  private final CustomCoordinateLayout rootView;

  /**
   * Bound from the id appbar_layout.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Holds the same object as rootView, so changes made through either reference affect the same
   * root.
   */
  @NonNull
  public final CustomCoordinateLayout contentLayout;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  private ActMainBinding(@NonNull CustomCoordinateLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomCoordinateLayout contentLayout,
      @NonNull FrameLayout topLayout, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.topLayout = topLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CustomCoordinateLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast sits between lookups but cannot break out; a wrong root type throws
      // ClassCastException at this point, after appbar_layout has already been found.
      CustomCoordinateLayout contentLayout = (CustomCoordinateLayout) rootView;

      // The id rl_top is exposed as topLayout, and the view must be a FrameLayout.
      id = R.id.rl_top;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The pager is bound from the id vp_main_act.
      id = R.id.vp_main_act;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeed; the root is passed twice, as rootView
      // and as contentLayout.
      return new ActMainBinding((CustomCoordinateLayout) rootView, appBarLayout, contentLayout,
          topLayout, tabLayout, viewPager);
    }
    // Names the first id missing in lookup order. For example, if both tab_layout and vp_main_act
    // are absent, only tab_layout is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
