/*
 * Binds fragment_new_home_recommend3, whose root is itself a RecommendTvRecyclerViewFocusCenter,
 * so no child lookup is needed. inflate builds the layout and passes it to bind, which checks the
 * root for null and casts it.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;

public final class FragmentNewHomeRecommend3Binding implements ViewBinding {
  @NonNull
  private final RecommendTvRecyclerViewFocusCenter rootView;

  /**
   * Same instance as rootView, exposed under a public name.
   */
  @NonNull
  public final RecommendTvRecyclerViewFocusCenter recyclerView;

  private FragmentNewHomeRecommend3Binding(@NonNull RecommendTvRecyclerViewFocusCenter rootView,
      @NonNull RecommendTvRecyclerViewFocusCenter recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecommendTvRecyclerViewFocusCenter getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHomeRecommend3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHomeRecommend3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attachment is by addView, so attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_new_home_recommend3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHomeRecommend3Binding bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException naming rootView before the cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    RecommendTvRecyclerViewFocusCenter recyclerView = (RecommendTvRecyclerViewFocusCenter) rootView;

    return new FragmentNewHomeRecommend3Binding((RecommendTvRecyclerViewFocusCenter) rootView, recyclerView);
  }
}
