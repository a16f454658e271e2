/*
 * Holds typed references to the views of the activity_bind_member_phone_layout resource, whose
 * root is a FrameLayout. inflate builds the hierarchy and passes its root to bind. bind casts the
 * root, looks up each required child by id in a fixed order, and builds the binding through the
 * private constructor. The frame field and the root are the same object, since frame comes from
 * the root rather than from an id lookup.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusTextView;

public final class ActivityBindMemberPhoneLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bindPageBgImage;

  @NonNull
  public final ImageView bindPhoneQrImage;

  @NonNull
  public final TextView bindServiceText;

  @NonNull
  public final TextView bindDescText;

  @NonNull
  public final LinearLayout bindServiceIcons;

  @NonNull
  public final ImageView bindQrPanelImage;

  @NonNull
  public final ImageView bindTitleImage;

  @NonNull
  public final FocusTextView cancelBindButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout qrContainer;

  @NonNull
  public final TextView qrHintText;

  @NonNull
  public final TextView bindWxDescText;

  @NonNull
  public final RelativeLayout whitePanel;

  /**
   * Called only from bind, once every lookup has succeeded. Parameters are positional and several
   * share ImageView or TextView, so a swapped pair would still compile and bind the wrong views.
   */
  private ActivityBindMemberPhoneLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bindPageBgImage, @NonNull ImageView bindPhoneQrImage,
      @NonNull TextView bindServiceText, @NonNull TextView bindDescText,
      @NonNull LinearLayout bindServiceIcons, @NonNull ImageView bindQrPanelImage,
      @NonNull ImageView bindTitleImage, @NonNull FocusTextView cancelBindButton,
      @NonNull FrameLayout frame, @NonNull FrameLayout qrContainer, @NonNull TextView qrHintText,
      @NonNull TextView bindWxDescText, @NonNull RelativeLayout whitePanel) {
    this.rootView = rootView;
    this.bindPageBgImage = bindPageBgImage;
    this.bindPhoneQrImage = bindPhoneQrImage;
    this.bindServiceText = bindServiceText;
    this.bindDescText = bindDescText;
    this.bindServiceIcons = bindServiceIcons;
    this.bindQrPanelImage = bindQrPanelImage;
    this.bindTitleImage = bindTitleImage;
    this.cancelBindButton = cancelBindButton;
    this.frame = frame;
    this.qrContainer = qrContainer;
    this.qrHintText = qrHintText;
    this.bindWxDescText = bindWxDescText;
    this.whitePanel = whitePanel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMemberPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMemberPhoneLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent only supplies layout params; the root joins parent only
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_member_phone_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMemberPhoneLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, the error path below can name the view that was
    // not found.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a FrameLayout fails at once with
      // ClassCastException rather than with a missing-view error.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.bind_phone_qr_iv;
      // findChildViewById searches below the root's children and stops at the first miss in this
      // order. For example, if both btn_cancel_bind and tv_qr_hint are absent, only
      // btn_cancel_bind is reported.
      ImageView bindPhoneQrImage = ViewBindings.findChildViewById(rootView, id);
      if (bindPhoneQrImage == null) {
        break missingId;
      }

      id = R.id.btn_cancel_bind;
      FocusTextView cancelBindButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelBindButton == null) {
        break missingId;
      }

      id = R.id.iv_bind_page_bg;
      ImageView bindPageBgImage = ViewBindings.findChildViewById(rootView, id);
      if (bindPageBgImage == null) {
        break missingId;
      }

      id = R.id.iv_bind_qr_panel;
      ImageView bindQrPanelImage = ViewBindings.findChildViewById(rootView, id);
      if (bindQrPanelImage == null) {
        break missingId;
      }

      id = R.id.iv_bind_title;
      ImageView bindTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (bindTitleImage == null) {
        break missingId;
      }

      id = R.id.ll_bind_service_icons;
      LinearLayout bindServiceIcons = ViewBindings.findChildViewById(rootView, id);
      if (bindServiceIcons == null) {
        break missingId;
      }

      id = R.id.ll_qr_container;
      FrameLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.tv_bind_desc;
      TextView bindDescText = ViewBindings.findChildViewById(rootView, id);
      if (bindDescText == null) {
        break missingId;
      }

      id = R.id.tv_bind_service;
      TextView bindServiceText = ViewBindings.findChildViewById(rootView, id);
      if (bindServiceText == null) {
        break missingId;
      }

      id = R.id.tvBindWxDesc;
      TextView bindWxDescText = ViewBindings.findChildViewById(rootView, id);
      if (bindWxDescText == null) {
        break missingId;
      }

      id = R.id.tv_qr_hint;
      TextView qrHintText = ViewBindings.findChildViewById(rootView, id);
      if (qrHintText == null) {
        break missingId;
      }

      id = R.id.view_bind_white_panel;
      RelativeLayout whitePanel = ViewBindings.findChildViewById(rootView, id);
      if (whitePanel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. rootView and frame are passed as the same
      // FrameLayout, so the binding's root and its frame field refer to one view.
      return new ActivityBindMemberPhoneLayoutBinding((FrameLayout) rootView, bindPageBgImage,
          bindPhoneQrImage, bindServiceText, bindDescText, bindServiceIcons, bindQrPanelImage,
          bindTitleImage, cancelBindButton, frame, qrContainer, qrHintText, bindWxDescText, whitePanel);
    }
    // Resolves the failing id to its full package:type/entry resource name for the exception
    // message; no binding is returned in this case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
