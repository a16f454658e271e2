/*
 * Turns the dialog_skip_bind_phone_tips layout into a holder whose public final fields point at
 * its views, so dialog code needs no lookups of its own. Either inflate overload inflates the
 * layout and hands the root to bind. bind looks up each required child by id, casts the root to
 * RelativeLayout and builds the instance through the private constructor. A missing child ends in
 * a NullPointerException naming its resource, and a root of another type ends in a
 * ClassCastException, so the layout file and this class must change together.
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

public final class DialogSkipBindPhoneTipsBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; bind stores the same object again
   * in dialogSkipBindTitleBg.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottom;

  @NonNull
  public final ImageView dialogSkipBindBgIv;

  /**
   * The cancel and return actions are FocusTextView rather than plain TextView, so the layout must
   * declare that class for both ids or the lookup's assignment fails with a ClassCastException.
   */
  @NonNull
  public final FocusTextView dialogSkipBindCancelTv;

  @NonNull
  public final LinearLayout dialogSkipBindContentLayout;

  @NonNull
  public final TextView dialogSkipBindContentTv;

  @NonNull
  public final ImageView dialogSkipBindHandIv;

  @NonNull
  public final FocusTextView dialogSkipBindReturnTv;

  /**
   * Not a separate child: bind fills it with the root itself, so it and getRoot() are one view,
   * and changes made through either reach the whole dialog.
   */
  @NonNull
  public final RelativeLayout dialogSkipBindTitleBg;

  @NonNull
  public final ImageView dialogSkipBindTitleIv;

  @NonNull
  public final TextView dialogSkipBindTitleTv;

  private DialogSkipBindPhoneTipsBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottom,
      @NonNull ImageView dialogSkipBindBgIv, @NonNull FocusTextView dialogSkipBindCancelTv,
      @NonNull LinearLayout dialogSkipBindContentLayout, @NonNull TextView dialogSkipBindContentTv,
      @NonNull ImageView dialogSkipBindHandIv, @NonNull FocusTextView dialogSkipBindReturnTv,
      @NonNull RelativeLayout dialogSkipBindTitleBg, @NonNull ImageView dialogSkipBindTitleIv,
      @NonNull TextView dialogSkipBindTitleTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.dialogSkipBindBgIv = dialogSkipBindBgIv;
    this.dialogSkipBindCancelTv = dialogSkipBindCancelTv;
    this.dialogSkipBindContentLayout = dialogSkipBindContentLayout;
    this.dialogSkipBindContentTv = dialogSkipBindContentTv;
    this.dialogSkipBindHandIv = dialogSkipBindHandIv;
    this.dialogSkipBindReturnTv = dialogSkipBindReturnTv;
    this.dialogSkipBindTitleBg = dialogSkipBindTitleBg;
    this.dialogSkipBindTitleIv = dialogSkipBindTitleIv;
    this.dialogSkipBindTitleTv = dialogSkipBindTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSkipBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes in the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSkipBindPhoneTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet the parent is still passed so the root gets
    // layout params that suit it; addView then attaches, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_skip_bind_phone_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSkipBindPhoneTipsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    // Lookups run in field order and stop at the first miss, so if both the cancel and content
    // views are gone, only dialog_skip_bind_cancel_tv is reported.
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

      id = R.id.dialog_skip_bind_cancel_tv;
      FocusTextView dialogSkipBindCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindCancelTv == null) {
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

      id = R.id.dialog_skip_bind_return_tv;
      FocusTextView dialogSkipBindReturnTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSkipBindReturnTv == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, since the child search only looks
      // beneath rootView and cannot return the root.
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

      return new DialogSkipBindPhoneTipsBinding((RelativeLayout) rootView, bottom, dialogSkipBindBgIv,
          dialogSkipBindCancelTv, dialogSkipBindContentLayout, dialogSkipBindContentTv,
          dialogSkipBindHandIv, dialogSkipBindReturnTv, dialogSkipBindTitleBg, dialogSkipBindTitleIv,
          dialogSkipBindTitleTv);
    }
    // getResourceName turns the int id into its full name, such as
    // package:id/dialog_skip_bind_hand_iv, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
