/*
 * Binds fragment_new_home_recommend: the root is a SmoothVerticalScrollView, with a MyRecyclerView
 * under it whose id is recycler_view. Both inflate overloads funnel into bind. bind finds the
 * recycler, then reuses the root as both rootView and scrollView, or throws naming recycler_view
 * if the recycler is absent.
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
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

public final class FragmentNewHomeRecommendBinding implements ViewBinding {
  @NonNull
  private final SmoothVerticalScrollView rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Refers to the root itself, not a separate child.
   */
  @NonNull
  public final SmoothVerticalScrollView scrollView;

  private FragmentNewHomeRecommendBinding(@NonNull SmoothVerticalScrollView rootView,
      @NonNull MyRecyclerView recyclerView, @NonNull SmoothVerticalScrollView scrollView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public SmoothVerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and attachToParent is false, so the root gets
    // no parent layout params and stays detached.
    View root = inflater.inflate(R.layout.fragment_new_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast happens only after the recycler is found, so a wrong root type gives
      // ClassCastException rather than the missing-id message.
      SmoothVerticalScrollView scrollView = (SmoothVerticalScrollView) rootView;

      return new FragmentNewHomeRecommendBinding((SmoothVerticalScrollView) rootView, recyclerView,
          scrollView);
    }
    // The label's break leaves recycler_view's id in id, and that id is resolved to a name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
