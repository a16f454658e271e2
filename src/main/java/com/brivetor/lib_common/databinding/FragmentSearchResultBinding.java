/*
 * Holds typed references to the fragment_search_result layout: its LinearLayout root, a
 * PrisazoVerticalGridView and a title TextView. inflate builds the tree and delegates to bind.
 * bind finds both children by id in turn and throws a NullPointerException naming the first one
 * that is absent.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrisazoVerticalGridView frNewMainContainer;

  @NonNull
  public final TextView searchTitleTv;

  private FragmentSearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull PrisazoVerticalGridView frNewMainContainer, @NonNull TextView searchTitleTv) {
    this.rootView = rootView;
    this.frNewMainContainer = frNewMainContainer;
    this.searchTitleTv = searchTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by addView below, so the root
    // view and not the parent is what bind receives.
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    int id;
    // The grid is looked up before the title, so if both are missing only fr_new_main_container is
    // reported and the title is never checked.
    missingId: {
      id = R.id.fr_new_main_container;
      PrisazoVerticalGridView frNewMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (frNewMainContainer == null) {
        break missingId;
      }

      id = R.id.search_title_tv;
      TextView searchTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new FragmentSearchResultBinding((LinearLayout) rootView, frNewMainContainer,
          searchTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
