/*
 * Binds layout_item_recommend_2, whose RoundedFrameLayout root holds an image, a RoundImageView
 * tag and a ScrollTextView label. inflate creates the tree and defers to bind, which looks up the
 * three children in a fixed order. bind returns a complete instance, or throws naming the first id
 * it could not find.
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
 * <p>ClassName: LayoutItemRecommend2Binding
 * <p>Description: 推荐item
 */
public final class LayoutItemRecommend2Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView itemIv;

  @NonNull
  public final RoundImageView itemTagIv;

  @NonNull
  public final ScrollTextView itemTv;

  private LayoutItemRecommend2Binding(@NonNull RoundedFrameLayout rootView,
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
  public static LayoutItemRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; parent
   * still goes to the inflater so the root gets layout params suited to that container.
   */
  @NonNull
  public static LayoutItemRecommend2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_recommend_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRecommend2Binding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A failed lookup breaks here to the exception path with id still set to the missing view; for
    // example, if item_iv and item_tag_iv are found but item_tv is not, the message names item_tv.
    missingId: {
      id = R.id.item_iv;
      ImageView itemIv = ViewBindings.findChildViewById(rootView, id);
      if (itemIv == null) {
        break missingId;
      }

      id = R.id.item_tag_iv;
      // The result is cast to RoundImageView on assignment, so a view of another class under
      // item_tag_iv throws ClassCastException instead of breaking.
      RoundImageView itemTagIv = ViewBindings.findChildViewById(rootView, id);
      if (itemTagIv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      ScrollTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      // The root must be a RoundedFrameLayout; any other root type fails this cast, which runs
      // only after all three children have been found.
      return new LayoutItemRecommend2Binding((RoundedFrameLayout) rootView, itemIv, itemTagIv,
          itemTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
