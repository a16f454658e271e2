/*
 * Holds the ten required views of the activity_history_2 layout. These include a RecyclerView
 * history list inside a scroll view, clear controls, a no-data area with its own grid, a title bar
 * and two text views. inflate builds the tree and passes the root to bind, which looks the IDs up
 * in field order. The first missing ID breaks out of the labeled block and is reported by its
 * resource name in a NullPointerException. The root must be a RelativeLayout, cast only once every
 * lookup has succeeded.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;
import com.brivetor.lib_common.view.TitleBarView;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

public final class ActivityHistory2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A plain RecyclerView, while noDataList is a PrisazoVerticalGridView. The two lists are
   * separate views under separate IDs.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SmoothVerticalScrollView scrollView;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final PrisazoVerticalGridView noDataList;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TitleBarView titleBarView;

  @NonNull
  public final TextView deleteAllText;

  @NonNull
  public final TextView titleText;

  private ActivityHistory2Binding(@NonNull RelativeLayout root, @NonNull RecyclerView historyList,
      @NonNull SmoothVerticalScrollView scrollView, @NonNull Button clearButton,
      @NonNull LinearLayout clearLayout, @NonNull LinearLayout noDataLayout,
      @NonNull PrisazoVerticalGridView noDataList, @NonNull RelativeLayout topLayout,
      @NonNull TitleBarView titleBarView, @NonNull TextView deleteAllText,
      @NonNull TextView titleText) {
    this.root = root;
    this.historyList = historyList;
    this.scrollView = scrollView;
    this.clearButton = clearButton;
    this.clearLayout = clearLayout;
    this.noDataLayout = noDataLayout;
    this.noDataList = noDataList;
    this.topLayout = topLayout;
    this.titleBarView = titleBarView;
    this.deleteAllText = deleteAllText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityHistory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource is activity_history_2, a different name from the class, so renaming the layout
    // requires matching this reference.
    View root = inflater.inflate(R.layout.activity_history_2, parent, false);
    // parent must be non-null when attachToParent is true. The root is added to parent separately
    // because it was inflated with attachToRoot false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistory2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the first view not found. For
    // example, if his_rec_view and his_scroll_view exist but history_clear does not, the error
    // names history_clear and the remaining seven IDs are never searched.
    missingId: {
      id = R.id.his_rec_view;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.his_scroll_view;
      SmoothVerticalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.history_clear;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // history_clear0 is a separate ID from history_clear and is bound as a LinearLayout, not a
      // Button.
      id = R.id.history_clear0;
      LinearLayout clearLayout = ViewBindings.findChildViewById(rootView, id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.ll_nodata;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.nodata;
      PrisazoVerticalGridView noDataList = ViewBindings.findChildViewById(rootView, id);
      if (noDataList == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // titleBar is a camel-case ID in a layout whose other IDs use underscores, so it must be
      // written exactly this way in the layout XML.
      id = R.id.titleBar;
      TitleBarView titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }

      id = R.id.tv_del_all;
      TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast happens only here, after all ten lookups have succeeded, so a root of the wrong
      // type is noticed only when no view is missing.
      return new ActivityHistory2Binding((RelativeLayout) rootView, historyList, scrollView,
          clearButton, clearLayout, noDataLayout, noDataList, topLayout, titleBarView, deleteAllText,
          titleText);
    }
    // Reached only through a break. getResourceName turns the failing id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
