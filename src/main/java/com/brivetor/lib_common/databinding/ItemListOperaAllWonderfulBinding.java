/*
 * Binds a minimal list item: a RoundedFrameLayout root holding a title image and a tag image.
 * inflate builds the tree and forwards it to bind, which requires both children and either returns
 * a holder with non-null fields or throws. Unlike most item bindings here, no container field is
 * exposed, so the root is reachable only through getRoot.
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

public final class ItemListOperaAllWonderfulBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView ivTag;

  private ItemListOperaAllWonderfulBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView imageTitle, @NonNull ImageView ivTag) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.ivTag = ivTag;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOperaAllWonderfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOperaAllWonderfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_list_opera_all_wonderful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOperaAllWonderfulBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      // The root is not cast until this point, so a root of another type throws ClassCastException
      // only after both children were found.
      return new ItemListOperaAllWonderfulBinding((RoundedFrameLayout) rootView, imageTitle, ivTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
