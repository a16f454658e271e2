/*
 * Holds the views of the activity_collect layout: two buttons, a login area, the recommendation
 * list, three layouts and four text views. inflate builds the tree and hands the root to bind,
 * which checks ten child IDs one after another. A single shared id variable records which lookup
 * is running. The first missing view breaks out of the labeled block and is reported by its
 * resource name in a NullPointerException. The root must be a RelativeLayout and doubles as the
 * rootLayout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Button deleteAllButton;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginAboutLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Declared as the project's own RecommendTvRecyclerViewFocusCenter type, so the view with
   * rcv_content in the layout must be that class or the assignment from findChildViewById fails.
   */
  @NonNull
  public final RecommendTvRecyclerViewFocusCenter contentList;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView deleteAllText;

  @NonNull
  public final TextView noCollectText;

  @NonNull
  public final TextView recommendText;

  @NonNull
  public final TextView titleText;

  private ActivityCollectBinding(@NonNull RelativeLayout root, @NonNull Button deleteAllButton,
      @NonNull Button loginButton, @NonNull LinearLayout loginAboutLayout,
      @NonNull RelativeLayout rootLayout, @NonNull RecommendTvRecyclerViewFocusCenter contentList,
      @NonNull RelativeLayout centerLayout, @NonNull RelativeLayout topLayout,
      @NonNull TextView deleteAllText, @NonNull TextView noCollectText,
      @NonNull TextView recommendText, @NonNull TextView titleText) {
    this.root = root;
    this.deleteAllButton = deleteAllButton;
    this.loginButton = loginButton;
    this.loginAboutLayout = loginAboutLayout;
    this.rootLayout = rootLayout;
    this.contentList = contentList;
    this.centerLayout = centerLayout;
    this.topLayout = topLayout;
    this.deleteAllText = deleteAllText;
    this.noCollectText = noCollectText;
    this.recommendText = recommendText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller is responsible
    // for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the layout's own root. Attaching,
    // when requested, happens on the next lines instead.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order. Each one sets id first, so on a break id names the first
    // absent view, and no later lookup runs.
    missingId: {
      id = R.id.bt_del_all;
      Button deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      id = R.id.bt_login;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.ll_login_about;
      LinearLayout loginAboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginAboutLayout == null) {
        break missingId;
      }

      // This cast comes after the first three lookups, so a missing bt_del_all, bt_login or
      // ll_login_about is reported before a root of the wrong type is detected.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rcv_content;
      RecommendTvRecyclerViewFocusCenter contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.rl_center;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_del_all;
      TextView deleteAllText = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllText == null) {
        break missingId;
      }

      id = R.id.tv_no_collect;
      TextView noCollectText = ViewBindings.findChildViewById(rootView, id);
      if (noCollectText == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView recommendText = ViewBindings.findChildViewById(rootView, id);
      if (recommendText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast again for the private root field; it is the same object as rootLayout, so
      // getRoot and rootLayout return the same view.
      return new ActivityCollectBinding((RelativeLayout) rootView, deleteAllButton, loginButton,
          loginAboutLayout, rootLayout, contentList, centerLayout, topLayout, deleteAllText,
          noCollectText, recommendText, titleText);
    }
    // Reached only through a break, with id still holding the failing lookup. getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
