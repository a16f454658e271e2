/*
 * Binds an inflated item_recycle_collect_new layout to typed fields: a rounded image, a tag image,
 * a reward text, a single-tag text and the root as container. inflate creates the views from the
 * layout and delegates to bind. bind resolves every child by id, and if any child is absent it
 * throws rather than returning a partial binding. Both the root and container fields hold one
 * RoundedFrameLayout instance.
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

public final class ItemRecycleCollectNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSingleTag;

  private ItemRecycleCollectNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundImageView ivImage, @NonNull ImageView ivTag,
      @NonNull RoundedFrameLayout container, @NonNull TextView tvReward,
      @NonNull TextView tvSingleTag) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivTag = ivTag;
    this.container = container;
    this.tvReward = tvReward;
    this.tvSingleTag = tvSingleTag;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleCollectNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleCollectNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, so parent is used only for layout parameters. The manual
    // addView below does the attaching, so a null parent with attachToParent true fails at that
    // call.
    View root = inflater.inflate(R.layout.item_recycle_collect_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleCollectNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as the failure path. Every null result breaks out with id still
    // set to the view just searched for. With all four children present, the block returns before
    // reaching the throw.
    missingId: {
      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root doubles as container. The cast fails with ClassCastException if the layout's root
      // is not a RoundedFrameLayout.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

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

      return new ItemRecycleCollectNewBinding((RoundedFrameLayout) rootView, ivImage, ivTag,
          container, tvReward, tvSingleTag);
    }
    // Only reached by a break; id names the first child, in lookup order, that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
