/*
 * Binds the item_popu_item layout, rooted at a FrameLayout, to typed references for its four named
 * child views. The inflate overloads inflate without attaching, add the root to the parent when
 * asked, and pass it to bind. bind looks the children up by id in a fixed order and throws a
 * NullPointerException naming the first missing id.
 */
package com.prisazo.service.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prisazo.service.R;

public final class ItemPopuItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final ImageView pushMailImageClose;

  @NonNull
  public final TextView pushMailText;

  @NonNull
  public final RelativeLayout rlPushText;

  /**
   * Private, so instances come only from bind after all four lookups have succeeded.
   */
  private ItemPopuItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView pushImage,
      @NonNull ImageView pushMailImageClose, @NonNull TextView pushMailText,
      @NonNull RelativeLayout rlPushText) {
    this.rootView = rootView;
    this.pushImage = pushImage;
    this.pushMailImageClose = pushMailImageClose;
    this.pushMailText = pushMailText;
    this.rlPushText = rlPushText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item's own root; when attachToParent is true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_popu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The id is stored before each lookup; if push_image is present but push_mail_text is
      // missing, id holds push_mail_text's id when the block is left.
      id = R.id.push_image;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.push_mail_image_close;
      ImageView pushMailImageClose = ViewBindings.findChildViewById(rootView, id);
      if (pushMailImageClose == null) {
        break missingId;
      }

      id = R.id.push_mail_text;
      TextView pushMailText = ViewBindings.findChildViewById(rootView, id);
      if (pushMailText == null) {
        break missingId;
      }

      id = R.id.rl_push_text;
      RelativeLayout rlPushText = ViewBindings.findChildViewById(rootView, id);
      if (rlPushText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new ItemPopuItemBinding((FrameLayout) rootView, pushImage, pushMailImageClose,
          pushMailText, rlPushText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
