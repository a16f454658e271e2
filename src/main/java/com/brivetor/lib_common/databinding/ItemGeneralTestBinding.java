/*
 * Binds item_general_test, a RoundedFrameLayout root holding an ImageView and a ScrollTextView, to
 * typed fields. inflate produces the view tree, and bind resolves each child by ID in a fixed
 * order, stopping at the first one that is absent. getRoot and the public rootView return the same
 * root object.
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
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemGeneralTestBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RoundedFrameLayout rootView;

  @NonNull
  public final ScrollTextView textViewName;

  private ItemGeneralTestBinding(@NonNull RoundedFrameLayout root, @NonNull ImageView imageView,
      @NonNull RoundedFrameLayout rootView, @NonNull ScrollTextView textViewName) {
    this.root = root;
    this.imageView = imageView;
    this.rootView = rootView;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGeneralTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is returned detached unless attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_general_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // findChildViewById searches only below the root, so the root's own ID is never matched
      // here. A view found under this ID but of another class fails the implicit cast with
      // ClassCastException.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root cast comes after the image_view lookup, so a missing image_view raises
      // NullPointerException even when the root is not a RoundedFrameLayout.
      RoundedFrameLayout rootView_ = (RoundedFrameLayout) rootView;

      id = R.id.text_view_name;
      ScrollTextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new ItemGeneralTestBinding((RoundedFrameLayout) rootView, imageView, rootView_,
          textViewName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
