/*
 * Binds layout_item_recommend_3, whose RoundedFrameLayout root holds an image, a RoundImageView
 * tag and a ScrollTextView label. inflate creates the tree from the layout resource and defers to
 * bind, which resolves the three children in a fixed order. bind returns a complete instance, or
 * throws naming the first id that is absent.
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

/**
 * <p>Package: com.brivetor.lib_common.databinding
 * <p>ClassName: LayoutItemRecommend3Binding
 * <p>Description: 推荐item
 */
public final class LayoutItemRecommend3Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final RoundImageView itemTagIv;

  @NonNull
  public final ScrollTextView itemTv;

  private LayoutItemRecommend3Binding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView itemIv, @NonNull RoundImageView itemTagIv,
      @NonNull ScrollTextView itemTv) {
    this.rootView = rootView;
    this.itemIv = itemIv;
    this.itemTagIv = itemTagIv;
    this.itemTv = itemTv;
  }

  /**
   * Returns the root typed as RoundedFrameLayout, so callers can use that type's methods without
   * casting.
   */
  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRecommend3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it; passing parent to the inflater gives the root layout params matching that container.
   */
  @NonNull
  public static LayoutItemRecommend3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommend3Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Any failed lookup breaks here with id holding the view that was missing; for example, a tree
    // without item_iv stops at the first step and names item_iv, so item_tag_iv and item_tv are
    // never searched.
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_tag_iv;
      // The assignment casts the lookup result to RoundImageView, so a different view class under
      // item_tag_iv throws ClassCastException rather than yielding null.
      RoundImageView itemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTagIv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      ScrollTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The root must be a RoundedFrameLayout; this cast is reached only after all three children
      // have been found.
      return new LayoutItemRecommend3Binding((RoundedFrameLayout) rootView, itemIv, itemTagIv,
          itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
