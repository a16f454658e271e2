/*
 * Binds a list item whose RoundedFrameLayout root contains an image, a description block with an
 * ellipsizing text view, and a name label. The inflate overloads create the view tree from the
 * item layout and delegate to bind. Bind resolves the four children in a fixed order and returns a
 * holder only when all are present. Callers read the public final fields directly; getRoot and
 * container both return the root view.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.EllpsizeTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemListFamousV2Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final EllpsizeTextView tvDesc;

  @NonNull
  public final TextView tvName;

  private ItemListFamousV2Binding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout container, @NonNull ImageView imageView,
      @NonNull LinearLayout llDesc, @NonNull EllpsizeTextView tvDesc, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.llDesc = llDesc;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFamousV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListFamousV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, because with true the inflater would
    // return the parent and bind would not see the item root. Adding to the parent happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_famous_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFamousV2Binding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails with ClassCastException rather
      // than the missing-view message.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = ViewBindings.findChildViewById(rootView, id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      EllpsizeTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemListFamousV2Binding((RoundedFrameLayout) rootView, container, imageView,
          llDesc, tvDesc, tvName);
    }
    // The reported ID is whichever lookup broke out. For a layout lacking tv_desc, image and
    // ll_desc pass and the message names tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
