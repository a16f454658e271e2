/*
 * Binds the activity_order_history layout, whose root is a ConstraintLayout, exposing a vertical
 * grid, a title row, an image, two text views and a title bar. The inflate overloads build the
 * tree and pass its root to bind. bind looks up six ids in order and builds the binding only if
 * all are present; otherwise it throws a NullPointerException carrying the missing id's resource
 * name.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.TitleBarView;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

public final class ActivityOrderHistoryBinding implements ViewBinding {
  /**
   * The root is a ConstraintLayout here, so getRoot returns that type and bind casts the root to
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as PrisazoVerticalGridView, so callers use that grid directly without a cast.
   */
  @NonNull
  public final PrisazoVerticalGridView dvgList;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView orderHisIma;

  @NonNull
  public final TextView orderHisTxt;

  @NonNull
  public final TextView textViewContinueType;

  /**
   * Typed as TitleBarView; the layout must declare that class for title_bar, or the lookup in bind
   * fails with a cast error.
   */
  @NonNull
  public final TitleBarView titleBar;

  private ActivityOrderHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrisazoVerticalGridView dvgList, @NonNull LinearLayout llTitle,
      @NonNull ImageView orderHisIma, @NonNull TextView orderHisTxt,
      @NonNull TextView textViewContinueType, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.dvgList = dvgList;
    this.llTitle = llTitle;
    this.orderHisIma = orderHisIma;
    this.orderHisTxt = orderHisTxt;
    this.textViewContinueType = textViewContinueType;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root itself is returned; the parent only supplies
    // layout params unless attachToParent adds the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.dvg_list;
      // The generic lookup casts to PrisazoVerticalGridView; a different view class under dvg_list
      // throws ClassCastException instead of breaking out.
      PrisazoVerticalGridView dvgList = ViewBindings.findChildViewById(rootView, id);
      if (dvgList == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.order_his_ima;
      ImageView orderHisIma = ViewBindings.findChildViewById(rootView, id);
      if (orderHisIma == null) {
        break missingId;
      }

      id = R.id.order_his_txt;
      TextView orderHisTxt = ViewBindings.findChildViewById(rootView, id);
      if (orderHisTxt == null) {
        break missingId;
      }

      id = R.id.text_view_continue_type;
      TextView textViewContinueType = ViewBindings.findChildViewById(rootView, id);
      if (textViewContinueType == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar is the last lookup, so a missing title bar is reported only after the five
      // earlier ids were all found.
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all lookups; a root of another class throws
      // ClassCastException here.
      return new ActivityOrderHistoryBinding((ConstraintLayout) rootView, dvgList, llTitle,
          orderHisIma, orderHisTxt, textViewContinueType, titleBar);
    }
    // Only a break reaches this point, so id is the R.id value assigned just before it and
    // resolves to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
