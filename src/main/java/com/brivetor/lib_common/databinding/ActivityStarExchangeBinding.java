/*
 * Wraps the activity_star_exchange layout so callers reach its views through typed fields instead
 * of repeated lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * each required child by ID in a fixed order, casts the root to RelativeLayout and stores
 * everything through the private constructor. A binding exists only when all seven children were
 * found; otherwise bind throws, so every public field stays non-null for the object's lifetime.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

public final class ActivityStarExchangeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot with its concrete type so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView ivHeadImg;

  @NonNull
  public final LinearLayout llExchangeContainer;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStarCount;

  private ActivityStarExchangeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView ivHeadImg, @NonNull LinearLayout llExchangeContainer,
      @NonNull RelativeLayout rlTitle, @NonNull HorizontalScrollView scrollView,
      @NonNull TextView tvExchangeTitle, @NonNull TextView tvName, @NonNull TextView tvStarCount) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.llExchangeContainer = llExchangeContainer;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvName = tvName;
    this.tvStarCount = tvStarCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes are not turned
    // into LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root.
    // Attaching stays false here and is done by hand below, which keeps the returned view the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_star_exchange, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarExchangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so on a break id names the first missing
    // child. For example, if iv_head_img is found and ll_exchange_container is not, the exception
    // names ll_exchange_container and the later IDs are never searched.
    missingId: {
      id = R.id.iv_head_img;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // The result is cast to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      RoundImageView ivHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadImg == null) {
        break missingId;
      }

      id = R.id.ll_exchange_container;
      LinearLayout llExchangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llExchangeContainer == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_exchange_title;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_star_count;
      TextView tvStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStarCount == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityStarExchangeBinding((RelativeLayout) rootView, ivHeadImg,
          llExchangeContainer, rlTitle, scrollView, tvExchangeTitle, tvName, tvStarCount);
    }
    // getResourceName turns the numeric ID into its resource name, so the message shows a readable
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
