/*
 * Binds the item_recycle_opera_type layout: a RoundedFrameLayout root, also stored as container,
 * plus an image and an opera type text. inflate creates the views from the layout and then calls
 * bind. bind casts the root and then looks up the two children by id. It returns a fully populated
 * binding, or throws naming the first child it could not find.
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

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecycleOperaTypeBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvOperaType;

  private ItemRecycleOperaTypeBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout container, @NonNull ImageView ivImage,
      @NonNull TextView tvOperaType) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.tvOperaType = tvOperaType;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOperaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOperaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false in this call, so parent only shapes the layout parameters. The optional
    // addView afterwards attaches the view, and it requires a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_recycle_opera_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOperaTypeBinding bind(@NonNull View rootView) {
    int id;
    // The root cast comes before any id check, so a wrongly typed root fails with
    // ClassCastException, not the missing-view error. Only iv_image and tv_opera_type can trigger
    // the break.
    missingId: {
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_opera_type;
      TextView tvOperaType = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaType == null) {
        break missingId;
      }

      return new ItemRecycleOperaTypeBinding((RoundedFrameLayout) rootView, container, ivImage,
          tvOperaType);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
