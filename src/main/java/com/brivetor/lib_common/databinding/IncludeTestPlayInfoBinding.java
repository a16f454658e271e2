/*
 * Binds the include_test_play_info layout, whose root is a LinearLayout holding four TextViews, to
 * typed, non-null fields. inflate creates the hierarchy and hands its root to bind. bind checks
 * each text view by id and either builds the binding or throws naming the missing id.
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

public final class IncludeTestPlayInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the private root: bind fills both from the inflated root view.
   */
  @NonNull
  public final LinearLayout llPlayInfo;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValue;

  /**
   * Stores references only; the views are guaranteed non-null because bind is its only caller.
   */
  private IncludeTestPlayInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llPlayInfo, @NonNull TextView tvError, @NonNull TextView tvPosition,
      @NonNull TextView tvType, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llPlayInfo = llPlayInfo;
    this.tvError = tvError;
    this.tvPosition = tvPosition;
    this.tvType = tvType;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeTestPlayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeTestPlayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.include_test_play_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a LinearLayout, otherwise the first cast throws ClassCastException
   * before any id is checked. The text views are then checked in the order error, position, type,
   * value.
   */
  @NonNull
  public static IncludeTestPlayInfoBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      LinearLayout llPlayInfo = (LinearLayout) rootView;

      // Set before the lookup so that a break leaves id naming the view that was not found.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new IncludeTestPlayInfoBinding((LinearLayout) rootView, llPlayInfo, tvError,
          tvPosition, tvType, tvValue);
    }
    // Converts the failed id to its resource name so the exception message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
