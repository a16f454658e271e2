/*
 * Wraps the fragment_search_recommend layout in a holder of typed references to its RelativeLayout
 * root and five child views, so callers reach them without repeated id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * and builds the holder only when all five are found. If a child is missing, binding stops with an
 * exception that names the absent id, so the layout and this class must be kept in step.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;

public final class FragmentSearchRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyRecyclerView recyclerViewEverybodyWatching;

  @NonNull
  public final RecyclerView recyclerViewTvRightCenter;

  @NonNull
  public final RelativeLayout relSearchUnresult;

  @NonNull
  public final TextView textViewEverybodySearching;

  @NonNull
  public final TextView textViewEverybodyWatching;

  private FragmentSearchRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull MyRecyclerView recyclerViewEverybodyWatching,
      @NonNull RecyclerView recyclerViewTvRightCenter,
      @NonNull RelativeLayout relSearchUnresult,
      @NonNull TextView textViewEverybodySearching,
      @NonNull TextView textViewEverybodyWatching) {
    this.rootView = rootView;
    this.recyclerViewEverybodyWatching = recyclerViewEverybodyWatching;
    this.recyclerViewTvRightCenter = recyclerViewTvRightCenter;
    this.relSearchUnresult = relSearchUnresult;
    this.textViewEverybodySearching = textViewEverybodySearching;
    this.textViewEverybodyWatching = textViewEverybodyWatching;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container to be resolved against; use
    // the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches afterwards, so bind receives the inflated root rather than
    // the parent; parent only supplies layout params. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if text_view_everybody_searching is the first view not found, the message names it
    // and text_view_everybody_watching is never looked up.
    int id;
    missingId: {
      id = R.id.recycler_view_everybody_watching;
      MyRecyclerView recyclerViewEverybodyWatching = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEverybodyWatching == null) {
        break missingId;
      }

      id = R.id.recycler_view_tv_right_center;
      RecyclerView recyclerViewTvRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTvRightCenter == null) {
        break missingId;
      }

      id = R.id.rel_search_unresult;
      RelativeLayout relSearchUnresult = ViewBindings.findChildViewById(rootView, id);
      if (relSearchUnresult == null) {
        break missingId;
      }

      id = R.id.text_view_everybody_searching;
      TextView textViewEverybodySearching = ViewBindings.findChildViewById(rootView, id);
      if (textViewEverybodySearching == null) {
        break missingId;
      }

      id = R.id.text_view_everybody_watching;
      TextView textViewEverybodyWatching = ViewBindings.findChildViewById(rootView, id);
      if (textViewEverybodyWatching == null) {
        break missingId;
      }

      // Assumes the layout's root element is a RelativeLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentSearchRecommendBinding((RelativeLayout) rootView,
          recyclerViewEverybodyWatching, recyclerViewTvRightCenter, relSearchUnresult,
          textViewEverybodySearching, textViewEverybodyWatching);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
