/*
 * Binds the act_splash layout to typed fields. inflate creates the view tree and passes it to
 * bind, which looks up fifteen required children by resource id, in a fixed order, and hands them
 * to the private constructor. The root must be a RelativeLayout, and it fills both rootView and
 * splashLayout. If any lookup finds nothing, bind stops at that view and throws a
 * NullPointerException naming its resource, so an instance exists only when every child was found.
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

public final class ActSplashBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout protocolLayout;

  @NonNull
  public final LinearLayout showLoadLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final RelativeLayout splashLayout;

  @NonNull
  public final TextView textViewCountDown;

  @NonNull
  public final TextView textViewVersion;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvChildPrivateProtocol;

  @NonNull
  public final TextView tvChildPrivateProtocol2;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvUserProtocol;

  /**
   * Private, so bind is the only way to build an instance; it stores the references as given and
   * checks nothing, because bind has already found every view.
   */
  private ActSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull LinearLayout protocolLayout, @NonNull LinearLayout showLoadLayout,
      @NonNull RelativeLayout splashLayout, @NonNull TextView textViewCountDown,
      @NonNull TextView textViewVersion, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAgree, @NonNull TextView tvChildPrivateProtocol,
      @NonNull TextView tvChildPrivateProtocol2, @NonNull TextView tvExit,
      @NonNull TextView tvPrivateProtocol, @NonNull TextView tvTip,
      @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.protocolLayout = protocolLayout;
    this.showLoadLayout = showLoadLayout;
    this.splashLayout = splashLayout;
    this.textViewCountDown = textViewCountDown;
    this.textViewVersion = textViewVersion;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAgree = tvAgree;
    this.tvChildPrivateProtocol = tvChildPrivateProtocol;
    this.tvChildPrivateProtocol2 = tvChildPrivateProtocol2;
    this.tvExit = tvExit;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvTip = tvTip;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no parent layout params and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are built for it, and attach
   * is always false. When attachToParent is true, the root is added here by addView, which needs a
   * non-null parent. Either way the new tree goes through bind.
   */
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSplashBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // Lookups stop at the first absent view, so only that one is reported even if later ones are
    // also missing; a tree lacking both tv_exit and tv_tip reports id/tv_exit, since tv_exit is
    // checked first.
    missingId: {
      id = R.id.iv_ad;
      // findChildViewById searches below rootView, not rootView itself, and returns null instead
      // of throwing when nothing matches.
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout protocolLayout = ViewBindings.findChildViewById(rootView, id);
      if (protocolLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_load;
      LinearLayout showLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (showLoadLayout == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout; it runs only
      // after the first three lookups, so a tree missing one of those reports that id instead.
      RelativeLayout splashLayout = (RelativeLayout) rootView;

      id = R.id.text_view_count_down;
      TextView textViewCountDown = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountDown == null) {
        break missingId;
      }

      id = R.id.text_view_version;
      TextView textViewVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewVersion == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_child_private_protocol;
      TextView tvChildPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_child_private_protocol_2;
      TextView tvChildPrivateProtocol2 = ViewBindings.findChildViewById(rootView, id);
      if (tvChildPrivateProtocol2 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so every constructor argument is
      // non-null.
      return new ActSplashBinding((RelativeLayout) rootView, adImage, protocolLayout,
          showLoadLayout, splashLayout, textViewCountDown, textViewVersion, tv1, tv2, tv3, tvAgree,
          tvChildPrivateProtocol, tvChildPrivateProtocol2, tvExit, tvPrivateProtocol, tvTip,
          tvUserProtocol);
    }
    // getResourceName turns the saved id into a readable package:id/entry name; if tvAgree was
    // absent, the message ends in id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
