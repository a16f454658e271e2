/*
 * Binds the fragment_channel layout: a SmoothVerticalScrollView root holding a MyRecyclerView with
 * id recycler_view. Both inflate overloads end in bind. bind looks up the recycler, reuses the
 * root as scrollView, and throws with the missing id's resource name when the recycler is absent.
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

public final class FragmentChannelBinding implements ViewBinding {
  @NonNull
  private final SmoothVerticalScrollView rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  /**
   * Same object as rootView; the root scroll view is exposed under this public name.
   */
  @NonNull
  public final SmoothVerticalScrollView scrollView;

  private FragmentChannelBinding(@NonNull SmoothVerticalScrollView rootView,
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
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout params without attaching it. A
    // true attachToParent then attaches through addView, so it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.recycler_view;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      SmoothVerticalScrollView scrollView = (SmoothVerticalScrollView) rootView;

      return new FragmentChannelBinding((SmoothVerticalScrollView) rootView, recyclerView,
          scrollView);
    }
    // getResourceName gives the id's full name in package:id/recycler_view form, so the message
    // reads Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
