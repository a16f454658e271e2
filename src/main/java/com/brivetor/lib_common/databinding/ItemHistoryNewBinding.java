/*
 * Binds item_history_new, a RoundedFrameLayout root with a rounded photo, a tag image and two text
 * views, to typed fields. inflate builds the tree, and bind casts the root first and then resolves
 * the four children in order. It returns a holder only when all four are present. root and
 * rootView are one object, which getRoot returns.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemHistoryNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final RoundedFrameLayout rootView;

  /**
   * Typed as RoundImageView, so an ordinary ImageView under iv_his_photo fails bind with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RoundImageView ivHisPhoto;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSingleTag;

  private ItemHistoryNewBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundedFrameLayout rootView, @NonNull RoundImageView ivHisPhoto,
      @NonNull ImageView ivTag, @NonNull TextView tvReward, @NonNull TextView tvSingleTag) {
    this.root = root;
    this.rootView = rootView;
    this.ivHisPhoto = ivHisPhoto;
    this.ivTag = ivTag;
    this.tvReward = tvReward;
    this.tvSingleTag = tvSingleTag;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets parent supply layout params without adding the view. addView below
    // adds it only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_history_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails here with ClassCastException
      // before any child is checked.
      RoundedFrameLayout rootView_ = (RoundedFrameLayout) rootView;

      id = R.id.iv_his_photo;
      RoundImageView ivHisPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivHisPhoto == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_single_tag;
      TextView tvSingleTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTag == null) {
        break missingId;
      }

      return new ItemHistoryNewBinding((RoundedFrameLayout) rootView, rootView_, ivHisPhoto, ivTag,
          tvReward, tvSingleTag);
    }
    // id still holds the failed lookup's ID, so the message names exactly that view. For example,
    // it is R.id.tv_reward when the photo and tag were found but tv_reward was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
