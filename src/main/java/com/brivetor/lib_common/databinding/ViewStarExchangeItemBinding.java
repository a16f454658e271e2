/*
 * Binds the view_star_exchange_item layout: a RoundedFrameLayout root holding an exchange text, a
 * frame container, a card image and two text views. inflate builds the tree and passes it to bind,
 * which resolves the five children by id in a fixed order and throws with the resource name of the
 * first missing one. The container field is the root itself, not a looked-up child.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ViewStarExchangeItemBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivVipCard;

  /**
   * Same object as rootView; bind assigns it from a cast of the root, not from an id lookup.
   */
  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView tvStarCount;

  @NonNull
  public final TextView tvVipName;

  private ViewStarExchangeItemBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull TextView btnExchange, @NonNull FrameLayout flContainer,
      @NonNull ImageView ivVipCard, @NonNull RoundedFrameLayout container,
      @NonNull TextView tvStarCount, @NonNull TextView tvVipName) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.flContainer = flContainer;
    this.ivVipCard = ivVipCard;
    this.container = container;
    this.tvStarCount = tvStarCount;
    this.tvVipName = tvVipName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStarExchangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStarExchangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the addView call below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_star_exchange_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStarExchangeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      // The cast sits between the card image and star count lookups, so a root of another type
      // fails with a ClassCastException only once the first three children are found; if one of
      // those is missing, the missing-id error comes first.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      return new ViewStarExchangeItemBinding((RoundedFrameLayout) rootView, btnExchange,
          flContainer, ivVipCard, container, tvStarCount, tvVipName);
    }
    // Reached only through a break, with id naming the failing child; for example, if only
    // tv_star_count is absent, the message ends with that id's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
