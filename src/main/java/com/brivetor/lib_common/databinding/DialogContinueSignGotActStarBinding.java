/*
 * Wraps the seven-day sign-in reward dialog. inflate builds the tree from
 * R.layout.dialog_continue_sign_got_act_star, and bind resolves seventeen child views by id. For
 * each day from one to seven, bind finds one mask FrameLayout and one count TextView; it also
 * finds a close ImageView, a continue-day count and a got count. The holder keeps the FrameLayout
 * root and every child in final fields, so callers can update any day's views without repeated
 * lookups. Any missing id stops bind with an exception that names that id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogContinueSignGotActStarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout day1Mask;

  @NonNull
  public final FrameLayout day2Mask;

  @NonNull
  public final FrameLayout day3Mask;

  @NonNull
  public final FrameLayout day4Mask;

  @NonNull
  public final FrameLayout day5Mask;

  @NonNull
  public final FrameLayout day6Mask;

  @NonNull
  public final FrameLayout day7Mask;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView continueDayCount;

  @NonNull
  public final TextView day1Count;

  @NonNull
  public final TextView day2Count;

  @NonNull
  public final TextView day3Count;

  @NonNull
  public final TextView day4Count;

  @NonNull
  public final TextView day5Count;

  @NonNull
  public final TextView day6Count;

  @NonNull
  public final TextView day7Count;

  @NonNull
  public final TextView gotCount;

  /**
   * The argument order must match the call at the end of bind exactly. The seven masks share one
   * type, and the count texts share another, so swapping two arguments of the same type would
   * still compile and bind the wrong views.
   */
  private DialogContinueSignGotActStarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout day1Mask, @NonNull FrameLayout day2Mask, @NonNull FrameLayout day3Mask,
      @NonNull FrameLayout day4Mask, @NonNull FrameLayout day5Mask, @NonNull FrameLayout day6Mask,
      @NonNull FrameLayout day7Mask, @NonNull ImageView closeIv,
      @NonNull TextView continueDayCount, @NonNull TextView day1Count, @NonNull TextView day2Count,
      @NonNull TextView day3Count, @NonNull TextView day4Count, @NonNull TextView day5Count,
      @NonNull TextView day6Count, @NonNull TextView day7Count, @NonNull TextView gotCount) {
    this.rootView = rootView;
    this.day1Mask = day1Mask;
    this.day2Mask = day2Mask;
    this.day3Mask = day3Mask;
    this.day4Mask = day4Mask;
    this.day5Mask = day5Mask;
    this.day6Mask = day6Mask;
    this.day7Mask = day7Mask;
    this.closeIv = closeIv;
    this.continueDayCount = continueDayCount;
    this.day1Count = day1Count;
    this.day2Count = day2Count;
    this.day3Count = day3Count;
    this.day4Count = day4Count;
    this.day5Count = day5Count;
    this.day6Count = day6Count;
    this.day7Count = day7Count;
    this.gotCount = gotCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContinueSignGotActStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContinueSignGotActStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params; attaching is done
    // by the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_continue_sign_got_act_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContinueSignGotActStarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups run masks first, then the close icon, then the texts, and the first null breaks
    // out with id set to that lookup. For example, if fl_day_4_mask is absent, days 1 to 3 have
    // been found, id holds R.id.fl_day_4_mask, and nothing later is searched.
    missingId: {
      id = R.id.fl_day_1_mask;
      FrameLayout day1Mask = ViewBindings.findChildViewById(rootView, id);
      if (day1Mask == null) {
        break missingId;
      }

      id = R.id.fl_day_2_mask;
      FrameLayout day2Mask = ViewBindings.findChildViewById(rootView, id);
      if (day2Mask == null) {
        break missingId;
      }

      id = R.id.fl_day_3_mask;
      FrameLayout day3Mask = ViewBindings.findChildViewById(rootView, id);
      if (day3Mask == null) {
        break missingId;
      }

      id = R.id.fl_day_4_mask;
      FrameLayout day4Mask = ViewBindings.findChildViewById(rootView, id);
      if (day4Mask == null) {
        break missingId;
      }

      id = R.id.fl_day_5_mask;
      FrameLayout day5Mask = ViewBindings.findChildViewById(rootView, id);
      if (day5Mask == null) {
        break missingId;
      }

      id = R.id.fl_day_6_mask;
      FrameLayout day6Mask = ViewBindings.findChildViewById(rootView, id);
      if (day6Mask == null) {
        break missingId;
      }

      id = R.id.fl_day_7_mask;
      FrameLayout day7Mask = ViewBindings.findChildViewById(rootView, id);
      if (day7Mask == null) {
        break missingId;
      }

      // The same R.id.iv_close value is also used by the first-login dialog, but the search covers
      // only this rootView's descendants, so the two layouts do not affect each other.
      id = R.id.iv_close;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.tv_continue_day_count;
      TextView continueDayCount = ViewBindings.findChildViewById(rootView, id);
      if (continueDayCount == null) {
        break missingId;
      }

      id = R.id.tv_day_1_count;
      TextView day1Count = ViewBindings.findChildViewById(rootView, id);
      if (day1Count == null) {
        break missingId;
      }

      id = R.id.tv_day_2_count;
      TextView day2Count = ViewBindings.findChildViewById(rootView, id);
      if (day2Count == null) {
        break missingId;
      }

      id = R.id.tv_day_3_count;
      TextView day3Count = ViewBindings.findChildViewById(rootView, id);
      if (day3Count == null) {
        break missingId;
      }

      id = R.id.tv_day_4_count;
      TextView day4Count = ViewBindings.findChildViewById(rootView, id);
      if (day4Count == null) {
        break missingId;
      }

      id = R.id.tv_day_5_count;
      TextView day5Count = ViewBindings.findChildViewById(rootView, id);
      if (day5Count == null) {
        break missingId;
      }

      id = R.id.tv_day_6_count;
      TextView day6Count = ViewBindings.findChildViewById(rootView, id);
      if (day6Count == null) {
        break missingId;
      }

      id = R.id.tv_day_7_count;
      TextView day7Count = ViewBindings.findChildViewById(rootView, id);
      if (day7Count == null) {
        break missingId;
      }

      id = R.id.tv_got_count;
      TextView gotCount = ViewBindings.findChildViewById(rootView, id);
      if (gotCount == null) {
        break missingId;
      }

      // This line is reached only when all seventeen lookups return views; the root cast to
      // FrameLayout is the one step left that can still throw here.
      return new DialogContinueSignGotActStarBinding((FrameLayout) rootView, day1Mask, day2Mask,
          day3Mask, day4Mask, day5Mask, day6Mask, day7Mask, closeIv, continueDayCount, day1Count,
          day2Count, day3Count, day4Count, day5Count, day6Count, day7Count, gotCount);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
