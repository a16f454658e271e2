/*
 * Turns the new_fragment_channel layout into a holder of typed references, so fragment code can
 * reach its scrolling views without doing its own lookups. Inflating and binding are separate
 * steps. inflate only creates the tree and, if asked, attaches it. bind then finds recycler_view
 * and sv_home in that order and fails on the first one that is absent.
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

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

/**
 * Binding for new_fragment_channel. layout is the root itself, and recyclerView and svHome are
 * view types from com.brivetor.lib_common.view.
 */
public final class NewFragmentChannelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout layout;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final SmoothVerticalScrollView svHome;

  private NewFragmentChannelBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layout,
      @NonNull MyRecyclerView recyclerView, @NonNull SmoothVerticalScrollView svHome) {
    this.rootView = rootView;
    this.layout = layout;
    this.recyclerView = recyclerView;
    this.svHome = svHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewFragmentChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewFragmentChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Adding happens afterwards through addView,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.new_fragment_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewFragmentChannelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a wrong root type shows up as ClassCastException even
      // when children are also missing.
      FrameLayout layout = (FrameLayout) rootView;

      id = R.id.recycler_view;
      // findChildViewById is generic, so its result is assigned as MyRecyclerView with no written
      // cast. A view with this ID but of another class fails with ClassCastException on this line.
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when recycler_view was found; if sv_home is missing, the exception names
      // sv_home.
      id = R.id.sv_home;
      SmoothVerticalScrollView svHome = ViewBindings.findChildViewById(rootView, id);
      if (svHome == null) {
        break missingId;
      }

      return new NewFragmentChannelBinding((FrameLayout) rootView, layout, recyclerView, svHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
