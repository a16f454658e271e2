/*
 * Holds typed references to the views of the item_artist_cafe layout: an image, a rounded frame
 * and the artist name text under a ConstraintLayout root. The inflate overloads create the tree
 * and delegate to bind, which also wraps a view inflated elsewhere. bind looks the three children
 * up in order and throws on the first one missing.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemArtistCafeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rfItem;

  @NonNull
  public final TextView tvArtistName;

  private ItemArtistCafeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage,
      @NonNull RoundedFrameLayout rfItem, @NonNull TextView tvArtistName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rfItem = rfItem;
    this.tvArtistName = tvArtistName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArtistCafeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArtistCafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_artist_cafe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArtistCafeBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
    int id;
    // id is reassigned before each lookup, so after a break it holds the first absent id in the
    // order iv_image, rf_item, tv_artist_name.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.rf_item;
      RoundedFrameLayout rfItem = ViewBindings.findChildViewById(rootView, id);
      if (rfItem == null) {
        break missingId;
      }

      id = R.id.tv_artist_name;
      TextView tvArtistName = ViewBindings.findChildViewById(rootView, id);
      if (tvArtistName == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout surfaces as ClassCastException rather than a missing-view message.
      return new ItemArtistCafeBinding((ConstraintLayout) rootView, ivImage, rfItem, tvArtistName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
