/*
 * Binds item_choiceness, whose RoundedFrameLayout root holds one required ImageView. inflate
 * inflates the layout and hands it to bind, which finds the image by id and throws a
 * NullPointerException naming the id if it is absent. The root and rootFrame end up as the same
 * object.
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

public final class ItemChoicenessBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  private ItemChoicenessBinding(@NonNull RoundedFrameLayout root, @NonNull ImageView image,
      @NonNull RoundedFrameLayout rootFrame) {
    this.root = root;
    this.image = image;
    this.rootFrame = rootFrame;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChoicenessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.item_choiceness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicenessBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // RoundedFrameLayout.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      return new ItemChoicenessBinding((RoundedFrameLayout) rootView, image, rootFrame);
    }
    // iv_image is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
