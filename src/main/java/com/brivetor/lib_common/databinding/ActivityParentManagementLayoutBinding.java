/*
 * Wraps the activity_parent_management_layout layout in an object that holds typed references to
 * its root RelativeLayout and to twelve child views, so callers use fields instead of repeated
 * lookups. Both inflate methods end in bind, and bind can also be called on a view tree inflated
 * elsewhere. bind looks up every required child by id and builds the instance through the private
 * constructor. If any child is absent, bind throws rather than returning a partly filled binding.
 * Once built, the object does not change, since every field is final.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ActivityParentManagementLayoutBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it through getRoot, whose narrowed
   * return type spares them a cast from the plain ViewBinding View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedFrameLayout babyInfoLayout;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView parentGoPerfectTv;

  @NonNull
  public final TextView parentPersonalizedTv;

  @NonNull
  public final TextView parentPhoneBindTv;

  @NonNull
  public final RoundedFrameLayout parentPhoneLayout;

  @NonNull
  public final TextView parentReportTv;

  @NonNull
  public final TextView parentWechatBindTv;

  @NonNull
  public final RoundedFrameLayout personalizedLayout;

  @NonNull
  public final RoundedFrameLayout reportLayout;

  @NonNull
  public final RoundedFrameLayout rflParentWechat;

  private ActivityParentManagementLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedFrameLayout babyInfoLayout, @NonNull ImageView ivHead,
      @NonNull TextView nameTv, @NonNull TextView parentGoPerfectTv,
      @NonNull TextView parentPersonalizedTv, @NonNull TextView parentPhoneBindTv,
      @NonNull RoundedFrameLayout parentPhoneLayout, @NonNull TextView parentReportTv,
      @NonNull TextView parentWechatBindTv, @NonNull RoundedFrameLayout personalizedLayout,
      @NonNull RoundedFrameLayout reportLayout, @NonNull RoundedFrameLayout rflParentWechat) {
    this.rootView = rootView;
    this.babyInfoLayout = babyInfoLayout;
    this.ivHead = ivHead;
    this.nameTv = nameTv;
    this.parentGoPerfectTv = parentGoPerfectTv;
    this.parentPersonalizedTv = parentPersonalizedTv;
    this.parentPhoneBindTv = parentPhoneBindTv;
    this.parentPhoneLayout = parentPhoneLayout;
    this.parentReportTv = parentReportTv;
    this.parentWechatBindTv = parentWechatBindTv;
    this.personalizedLayout = personalizedLayout;
    this.reportLayout = reportLayout;
    this.rflParentWechat = rflParentWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentManagementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so no container supplies the root's layout params;
    // the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentManagementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here; attaching by hand below keeps the returned root the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_parent_management_layout, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentManagementLayoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when the labeled block is left by break it still holds the
    // id of the view that was not found.
    int id;
    // Lookups run in a fixed order, alphabetical by id name, and stop at the first absent view, so
    // only that one is reported even when several are missing.
    missingId: {
      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.parent_go_perfect_tv;
      TextView parentGoPerfectTv = ViewBindings.findChildViewById(rootView, id);
      if (parentGoPerfectTv == null) {
        break missingId;
      }

      id = R.id.parent_personalized_tv;
      TextView parentPersonalizedTv = ViewBindings.findChildViewById(rootView, id);
      if (parentPersonalizedTv == null) {
        break missingId;
      }

      id = R.id.parent_phone_bind_tv;
      TextView parentPhoneBindTv = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneBindTv == null) {
        break missingId;
      }

      id = R.id.parent_report_tv;
      TextView parentReportTv = ViewBindings.findChildViewById(rootView, id);
      if (parentReportTv == null) {
        break missingId;
      }

      id = R.id.parent_wechat_bind_tv;
      TextView parentWechatBindTv = ViewBindings.findChildViewById(rootView, id);
      if (parentWechatBindTv == null) {
        break missingId;
      }

      id = R.id.rfl_parent_baby_info;
      RoundedFrameLayout babyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoLayout == null) {
        break missingId;
      }

      id = R.id.rfl_parent_personalized;
      RoundedFrameLayout personalizedLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalizedLayout == null) {
        break missingId;
      }

      id = R.id.rfl_parent_phone;
      RoundedFrameLayout parentPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentPhoneLayout == null) {
        break missingId;
      }

      id = R.id.rfl_parent_report;
      RoundedFrameLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.rfl_parent_wechat;
      RoundedFrameLayout rflParentWechat = ViewBindings.findChildViewById(rootView, id);
      if (rflParentWechat == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivityParentManagementLayoutBinding((RelativeLayout) rootView, babyInfoLayout,
          ivHead, nameTv, parentGoPerfectTv, parentPersonalizedTv, parentPhoneBindTv,
          parentPhoneLayout, parentReportTv, parentWechatBindTv, personalizedLayout, reportLayout,
          rflParentWechat);
    }
    // getResourceName turns the numeric id into its full name, so for a tree where iv_head exists
    // but parent_go_perfect_tv does not, the message ends in the package name followed by
    // :id/parent_go_perfect_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
