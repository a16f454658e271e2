/*
 * Holds typed references to the views of the activity_new_person_center layout so callers can
 * reach them without their own lookups. The inflate overloads build the view tree from that layout
 * and hand its root to bind. bind resolves each of the 29 child ids under that root, and only when
 * all are found does it pass them to the private constructor. A lookup that returns null ends bind
 * with a NullPointerException naming that id, so no partly filled instance is ever created. Once
 * constructed, the fields never change, and getRoot returns the RelativeLayout that bind received.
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

public final class ActivityNewPersonCenterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cdkeyImage;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final ImageView couponImage;

  @NonNull
  public final ImageView elementImage;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView hisImage;

  /**
   * Field names do not map one to one onto ids: iv_image becomes image, while iv_cdkey becomes
   * cdkeyImage. Search bind by id when tracing a field back to the layout.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView image1;

  /**
   * rfAccount and rfOpenVip come from rf_ ids while the other frames come from rfl_ ids; all of
   * them are RoundedFrameLayout.
   */
  @NonNull
  public final RoundedFrameLayout rfAccount;

  @NonNull
  public final RoundedFrameLayout rfOpenVip;

  @NonNull
  public final RoundedFrameLayout rflCdkey;

  @NonNull
  public final RoundedFrameLayout rflCollect;

  @NonNull
  public final RoundedFrameLayout rflCoupon;

  @NonNull
  public final RoundedFrameLayout rflElement;

  @NonNull
  public final RoundedFrameLayout rflHis;

  @NonNull
  public final TextView tvCdkey;

  @NonNull
  public final TextView tvCollect;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHis;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvLoginStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOpenVipTitle1;

  /**
   * The only text field typed as ScrollTextView rather than TextView, so callers can use its own
   * methods without a cast.
   */
  @NonNull
  public final ScrollTextView tvOpenVipTitle2;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvSwitchPlayer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersionInfo;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all null
   * checks. Arguments are matched by position and many share a type, so swapping two of them in
   * bind's call still compiles but wires the wrong views.
   */
  private ActivityNewPersonCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cdkeyImage, @NonNull ImageView collectImage,
      @NonNull ImageView couponImage, @NonNull ImageView elementImage,
      @NonNull ImageView headImage, @NonNull ImageView hisImage, @NonNull ImageView image,
      @NonNull ImageView image1, @NonNull RoundedFrameLayout rfAccount,
      @NonNull RoundedFrameLayout rfOpenVip, @NonNull RoundedFrameLayout rflCdkey,
      @NonNull RoundedFrameLayout rflCollect, @NonNull RoundedFrameLayout rflCoupon,
      @NonNull RoundedFrameLayout rflElement, @NonNull RoundedFrameLayout rflHis,
      @NonNull TextView tvCdkey, @NonNull TextView tvCollect, @NonNull TextView tvCoupon,
      @NonNull TextView tvFeedback, @NonNull TextView tvHis, @NonNull TextView tvId,
      @NonNull TextView tvLoginStatus, @NonNull TextView tvName,
      @NonNull TextView tvOpenVipTitle1, @NonNull ScrollTextView tvOpenVipTitle2,
      @NonNull TextView tvQuestion, @NonNull TextView tvSwitchPlayer,
      @NonNull TextView tvTitle, @NonNull TextView tvVersionInfo) {
    this.rootView = rootView;
    this.cdkeyImage = cdkeyImage;
    this.collectImage = collectImage;
    this.couponImage = couponImage;
    this.elementImage = elementImage;
    this.headImage = headImage;
    this.hisImage = hisImage;
    this.image = image;
    this.image1 = image1;
    this.rfAccount = rfAccount;
    this.rfOpenVip = rfOpenVip;
    this.rflCdkey = rflCdkey;
    this.rflCollect = rflCollect;
    this.rflCoupon = rflCoupon;
    this.rflElement = rflElement;
    this.rflHis = rflHis;
    this.tvCdkey = tvCdkey;
    this.tvCollect = tvCollect;
    this.tvCoupon = tvCoupon;
    this.tvFeedback = tvFeedback;
    this.tvHis = tvHis;
    this.tvId = tvId;
    this.tvLoginStatus = tvLoginStatus;
    this.tvName = tvName;
    this.tvOpenVipTitle1 = tvOpenVipTitle1;
    this.tvOpenVipTitle2 = tvOpenVipTitle2;
    this.tvQuestion = tvQuestion;
    this.tvSwitchPlayer = tvSwitchPlayer;
    this.tvTitle = tvTitle;
    this.tvVersionInfo = tvVersionInfo;
  }

  /**
   * Returns the same root instance on every call, the view to attach or display for this binding.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached; the
   * caller must add it somewhere.
   */
  @NonNull
  public static ActivityNewPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the inflater returns the layout root itself
    // rather than the parent; the parent is passed only so the root's layout params are built from
    // it.
    View root = inflater.inflate(R.layout.activity_new_person_center, parent, false);
    // attachToParent true requires a non-null parent. The view is added before bind runs, so if
    // bind throws, the root is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing these ids, not only one
   * produced by inflate.
   */
  @NonNull
  public static ActivityNewPersonCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and the first absent id is the one reported; later ids are
      // never checked. For example, if iv_cdkey is found but iv_collect is absent, id holds
      // R.id.iv_collect at the break, and the message ends in its resource name in the form
      // package:id/iv_collect.
      id = R.id.iv_cdkey;
      // The generic lookup casts its result to the declared local type, so a view of another class
      // under this id raises ClassCastException rather than reaching the null check.
      ImageView cdkeyImage = ViewBindings.findChildViewById(rootView, id);
      if (cdkeyImage == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.iv_element;
      ImageView elementImage = ViewBindings.findChildViewById(rootView, id);
      if (elementImage == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_his;
      ImageView hisImage = ViewBindings.findChildViewById(rootView, id);
      if (hisImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.rf_account;
      RoundedFrameLayout rfAccount = ViewBindings.findChildViewById(rootView, id);
      if (rfAccount == null) {
        break missingId;
      }

      id = R.id.rf_open_vip;
      RoundedFrameLayout rfOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (rfOpenVip == null) {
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

      id = R.id.rfl_his;
      RoundedFrameLayout rflHis = ViewBindings.findChildViewById(rootView, id);
      if (rflHis == null) {
        break missingId;
      }

      id = R.id.tv_cdkey;
      TextView tvCdkey = ViewBindings.findChildViewById(rootView, id);
      if (tvCdkey == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_coupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_his;
      TextView tvHis = ViewBindings.findChildViewById(rootView, id);
      if (tvHis == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_open_vip_title1;
      TextView tvOpenVipTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_open_vip_title2;
      // The target type here is ScrollTextView. If the layout declares another view class under
      // this id, the assignment throws ClassCastException instead of breaking out of the block.
      ScrollTextView tvOpenVipTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVipTitle2 == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version_info;
      TextView tvVersionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionInfo == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root of another class throws
      // ClassCastException here even when every child is present.
      return new ActivityNewPersonCenterBinding((RelativeLayout) rootView, cdkeyImage, collectImage,
          couponImage, elementImage, headImage, hisImage, image, image1, rfAccount, rfOpenVip,
          rflCdkey, rflCollect, rflCoupon, rflElement, rflHis, tvCdkey, tvCollect, tvCoupon,
          tvFeedback, tvHis, tvId, tvLoginStatus, tvName, tvOpenVipTitle1, tvOpenVipTitle2,
          tvQuestion, tvSwitchPlayer, tvTitle, tvVersionInfo);
    }
    // Reached only through a break, so id always holds the R.id value assigned just before that
    // break; getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // This unchecked exception also propagates out of both inflate overloads, after any addView
    // already done there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
