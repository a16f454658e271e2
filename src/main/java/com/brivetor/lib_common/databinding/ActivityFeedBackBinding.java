/*
 * Wraps the eight required views of the activity_feed_back layout: a grid list, a QR code image, a
 * title bar and five text views. inflate creates the tree and passes its root to bind. bind looks
 * each ID up in turn and stops at the first one missing, reporting that ID's resource name in a
 * NullPointerException. The root is cast to ConstraintLayout only after all eight lookups succeed.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.TitleBarView;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

public final class ActivityFeedBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as PrisazoVerticalGridView, so the view with dvg_list must be of that class.
   */
  @NonNull
  public final PrisazoVerticalGridView list;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final TitleBarView titleBar;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView feedbackText;

  @NonNull
  public final TextView feedbackPhoneText;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView versionText;

  private ActivityFeedBackBinding(@NonNull ConstraintLayout root, @NonNull PrisazoVerticalGridView list,
      @NonNull ImageView qrCodeImage, @NonNull TitleBarView titleBar, @NonNull TextView emailText,
      @NonNull TextView feedbackText, @NonNull TextView feedbackPhoneText,
      @NonNull TextView tipText, @NonNull TextView versionText) {
    this.root = root;
    this.list = list;
    this.qrCodeImage = qrCodeImage;
    this.titleBar = titleBar;
    this.emailText = emailText;
    this.feedbackText = feedbackText;
    this.feedbackPhoneText = feedbackPhoneText;
    this.tipText = tipText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the result is the layout's root view and not the parent.
    // This lets bind cast it and search beneath it.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    // When attachToParent is true the root is added to parent by hand, so parent must not be null
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id always holds
    // the most recently searched ID, so a break reports exactly that one.
    missingId: {
      id = R.id.dvg_list;
      PrisazoVerticalGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      // Stored as the project's TitleBarView type, so the view with tbv_back must be that class.
      id = R.id.tbv_back;
      TitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_feedback_phone;
      TextView feedbackPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // The root is only cast here, after every lookup has succeeded, so a root that is not a
      // ConstraintLayout shows up as a ClassCastException only when no view is missing.
      return new ActivityFeedBackBinding((ConstraintLayout) rootView, list, qrCodeImage, titleBar,
          emailText, feedbackText, feedbackPhoneText, tipText, versionText);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the message
    // tells which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
