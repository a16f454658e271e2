/*
 * Binds the fragment_play layout to typed fields, with its top view as the custom
 * MyRelativeLayout. Both inflate overloads end in bind, which finds every child by id in a fixed
 * order, stops at the first one absent, and otherwise passes all of them to the private
 * constructor. Each field therefore refers to a view inside the single tree returned by getRoot.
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
import com.brivetor.lib_common.view.MyRelativeLayout;
import com.brivetor.lib_view.indicators.LoadingView;

/**
 * Implementing ViewBinding lets code written against that interface get the root without knowing
 * this class.
 */
public final class FragmentPlayBinding implements ViewBinding {
  /**
   * Typed as MyRelativeLayout, so the layout's top view must be that class, not a plain
   * RelativeLayout.
   */
  @NonNull
  private final MyRelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final LinearLayout llLoginTip;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ImageView loadingBg;

  /**
   * LoadingView comes from another library module, so the view under loading_view must be that
   * class for the lookup's cast to succeed.
   */
  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RelativeLayout rlLoadingView;

  @NonNull
  public final TextView textViewHint;

  @NonNull
  public final TextView tvLoginNow;

  @NonNull
  public final TextView tvLoginTip;

  @NonNull
  public final TextView tvNetSpeed;

  @NonNull
  public final TextView tvOpenVip;

  @NonNull
  public final TextView tvOperaName2;

  @NonNull
  public final TextView tvPopText;

  @NonNull
  public final TextView tvSkipIntro;

  @NonNull
  public final TextView tvTip;

  /**
   * Although the name starts with tv, this field is an ImageView, and the view under tv_vip_badge
   * must be an image view for bind to assign it.
   */
  @NonNull
  public final ImageView tvVipBadge;

  @NonNull
  public final TextView tvVipTrialHint;

  /**
   * Private, so the only path to an instance is through bind; it stores each argument unchecked.
   * Several parameters share the TextView type, so an argument order out of step with bind would
   * compile yet bind fields to the wrong views.
   */
  private FragmentPlayBinding(@NonNull MyRelativeLayout rootView, @NonNull ImageView ivPlayIcon,
      @NonNull LinearLayout llLoginTip, @NonNull LinearLayout llTips, @NonNull ImageView loadingBg,
      @NonNull LoadingView loadingView, @NonNull RelativeLayout rlLoadingView,
      @NonNull TextView textViewHint, @NonNull TextView tvLoginNow, @NonNull TextView tvLoginTip,
      @NonNull TextView tvNetSpeed, @NonNull TextView tvOpenVip, @NonNull TextView tvOperaName2,
      @NonNull TextView tvPopText, @NonNull TextView tvSkipIntro, @NonNull TextView tvTip,
      @NonNull ImageView tvVipBadge, @NonNull TextView tvVipTrialHint) {
    this.rootView = rootView;
    this.ivPlayIcon = ivPlayIcon;
    this.llLoginTip = llLoginTip;
    this.llTips = llTips;
    this.loadingBg = loadingBg;
    this.loadingView = loadingView;
    this.rlLoadingView = rlLoadingView;
    this.textViewHint = textViewHint;
    this.tvLoginNow = tvLoginNow;
    this.tvLoginTip = tvLoginTip;
    this.tvNetSpeed = tvNetSpeed;
    this.tvOpenVip = tvOpenVip;
    this.tvOperaName2 = tvOperaName2;
    this.tvPopText = tvPopText;
    this.tvSkipIntro = tvSkipIntro;
    this.tvTip = tvTip;
    this.tvVipBadge = tvVipBadge;
    this.tvVipTrialHint = tvVipTrialHint;
  }

  /**
   * Narrows the interface's View return type to MyRelativeLayout, giving callers that class's own
   * members without a cast.
   */
  @Override
  @NonNull
  public MyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params for the root until a caller
   * adds it somewhere.
   */
  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the attach is done
    // separately so that the inflater returns the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_play, parent, false);
    // Callers asking to attach must supply a parent for addView to run on.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree with the matching ids and types, and either returns a binding with all fields
   * set or throws; it never returns null.
   */
  @NonNull
  public static FragmentPlayBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Each break leaves this block with id naming the failed lookup, skipping the return and
    // reaching the error code.
    missingId: {
      // Setting id first is what lets the error name the view whose lookup came back null.
      id = R.id.iv_play_icon;
      // The search covers the views inside the root, not the root itself. Lookup order decides
      // which absent view is reported: with both tv_tip and tv_net_speed missing, tv_net_speed is
      // named.
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_login_tip;
      LinearLayout llLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (llLoginTip == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.loading_bg;
      ImageView loadingBg = ViewBindings.findChildViewById(rootView, id);
      if (loadingBg == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rl_loading_view;
      RelativeLayout rlLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (rlLoadingView == null) {
        break missingId;
      }

      id = R.id.text_view_hint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      id = R.id.tv_login_now;
      TextView tvLoginNow = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginNow == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      id = R.id.tv_net_speed;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.tv_open_vip;
      TextView tvOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenVip == null) {
        break missingId;
      }

      id = R.id.tv_opera_name2;
      TextView tvOperaName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaName2 == null) {
        break missingId;
      }

      id = R.id.tv_pop_text;
      TextView tvPopText = ViewBindings.findChildViewById(rootView, id);
      if (tvPopText == null) {
        break missingId;
      }

      id = R.id.tv_skip_intro;
      TextView tvSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSkipIntro == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_vip_badge;
      ImageView tvVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBadge == null) {
        break missingId;
      }

      id = R.id.tv_vip_trial_hint;
      TextView tvVipTrialHint = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTrialHint == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; the root cast comes last, so a missing child is
      // reported ahead of a root of the wrong type.
      return new FragmentPlayBinding((MyRelativeLayout) rootView, ivPlayIcon, llLoginTip, llTips,
          loadingBg, loadingView, rlLoadingView, textViewHint, tvLoginNow, tvLoginTip, tvNetSpeed,
          tvOpenVip, tvOperaName2, tvPopText, tvSkipIntro, tvTip, tvVipBadge, tvVipTrialHint);
    }
    // getResourceName yields a full name in package:type/entry form, so the message ends in id/
    // followed by the missing view's entry name, such as id/tv_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
