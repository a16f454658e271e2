/*
 * Binds the dialog_unbind_wechat_tips layout, a RelativeLayout dialog whose children reuse the
 * dialog_skip_bind_* ids for background, hand image, content area and title. Its own
 * dialog_unbind_cancel_tv is the single FocusTextView action. inflate creates the view tree and
 * calls bind; bind resolves each required child in a fixed order, treats the root as the title
 * background, and only then constructs the holder, so a returned instance has every field set. The
 * first missing id is reported through a NullPointerException carrying its resource name.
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
import com.brivetor.lib_common.widget.FocusTextView;

public final class DialogUnbindWechatTipsBinding implements ViewBinding {
  /**
   * Same object as dialogSkipBindTitleBg; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final ImageView dialogSkipBindBgIv;

  @NonNull
  public final LinearLayout dialogSkipBindContentLayout;

  @NonNull
  public final TextView dialogSkipBindContentTv;

  @NonNull
  public final ImageView dialogSkipBindHandIv;

  /**
   * bind fills this with the root view rather than a child, so layout changes made through it
   * apply to the whole dialog.
   */
  @NonNull
  public final RelativeLayout dialogSkipBindTitleBg;

  @NonNull
  public final ImageView dialogSkipBindTitleIv;

  @NonNull
  public final TextView dialogSkipBindTitleTv;

  /**
   * The only action view in this layout; the lookup assigns to FocusTextView, so the XML must
   * declare that class for dialog_unbind_cancel_tv.
   */
  @NonNull
  public final FocusTextView dialogUnbindCancelTv;

  private DialogUnbindWechatTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottom,
      @NonNull ImageView dialogSkipBindBgIv, @NonNull LinearLayout dialogSkipBindContentLayout,
      @NonNull TextView dialogSkipBindContentTv, @NonNull ImageView dialogSkipBindHandIv,
      @NonNull RelativeLayout dialogSkipBindTitleBg, @NonNull ImageView dialogSkipBindTitleIv,
      @NonNull TextView dialogSkipBindTitleTv, @NonNull FocusTextView dialogUnbindCancelTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dialogSkipBindBgIv = dialogSkipBindBgIv;
    this.dialogSkipBindContentLayout = dialogSkipBindContentLayout;
    this.dialogSkipBindContentTv = dialogSkipBindContentTv;
    this.dialogSkipBindHandIv = dialogSkipBindHandIv;
    this.dialogSkipBindTitleBg = dialogSkipBindTitleBg;
    this.dialogSkipBindTitleIv = dialogSkipBindTitleIv;
    this.dialogSkipBindTitleTv = dialogSkipBindTitleTv;
    this.dialogUnbindCancelTv = dialogUnbindCancelTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindWechatTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindWechatTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; the parent only supplies layout params, and addView below attaches,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_unbind_wechat_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindWechatTipsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Checked in field order; a layout lacking both the hand image and the cancel view reports
    // dialog_skip_bind_hand_iv, the earlier one.
    missingId: {
      id = R.id.bottom;
      TextView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.dialog_skip_bind_bg_iv;
      ImageView dialogSkipBindBgIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindBgIv == null) {
        break missingId;
      }

      id = R.id.dialog_skip_bind_content_layout;
      LinearLayout dialogSkipBindContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindContentLayout == null) {
        break missingId;
      }

      id = R.id.dialog_skip_bind_content_tv;
      TextView dialogSkipBindContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_skip_bind_hand_iv;
      ImageView dialogSkipBindHandIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindHandIv == null) {
        break missingId;
      }

      // The child search only covers views beneath rootView, so the root is reused here rather
      // than looked up.
      RelativeLayout dialogSkipBindTitleBg = (RelativeLayout) rootView;

      id = R.id.dialog_skip_bind_title_iv;
      ImageView dialogSkipBindTitleIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindTitleIv == null) {
        break missingId;
      }

      id = R.id.dialog_skip_bind_title_tv;
      TextView dialogSkipBindTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindTitleTv == null) {
        break missingId;
      }

      id = R.id.dialog_unbind_cancel_tv;
      FocusTextView dialogUnbindCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogUnbindCancelTv == null) {
        break missingId;
      }

      return new DialogUnbindWechatTipsBinding((RelativeLayout) rootView, bottom, dialogSkipBindBgIv,
          dialogSkipBindContentLayout, dialogSkipBindContentTv, dialogSkipBindHandIv,
          dialogSkipBindTitleBg, dialogSkipBindTitleIv, dialogSkipBindTitleTv, dialogUnbindCancelTv);
    }
    // The resource name, for example package:id/dialog_unbind_cancel_tv, goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
