/*
 * Binds item_home_local_red_item, a RoundedFrameLayout with an image, a rounded tag image and a
 * scrolling name, to typed fields. inflate turns the layout into a detached or attached view, and
 * bind resolves the three children in order, giving up at the first one missing. The holder's root
 * and rootView fields refer to one view, which getRoot also returns.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemHomeLocalRedItemBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Here iv_tag must be a RoundImageView, while ItemHistoryNewBinding binds the same R.id.iv_tag
   * as a plain ImageView. Each binding checks only the view types in its own layout.
   */
  @NonNull
  public final RoundImageView ivTag;

  @NonNull
  public final ScrollTextView tvName;

  private ItemHomeLocalRedItemBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundedFrameLayout rootView, @NonNull ImageView imageView,
      @NonNull RoundImageView ivTag, @NonNull ScrollTextView tvName) {
    this.root = root;
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivTag = ivTag;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeLocalRedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLocalRedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so parent's layout params apply. addView then attaches the view
    // only if asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_home_local_red_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLocalRedItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RoundedFrameLayout rootView_ = (RoundedFrameLayout) rootView;

      // The lookups run image_view, then iv_tag, then tv_name. A null at any step jumps to the
      // error path with id still set to that step's ID.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      RoundImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_name;
      ScrollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemHomeLocalRedItemBinding((RoundedFrameLayout) rootView, rootView_, imageView,
          ivTag, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
