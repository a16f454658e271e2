/*
 * Binds the activity_person_center layout, whose root is a SmoothVerticalScrollView, to typed
 * references for a RecyclerView and three TextViews. Both inflate methods feed bind, which checks
 * each required child by id. bind throws, naming the first absent id, or builds the immutable
 * binding.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

public final class ActivityPersonCenterBinding implements ViewBinding {
  @NonNull
  private final SmoothVerticalScrollView rootView;

  @NonNull
  public final RecyclerView gyList;

  @NonNull
  public final SmoothVerticalScrollView scrollView;

  @NonNull
  public final TextView textViewChangeMedia;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewTreaty;

  private ActivityPersonCenterBinding(@NonNull SmoothVerticalScrollView rootView,
      @NonNull RecyclerView gyList, @NonNull SmoothVerticalScrollView scrollView,
      @NonNull TextView textViewChangeMedia, @NonNull TextView textViewFeedback,
      @NonNull TextView textViewTreaty) {
    this.rootView = rootView;
    this.gyList = gyList;
    this.scrollView = scrollView;
    this.textViewChangeMedia = textViewChangeMedia;
    this.textViewFeedback = textViewFeedback;
    this.textViewTreaty = textViewTreaty;
  }

  @Override
  @NonNull
  public SmoothVerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the caller is responsible for placing getRoot into a
    // view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching
    // happens below only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCenterBinding bind(@NonNull View rootView) {
    // Before each lookup, id takes the value being searched, so the code after the block reports
    // the id that failed.
    int id;
    missingId: {
      // A missing gy_list is reported before the root is cast, so a root of the wrong type shows
      // up as ClassCastException only after this lookup has passed.
      id = R.id.gy_list;
      RecyclerView gyList = ViewBindings.findChildViewById(rootView, id);
      if (gyList == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      SmoothVerticalScrollView scrollView = (SmoothVerticalScrollView) rootView;

      id = R.id.text_view_change_Media;
      TextView textViewChangeMedia = ViewBindings.findChildViewById(rootView, id);
      if (textViewChangeMedia == null) {
        break missingId;
      }

      id = R.id.text_view_feedback;
      TextView textViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedback == null) {
        break missingId;
      }

      id = R.id.text_view_treaty;
      TextView textViewTreaty = ViewBindings.findChildViewById(rootView, id);
      if (textViewTreaty == null) {
        break missingId;
      }

      return new ActivityPersonCenterBinding(scrollView, gyList, scrollView,
          textViewChangeMedia, textViewFeedback, textViewTreaty);
    }
    // Turns the last id tried into its resource name; if only text_view_treaty is absent, the
    // message ends in :id/text_view_treaty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
