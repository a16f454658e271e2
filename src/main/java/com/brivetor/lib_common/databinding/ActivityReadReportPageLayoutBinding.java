/*
 * Binds the activity_read_report_page_layout layout, rooted at a SmoothVerticalScrollView, to
 * seventeen typed child references: RelativeLayout rows with their TextViews, two ImageViews, a
 * LinearLayout, a MyRecyclerView, a RoundedFrameLayout and several more TextViews. Callers get an
 * instance from either inflate method or from bind on an existing tree, and every path ends in
 * bind. bind checks each child by id, following the alphabetical order of the id names, which
 * differs from the field order, and throws on the first one absent. The instance is then built by
 * position through the private constructor, so lookup order and argument order do not depend on
 * each other.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ActivityReadReportPageLayoutBinding implements ViewBinding {
  /**
   * Private and typed as the scroll view class; getRoot returns it without a cast.
   */
  @NonNull
  private final SmoothVerticalScrollView rootView;

  /**
   * Field names differ from their ids: this one is filled from read_counts_rl and readCountsTv
   * from report_read_counts_tv, so the layout must be searched by id, not by field name.
   */
  @NonNull
  public final RelativeLayout readCountsLayout;

  @NonNull
  public final TextView readCountsTv;

  @NonNull
  public final RelativeLayout readDaysLayout;

  @NonNull
  public final TextView readDaysTv;

  @NonNull
  public final RelativeLayout readTimeLayout;

  @NonNull
  public final TextView readTimeTv;

  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final ImageView reportHeadIv;

  @NonNull
  public final LinearLayout reportLikeLayout;

  @NonNull
  public final TextView reportLikeTv;

  @NonNull
  public final TextView reportNickname;

  @NonNull
  public final MyRecyclerView reportRecommendRv;

  @NonNull
  public final TextView reportRecommendTipTv;

  @NonNull
  public final ImageView reportWeekBookIv;

  @NonNull
  public final RoundedFrameLayout reportWeekBookRfl;

  @NonNull
  public final TextView reportWeekDesTv;

  @NonNull
  public final TextView weekNoReadTv;

  /**
   * Many neighbouring parameters share the TextView type, so swapping two arguments in bind still
   * compiles but wires a field to the wrong view; only position keeps them apart.
   */
  private ActivityReadReportPageLayoutBinding(@NonNull SmoothVerticalScrollView rootView,
      @NonNull RelativeLayout readCountsLayout, @NonNull TextView readCountsTv,
      @NonNull RelativeLayout readDaysLayout, @NonNull TextView readDaysTv,
      @NonNull RelativeLayout readTimeLayout, @NonNull TextView readTimeTv,
      @NonNull RelativeLayout recommendLayout, @NonNull ImageView reportHeadIv,
      @NonNull LinearLayout reportLikeLayout, @NonNull TextView reportLikeTv,
      @NonNull TextView reportNickname, @NonNull MyRecyclerView reportRecommendRv,
      @NonNull TextView reportRecommendTipTv, @NonNull ImageView reportWeekBookIv,
      @NonNull RoundedFrameLayout reportWeekBookRfl, @NonNull TextView reportWeekDesTv,
      @NonNull TextView weekNoReadTv) {
    this.rootView = rootView;
    this.readCountsLayout = readCountsLayout;
    this.readCountsTv = readCountsTv;
    this.readDaysLayout = readDaysLayout;
    this.readDaysTv = readDaysTv;
    this.readTimeLayout = readTimeLayout;
    this.readTimeTv = readTimeTv;
    this.recommendLayout = recommendLayout;
    this.reportHeadIv = reportHeadIv;
    this.reportLikeLayout = reportLikeLayout;
    this.reportLikeTv = reportLikeTv;
    this.reportNickname = reportNickname;
    this.reportRecommendRv = reportRecommendRv;
    this.reportRecommendTipTv = reportRecommendTipTv;
    this.reportWeekBookIv = reportWeekBookIv;
    this.reportWeekBookRfl = reportWeekBookRfl;
    this.reportWeekDesTv = reportWeekDesTv;
    this.weekNoReadTv = weekNoReadTv;
  }

  @Override
  @NonNull
  public SmoothVerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadReportPageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; placing getRoot in a hierarchy is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadReportPageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the parent only supplies layout params and the
    // return value stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_read_report_page_layout, parent, false);
    // attachToParent true needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadReportPageLayoutBinding bind(@NonNull View rootView) {
    // id is set before each of the seventeen lookups, so after a break it holds exactly the id
    // that was not found.
    int id;
    missingId: {
      // The first lookup to come back null ends the block; later ids are never checked, so only
      // one missing view is reported per call.
      id = R.id.read_counts_rl;
      RelativeLayout readCountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (readCountsLayout == null) {
        break missingId;
      }

      id = R.id.read_days_rl;
      RelativeLayout readDaysLayout = ViewBindings.findChildViewById(rootView, id);
      if (readDaysLayout == null) {
        break missingId;
      }

      id = R.id.read_time_rl;
      RelativeLayout readTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (readTimeLayout == null) {
        break missingId;
      }

      id = R.id.recommend_rl;
      RelativeLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.report_head_iv;
      ImageView reportHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (reportHeadIv == null) {
        break missingId;
      }

      id = R.id.report_like_ll;
      LinearLayout reportLikeLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLikeLayout == null) {
        break missingId;
      }

      id = R.id.report_nickname;
      TextView reportNickname = ViewBindings.findChildViewById(rootView, id);
      if (reportNickname == null) {
        break missingId;
      }

      // readCountsTv is found only after report_nickname, far from its row readCountsLayout,
      // because the lookups follow id names; this affects only which id is reported when several
      // are missing.
      id = R.id.report_read_counts_tv;
      TextView readCountsTv = ViewBindings.findChildViewById(rootView, id);
      if (readCountsTv == null) {
        break missingId;
      }

      id = R.id.report_read_days_tv;
      TextView readDaysTv = ViewBindings.findChildViewById(rootView, id);
      if (readDaysTv == null) {
        break missingId;
      }

      id = R.id.report_read_like_tv;
      TextView reportLikeTv = ViewBindings.findChildViewById(rootView, id);
      if (reportLikeTv == null) {
        break missingId;
      }

      id = R.id.report_read_time_tv;
      TextView readTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (readTimeTv == null) {
        break missingId;
      }

      id = R.id.report_recommend_rv;
      MyRecyclerView reportRecommendRv = ViewBindings.findChildViewById(rootView, id);
      if (reportRecommendRv == null) {
        break missingId;
      }

      id = R.id.report_recommend_tip_tv;
      TextView reportRecommendTipTv = ViewBindings.findChildViewById(rootView, id);
      if (reportRecommendTipTv == null) {
        break missingId;
      }

      id = R.id.report_week_book_iv;
      ImageView reportWeekBookIv = ViewBindings.findChildViewById(rootView, id);
      if (reportWeekBookIv == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this id but not a RoundedFrameLayout throws
      // ClassCastException at this assignment instead of coming back null.
      id = R.id.report_week_book_rfl;
      RoundedFrameLayout reportWeekBookRfl = ViewBindings.findChildViewById(rootView, id);
      if (reportWeekBookRfl == null) {
        break missingId;
      }

      id = R.id.report_week_des_tv;
      TextView reportWeekDesTv = ViewBindings.findChildViewById(rootView, id);
      if (reportWeekDesTv == null) {
        break missingId;
      }

      id = R.id.week_no_read_tv;
      TextView weekNoReadTv = ViewBindings.findChildViewById(rootView, id);
      if (weekNoReadTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // view passed in is not a SmoothVerticalScrollView.
      return new ActivityReadReportPageLayoutBinding((SmoothVerticalScrollView) rootView,
          readCountsLayout, readCountsTv, readDaysLayout, readDaysTv, readTimeLayout, readTimeTv,
          recommendLayout, reportHeadIv, reportLikeLayout, reportLikeTv, reportNickname,
          reportRecommendRv, reportRecommendTipTv, reportWeekBookIv, reportWeekBookRfl,
          reportWeekDesTv, weekNoReadTv);
    }
    // If every view but week_no_read_tv is found, id ends as R.id.week_no_read_tv and the message
    // ends in :id/week_no_read_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
