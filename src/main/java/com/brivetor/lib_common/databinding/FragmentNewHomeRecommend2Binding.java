/*
 * Binds fragment_new_home_recommend2: a CoordinatorLayout root containing an AppBarLayout, a
 * MyRecyclerView and a SmoothVerticalScrollView, each found by id. inflate builds the layout and
 * hands it to bind. bind checks the three ids in turn and throws with the first missing one's
 * resource name.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

public final class FragmentNewHomeRecommend2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmoothVerticalScrollView scrollView;

  private FragmentNewHomeRecommend2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MyRecyclerView recyclerView,
      @NonNull SmoothVerticalScrollView scrollView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching is done below with addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_home_recommend2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeRecommend2Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order appbar, recycler, scroll view. A layout lacking both recycler_view
    // and sv_home reports recycler_view, because the break happens before sv_home is assigned to
    // id.
    missingId: {
      id = R.id.home_recommend_appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // Here the scroll view is a child found by sv_home, not the root. The root is cast to
      // CoordinatorLayout only once all three children exist.
      return new FragmentNewHomeRecommend2Binding((CoordinatorLayout) rootView, appBar, recyclerView,
          scrollView);
    }
    // getResourceName turns the stored int id into a name such as package:id/home_recommend_appbar
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
