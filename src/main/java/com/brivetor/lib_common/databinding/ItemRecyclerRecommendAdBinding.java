/*
 * Binds the item_recycler_recommend_ad layout: a RoundedFrameLayout root with one required
 * ImageView of ID iv_image. inflate creates the tree and bind looks the image up among the root's
 * descendants. If it is absent, bind throws NullPointerException naming iv_image's resource;
 * otherwise it casts the root and builds the binding.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecyclerRecommendAdBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView adImage;

  private ItemRecyclerRecommendAdBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView adImage) {
    this.rootView = rootView;
    this.adImage = adImage;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerRecommendAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerRecommendAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; the attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_recommend_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerRecommendAdBinding bind(@NonNull View rootView) {
    // id keeps the first required child view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      // A root that is not a RoundedFrameLayout fails this cast with ClassCastException, but only
      // after iv_image was found.
      return new ItemRecyclerRecommendAdBinding((RoundedFrameLayout) rootView, adImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
