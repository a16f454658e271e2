/*
 * Gives typed access to the activity_tag_list2 layout, whose FrameLayout root holds a
 * LinearLayout, a FrameLayout, a CustomTVPadRecyclerView and a TextView. inflate creates the tree
 * and delegates to bind. bind resolves the four children in order and throws on the first one
 * absent, so no partially filled binding is ever returned.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisazo.core.widget.CustomTVPadRecyclerView;
import com.brivetor.lib_common.R;

public final class ActivityTagList2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout flLeft;

  /**
   * Looked up under R.id.fragment.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Looked up under R.id.rv.
   */
  @NonNull
  public final CustomTVPadRecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  private ActivityTagList2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout flLeft,
      @NonNull FrameLayout fragmentContainer, @NonNull CustomTVPadRecyclerView recyclerView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flLeft = flLeft;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTagList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTagList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. When attaching is requested, the view is added to the
    // parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tag_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTagList2Binding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so a break leaves it on the missing child. With flLeft
    // and fragment present but rv absent, the message names rv and tvName is never searched.
    missingId: {
      id = R.id.flLeft;
      LinearLayout flLeft = ViewBindings.findChildViewById(rootView, id);
      if (flLeft == null) {
        break missingId;
      }

      id = R.id.fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.rv;
      // The generic lookup casts to CustomTVPadRecyclerView at assignment, so a different view
      // class under rv throws ClassCastException rather than breaking out.
      CustomTVPadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, after every child was
      // found.
      return new ActivityTagList2Binding((FrameLayout) rootView, flLeft, fragmentContainer,
          recyclerView, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
