/*
 * Binds layout_main_head, whose LinearLayout root holds a push image area, a title bar and nine
 * text views. inflate creates the tree and defers to bind, which resolves the children in a fixed
 * order. The root is exposed both through getRoot and as llTabContainer. bind returns a complete
 * instance, or throws naming the first missing id.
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
import com.brivetor.lib_common.view.TitleBarView;
import com.brivetor.lib_common.widget.FocusImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * <p>Package: com.brivetor.lib_common.databinding
 * <p>ClassName: LayoutMainHeadBinding
 */
public final class LayoutMainHeadBinding implements ViewBinding {
  /**
   * After bind this field and llTabContainer are the same object, so getRoot and llTabContainer
   * return one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedFrameLayout flPushImg;

  @NonNull
  public final TitleBarView layoutTitleNewBar;

  /**
   * Filled from the cast root rather than by an id lookup, so it is never a separate child of the
   * layout.
   */
  @NonNull
  public final LinearLayout llTabContainer;

  @NonNull
  public final FocusImageView pushImage;

  @NonNull
  public final TextView tvBackToHome;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSpendStar;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView tvVip;

  /**
   * Private so that bind is the only caller; bind passes the same LinearLayout as both rootView
   * and llTabContainer.
   */
  private LayoutMainHeadBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedFrameLayout flPushImg, @NonNull TitleBarView layoutTitleNewBar,
      @NonNull LinearLayout llTabContainer, @NonNull FocusImageView pushImage,
      @NonNull TextView tvBackToHome, @NonNull TextView tvFavourite, @NonNull TextView tvHistory,
      @NonNull TextView tvLogin, @NonNull TextView tvSearch, @NonNull TextView tvSpendStar,
      @NonNull TextView tvUpdate, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.flPushImg = flPushImg;
    this.layoutTitleNewBar = layoutTitleNewBar;
    this.llTabContainer = llTabContainer;
    this.pushImage = pushImage;
    this.tvBackToHome = tvBackToHome;
    this.tvFavourite = tvFavourite;
    this.tvHistory = tvHistory;
    this.tvLogin = tvLogin;
    this.tvSearch = tvSearch;
    this.tvSpendStar = tvSpendStar;
    this.tvUpdate = tvUpdate;
    this.tvVip = tvVip;
  }

  /**
   * Returns the root typed as LinearLayout, the same view exposed as llTabContainer.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static LayoutMainHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, leaving the attachment to the addView below.
    View root = inflater.inflate(R.layout.layout_main_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven children in order, from fl_push_img through tv_vip; the root must be a
   * LinearLayout, and that cast runs partway through the lookups.
   */
  @NonNull
  public static LayoutMainHeadBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks here with id still set to it; for example, if everything up to
    // tv_history is found but tv_login is absent, the message names tv_login and the four views
    // after it are never searched.
    missingId: {
      // id is reassigned before each lookup so that at any break it identifies the view that just
      // failed.
      id = R.id.fl_push_img;
      RoundedFrameLayout flPushImg = ViewBindings.findChildViewById(rootView, id);
      if (flPushImg == null) {
        break missingId;
      }

      id = R.id.layout_title_new_bar;
      TitleBarView layoutTitleNewBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleNewBar == null) {
        break missingId;
      }

      // The root layout itself serves as the tab container.
      LinearLayout llTabContainer = (LinearLayout) rootView;

      // The root cast above has already run, so a root that is not a LinearLayout throws
      // ClassCastException after fl_push_img and layout_title_new_bar are found but before this
      // and later children are checked.
      id = R.id.push_image;
      FocusImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.tv_back_to_home;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) {
        break missingId;
      }

      id = R.id.tv_favourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_spend_star;
      TextView tvSpendStar = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendStar == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // llTabContainer is passed twice, once as the root and once as the container field, so the
      // instance holds a single LinearLayout under both names.
      return new LayoutMainHeadBinding(llTabContainer, flPushImg, layoutTitleNewBar,
          llTabContainer, pushImage, tvBackToHome, tvFavourite, tvHistory, tvLogin, tvSearch,
          tvSpendStar, tvUpdate, tvVip);
    }
    // getResourceName turns the numeric id into its package:type/entry name, giving a readable id
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
