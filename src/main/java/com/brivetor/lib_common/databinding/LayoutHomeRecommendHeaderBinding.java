/*
 * Wraps the layout_home_recommend_header view tree so callers get typed, non-null references to
 * its banner, six item images and the history and login panels instead of looking each view up
 * themselves. Instances come only from the static methods: inflate builds the tree from the layout
 * resource and hands it to bind, or a caller passes an already inflated root straight to bind.
 * bind resolves fifteen child views in a fixed order and either returns a fully populated instance
 * or throws. An instance therefore never holds a missing view, and its final fields are set once
 * in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.BannerView;
import com.brivetor.lib_common.view.ScrollTextView;
import com.brivetor.lib_common.widget.FocusImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * <p>Package: com.brivetor.lib_common.databinding
 * <p>ClassName: LayoutHomeRecommendHeaderBinding
 * <p>Description: 推荐item头部
 */
public final class LayoutHomeRecommendHeaderBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and reached only through getRoot, which returns it
   * typed as the layout's LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerView bannerView;

  @NonNull
  public final TextView homeRecommendHistoryContentTv;

  @NonNull
  public final TextView homeRecommendHistoryTitleTv;

  @NonNull
  public final RoundedFrameLayout homeRecommendHistoryView;

  @NonNull
  public final FocusImageView homeRecommendItem1Iv;

  @NonNull
  public final FocusImageView homeRecommendItem2Iv;

  @NonNull
  public final FocusImageView homeRecommendItem3Iv;

  @NonNull
  public final FocusImageView homeRecommendItem4Iv;

  @NonNull
  public final FocusImageView homeRecommendItem5Iv;

  @NonNull
  public final FocusImageView homeRecommendItem6Iv;

  @NonNull
  public final TextView homeRecommendLoginContentTv;

  @NonNull
  public final ScrollTextView homeRecommendLoginDescTv;

  @NonNull
  public final ImageView homeRecommendLoginIv;

  @NonNull
  public final TextView homeRecommendLoginTitleTv;

  @NonNull
  public final RoundedFrameLayout homeRecommendLoginView;

  /**
   * Private so that bind is the only caller, and bind calls it only after every lookup has
   * returned non-null; it just stores the references without checking them again.
   */
  private LayoutHomeRecommendHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull BannerView bannerView, @NonNull TextView homeRecommendHistoryContentTv,
      @NonNull TextView homeRecommendHistoryTitleTv,
      @NonNull RoundedFrameLayout homeRecommendHistoryView,
      @NonNull FocusImageView homeRecommendItem1Iv, @NonNull FocusImageView homeRecommendItem2Iv,
      @NonNull FocusImageView homeRecommendItem3Iv, @NonNull FocusImageView homeRecommendItem4Iv,
      @NonNull FocusImageView homeRecommendItem5Iv, @NonNull FocusImageView homeRecommendItem6Iv,
      @NonNull TextView homeRecommendLoginContentTv,
      @NonNull ScrollTextView homeRecommendLoginDescTv, @NonNull ImageView homeRecommendLoginIv,
      @NonNull TextView homeRecommendLoginTitleTv,
      @NonNull RoundedFrameLayout homeRecommendLoginView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.homeRecommendHistoryContentTv = homeRecommendHistoryContentTv;
    this.homeRecommendHistoryTitleTv = homeRecommendHistoryTitleTv;
    this.homeRecommendHistoryView = homeRecommendHistoryView;
    this.homeRecommendItem1Iv = homeRecommendItem1Iv;
    this.homeRecommendItem2Iv = homeRecommendItem2Iv;
    this.homeRecommendItem3Iv = homeRecommendItem3Iv;
    this.homeRecommendItem4Iv = homeRecommendItem4Iv;
    this.homeRecommendItem5Iv = homeRecommendItem5Iv;
    this.homeRecommendItem6Iv = homeRecommendItem6Iv;
    this.homeRecommendLoginContentTv = homeRecommendLoginContentTv;
    this.homeRecommendLoginDescTv = homeRecommendLoginDescTv;
    this.homeRecommendLoginIv = homeRecommendLoginIv;
    this.homeRecommendLoginTitleTv = homeRecommendLoginTitleTv;
    this.homeRecommendLoginView = homeRecommendLoginView;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root's
   * LinearLayout methods without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static LayoutHomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the attach step
   * calls addView on it.
   */
  @NonNull
  public static LayoutHomeRecommendHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent's type, while the attachment itself is left to the explicit addView below.
    View root = inflater.inflate(R.layout.layout_home_recommend_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach step, so if a child lookup fails the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree matches this layout, such as one inflated elsewhere; the root must
   * be a LinearLayout or the cast before the return throws ClassCastException.
   */
  @NonNull
  public static LayoutHomeRecommendHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below; only a run in
    // which all fifteen lookups are non-null reaches the return inside it.
    missingId: {
      // id is reassigned before every lookup, so at any break it still holds the id that just
      // failed and later lookups are never tried.
      id = R.id.banner_view;
      // findChildViewById is generic and its result is cast to the variable's type, so a view of a
      // different class under this id throws ClassCastException rather than returning null.
      BannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.home_recommend_history_content_tv;
      TextView homeRecommendHistoryContentTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendHistoryContentTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_history_title_tv;
      TextView homeRecommendHistoryTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendHistoryTitleTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_history_view;
      RoundedFrameLayout homeRecommendHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendHistoryView == null) {
        break missingId;
      }

      id = R.id.home_recommend_item_1_iv;
      FocusImageView homeRecommendItem1Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendItem1Iv == null) {
        break missingId;
      }

      id = R.id.home_recommend_item_2_iv;
      FocusImageView homeRecommendItem2Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendItem2Iv == null) {
        break missingId;
      }

      id = R.id.home_recommend_item_3_iv;
      FocusImageView homeRecommendItem3Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendItem3Iv == null) {
        break missingId;
      }

      id = R.id.home_recommend_item_4_iv;
      FocusImageView homeRecommendItem4Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendItem4Iv == null) {
        break missingId;
      }

      id = R.id.home_recommend_item_5_iv;
      FocusImageView homeRecommendItem5Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendItem5Iv == null) {
        break missingId;
      }

      id = R.id.home_recommend_item_6_iv;
      FocusImageView homeRecommendItem6Iv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendItem6Iv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_content_tv;
      TextView homeRecommendLoginContentTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginContentTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_desc_tv;
      ScrollTextView homeRecommendLoginDescTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginDescTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_iv;
      ImageView homeRecommendLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginIv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_title_tv;
      TextView homeRecommendLoginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginTitleTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_view;
      RoundedFrameLayout homeRecommendLoginView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginView == null) {
        break missingId;
      }

      // The root cast comes after all child lookups, so a tree with a missing child reports that
      // id before a wrong root type is noticed.
      return new LayoutHomeRecommendHeaderBinding((LinearLayout) rootView, bannerView,
          homeRecommendHistoryContentTv, homeRecommendHistoryTitleTv, homeRecommendHistoryView,
          homeRecommendItem1Iv, homeRecommendItem2Iv, homeRecommendItem3Iv, homeRecommendItem4Iv,
          homeRecommendItem5Iv, homeRecommendItem6Iv, homeRecommendLoginContentTv,
          homeRecommendLoginDescTv, homeRecommendLoginIv, homeRecommendLoginTitleTv,
          homeRecommendLoginView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name; for example, a
    // tree that has every view except the login panel yields a message ending in
    // id/home_recommend_login_view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports that a view the binding declares non-null is absent from the
    // tree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
