/*
 * Binds the fragment_tag_list layout, whose LinearLayout root is exposed twice: privately as
 * rootView for getRoot and publicly as fragmentTagList. bind casts the root itself and searches
 * its children only for rv_album, throwing with the resource name if that list is absent.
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
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;

public final class FragmentTagListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; it comes from casting the root, not from a child lookup.
   */
  @NonNull
  public final LinearLayout fragmentTagList;

  @NonNull
  public final RecommendTvRecyclerViewFocusCenter rvAlbum;

  private FragmentTagListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fragmentTagList, @NonNull RecommendTvRecyclerViewFocusCenter rvAlbum) {
    this.rootView = rootView;
    this.fragmentTagList = fragmentTagList;
    this.rvAlbum = rvAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagListBinding bind(@NonNull View rootView) {
    // The root is cast up front instead of being searched for, because the lookup below covers
    // only the root's children. A root that is not a LinearLayout throws ClassCastException before
    // any lookup.
    LinearLayout fragmentTagList = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.rv_album;
      RecommendTvRecyclerViewFocusCenter rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      return new FragmentTagListBinding((LinearLayout) rootView, fragmentTagList, rvAlbum);
    }
    // Reached only through the break, when rv_album was not found under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
