/*
 * Binds the activity_tag_list layout, a LinearLayout root holding a PagerSlidingTabStrip and a
 * MyViewPager, to typed fields. bind needs both children and throws if either is missing, naming
 * the first absent ID.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyViewPager;
import com.brivetor.lib_common.view.PagerSlidingTabStrip;

public final class ActivityTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout tagListLayout;

  @NonNull
  public final PagerSlidingTabStrip tabLayout;

  @NonNull
  public final MyViewPager viewPager;

  private ActivityTagListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout tagListLayout, @NonNull PagerSlidingTabStrip tabLayout,
      @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.tagListLayout = tagListLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly rather than looked up, because findChildViewById only searches
      // below the root and would never return it. This cast runs before any lookup, so a root that
      // is not a LinearLayout fails at once with ClassCastException.
      LinearLayout tagListLayout = (LinearLayout) rootView;

      // If tab_layout is missing, id is R.id.tab_layout at the break and vp_main_act is never
      // searched.
      id = R.id.tab_layout;
      PagerSlidingTabStrip tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.vp_main_act;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityTagListBinding((LinearLayout) rootView, tagListLayout, tabLayout,
          viewPager);
    }
    // Only reached through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
