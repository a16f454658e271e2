/*
 * Holds typed references to the views of the item_1_of_6_circle layout. The ConstraintLayout root
 * is exposed twice, as getRoot and as rootAlias, next to an image, a rounded frame child and a
 * text. The inflate overloads create the tree and pass it to bind, which also accepts a view
 * inflated elsewhere. bind resolves the children by id in order and throws on the first one that
 * is missing.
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

public final class Item1Of6CircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootAlias;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RoundedFrameLayout rfItem;

  @NonNull
  public final TextView tvText;

  private Item1Of6CircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootAlias, @NonNull ImageView ivImage,
      @NonNull RoundedFrameLayout rfItem, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.rootAlias = rootAlias;
    this.ivImage = ivImage;
    this.rfItem = rfItem;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Item1Of6CircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Item1Of6CircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_1_of_6_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Item1Of6CircleBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before a missing child could be reported.
      ConstraintLayout rootAlias = (ConstraintLayout) rootView;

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

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new Item1Of6CircleBinding((ConstraintLayout) rootView, rootAlias, ivImage, rfItem,
          tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
