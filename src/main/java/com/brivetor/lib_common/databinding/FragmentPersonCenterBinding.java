/*
 * Holds typed references to the views of the fragment_person_center layout, so callers reach each
 * child through a field instead of repeated id lookups. Either inflate overload builds the view
 * tree and hands its root to bind; bind can also be called directly on a tree inflated elsewhere.
 * bind looks up every child by id, stops at the first one absent, and otherwise passes them all to
 * the private constructor. Every field is final and points into the one tree returned by getRoot,
 * whose top view must be a RelativeLayout.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * Implementing ViewBinding lets generic code reach the top view through getRoot without knowing
 * this class or its fields.
 */
public final class FragmentPersonCenterBinding implements ViewBinding {
  /**
   * The top view of the bound tree is kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is non-null once the binding exists, because bind refuses to
   * construct it while any of their views is missing.
   */
  @NonNull
  public final ImageView ivCdkey;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final ImageView ivElement;

  @NonNull
  public final ImageView ivHaveBought;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivHis;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivImage1;

  /**
   * RoundedFrameLayout comes from an outside library, so the views under the rf_ and rfl_ ids must
   * be of that class for bind's assignments to succeed.
   */
  @NonNull
  public final RoundedFrameLayout rfAccount;

  @NonNull
  public final RoundedFrameLayout rfParentManagement;

  @NonNull
  public final RoundedFrameLayout rflCdkey;

  @NonNull
  public final RoundedFrameLayout rflCollect;

  @NonNull
  public final RoundedFrameLayout rflCoupon;

  @NonNull
  public final RoundedFrameLayout rflElement;

  @NonNull
  public final RoundedFrameLayout rflHaveBought;

  @NonNull
  public final RoundedFrameLayout rflHis;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvChildPrivacy;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHaveBought;

  @NonNull
  public final TextView tvHis;

  /**
   * Unlike the other text fields this is a ScrollTextView, so the view under tv_id in the
   * layout must be of that type or bind fails with ClassCastException.
   */
  @NonNull
  public final ScrollTextView tvId;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvParentManagement;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSwitchPlayer;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Being private, this constructor is reached only from bind, and it stores each argument as
   * given with no checks of its own. Many parameters share a type, so swapping two TextView
   * arguments would still compile but leave fields pointing at the wrong views; keep bind's
   * argument order matching this list.
   */
  private FragmentPersonCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCdkey,
      @NonNull ImageView ivCollect, @NonNull ImageView ivCoupon, @NonNull ImageView ivElement,
      @NonNull ImageView ivHaveBought, @NonNull ImageView ivHead, @NonNull ImageView ivHis,
      @NonNull ImageView ivImage, @NonNull ImageView ivImage1,
      @NonNull RoundedFrameLayout rfAccount, @NonNull RoundedFrameLayout rfParentManagement,
      @NonNull RoundedFrameLayout rflCdkey, @NonNull RoundedFrameLayout rflCollect,
      @NonNull RoundedFrameLayout rflCoupon, @NonNull RoundedFrameLayout rflElement,
      @NonNull RoundedFrameLayout rflHaveBought, @NonNull RoundedFrameLayout rflHis,
      @NonNull TextView tvCancelAccount, @NonNull TextView tvCdkey,
      @NonNull TextView tvChildPrivacy, @NonNull TextView tvCoupon, @NonNull TextView tvExit,
      @NonNull TextView tvFeedback, @NonNull TextView tvHaveBought, @NonNull TextView tvHis,
      @NonNull ScrollTextView tvId, @NonNull TextView tvLoginStatus, @NonNull TextView tvName,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvParentManagement,
      @NonNull TextView tvQuestion, @NonNull TextView tvSwitchPlayer,
      @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.ivCdkey = ivCdkey;
    this.ivCollect = ivCollect;
    this.ivCoupon = ivCoupon;
    this.ivElement = ivElement;
    this.ivHaveBought = ivHaveBought;
    this.ivHead = ivHead;
    this.ivHis = ivHis;
    this.ivImage = ivImage;
    this.ivImage1 = ivImage1;
    this.rfAccount = rfAccount;
    this.rfParentManagement = rfParentManagement;
    this.rflCdkey = rflCdkey;
    this.rflCollect = rflCollect;
    this.rflCoupon = rflCoupon;
    this.rflElement = rflElement;
    this.rflHaveBought = rflHaveBought;
    this.rflHis = rflHis;
    this.tvCancelAccount = tvCancelAccount;
    this.tvCdkey = tvCdkey;
    this.tvChildPrivacy = tvChildPrivacy;
    this.tvCoupon = tvCoupon;
    this.tvExit = tvExit;
    this.tvFeedback = tvFeedback;
    this.tvHaveBought = tvHaveBought;
    this.tvHis = tvHis;
    this.tvId = tvId;
    this.tvLoginStatus = tvLoginStatus;
    this.tvName = tvName;
    this.tvOrderInfo = tvOrderInfo;
    this.tvParentManagement = tvParentManagement;
    this.tvQuestion = tvQuestion;
    this.tvSwitchPlayer = tvSwitchPlayer;
    this.tvVersionInfo = tvVersionInfo;
  }

  /**
   * Returns the root handed to bind, typed as RelativeLayout rather than the plain View the
   * interface declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout_ attributes are not applied until a caller adds it to a parent.
   */
  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from the parent's type, while the attach decision is left to the next step.
    View root = inflater.inflate(R.layout.fragment_person_center, parent, false);
    if (attachToParent) {
      // Attaching here rather than through the inflater keeps root the layout's own top view; with
      // attachToRoot true the inflater would return the parent instead, and bind would then search
      // the wrong tree.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose ids and types match this layout, not only one made by inflate. It
   * throws rather than returning null, so a returned binding always has every field filled.
   */
  @NonNull
  public static FragmentPersonCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // The labelled block gives all failure checks a single exit: each break jumps past the return
    // to the error code below, with id still holding the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it names the view that
      // could not be found.
      id = R.id.iv_cdkey;
      // findChildViewById searches the views inside the root, not the root itself, and returns
      // null when none carries the id; the result is cast to the declared local type.
      ImageView ivCdkey = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in this fixed order, so with several views absent only the first is reported.
      // If both iv_head and tv_name were gone, the message would name iv_head.
      if (ivCdkey == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.iv_element;
      ImageView ivElement = ViewBindings.findChildViewById(rootView, id);
      if (ivElement == null) {
        break missingId;
      }

      id = R.id.iv_have_bought;
      ImageView ivHaveBought = ViewBindings.findChildViewById(rootView, id);
      if (ivHaveBought == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_his;
      ImageView ivHis = ViewBindings.findChildViewById(rootView, id);
      if (ivHis == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.rf_account;
      RoundedFrameLayout rfAccount = ViewBindings.findChildViewById(rootView, id);
      if (rfAccount == null) {
        break missingId;
      }

      id = R.id.rf_parent_management;
      RoundedFrameLayout rfParentManagement = ViewBindings.findChildViewById(rootView, id);
      if (rfParentManagement == null) {
        break missingId;
      }

      id = R.id.rfl_cdkey;
      RoundedFrameLayout rflCdkey = ViewBindings.findChildViewById(rootView, id);
      if (rflCdkey == null) {
        break missingId;
      }

      id = R.id.rfl_collect;
      RoundedFrameLayout rflCollect = ViewBindings.findChildViewById(rootView, id);
      if (rflCollect == null) {
        break missingId;
      }

      id = R.id.rfl_coupon;
      RoundedFrameLayout rflCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rflCoupon == null) {
        break missingId;
      }

      id = R.id.rfl_element;
      RoundedFrameLayout rflElement = ViewBindings.findChildViewById(rootView, id);
      if (rflElement == null) {
        break missingId;
      }

      id = R.id.rfl_have_bought;
      RoundedFrameLayout rflHaveBought = ViewBindings.findChildViewById(rootView, id);
      if (rflHaveBought == null) {
        break missingId;
      }

      id = R.id.rfl_his;
      RoundedFrameLayout rflHis = ViewBindings.findChildViewById(rootView, id);
      if (rflHis == null) {
        break missingId;
      }

      id = R.id.tv_cancel_account;
      TextView tvCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelAccount == null) {
        break missingId;
      }

      id = R.id.tv_cdkey;
      TextView tvCdkey = ViewBindings.findChildViewById(rootView, id);
      if (tvCdkey == null) {
        break missingId;
      }

      id = R.id.tv_child_privacy;
      TextView tvChildPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_have_bought;
      TextView tvHaveBought = ViewBindings.findChildViewById(rootView, id);
      if (tvHaveBought == null) {
        break missingId;
      }

      id = R.id.tv_his;
      TextView tvHis = ViewBindings.findChildViewById(rootView, id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.tv_id;
      ScrollTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_login_status;
      TextView tvLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginStatus == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_order_info;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
        break missingId;
      }

      id = R.id.tv_parent_management;
      TextView tvParentManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvParentManagement == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.tv_switch_player;
      TextView tvSwitchPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // This line is reached only when all lookups succeeded. The root's own type is checked last,
      // so a tree with a missing child fails with the missing-view error even if its root is not a
      // RelativeLayout.
      return new FragmentPersonCenterBinding((RelativeLayout) rootView, ivCdkey, ivCollect, ivCoupon,
          ivElement, ivHaveBought, ivHead, ivHis, ivImage, ivImage1, rfAccount, rfParentManagement,
          rflCdkey, rflCollect, rflCoupon, rflElement, rflHaveBought, rflHis, tvCancelAccount,
          tvCdkey, tvChildPrivacy, tvCoupon, tvExit, tvFeedback, tvHaveBought, tvHis, tvId,
          tvLoginStatus, tvName, tvOrderInfo, tvParentManagement, tvQuestion, tvSwitchPlayer,
          tvVersionInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, the
    // name ends in id/iv_collect when iv_collect was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is reported as a NullPointerException whose message carries
    // that view's resource name, rather than as a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
