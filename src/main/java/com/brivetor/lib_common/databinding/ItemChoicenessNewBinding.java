/*
 * Binds item_choiceness_new: an image, a tag icon, count and reward texts, and a ScrollTextView,
 * all under a RoundedFrameLayout root. inflate inflates the layout and calls bind, which resolves
 * the children one by one in a fixed order. The first absent id stops the lookups and is reported
 * in a NullPointerException. The root is stored both as root and as rootFrame.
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
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemChoicenessNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView reward;

  /**
   * Typed as ScrollTextView, so the view with id tv_text in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final ScrollTextView text;

  private ItemChoicenessNewBinding(@NonNull RoundedFrameLayout root, @NonNull ImageView image,
      @NonNull ImageView tag, @NonNull RoundedFrameLayout rootFrame, @NonNull TextView count,
      @NonNull TextView reward, @NonNull ScrollTextView text) {
    this.root = root;
    this.image = image;
    this.tag = tag;
    this.rootFrame = rootFrame;
    this.count = count;
    this.reward = reward;
    this.text = text;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChoicenessNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent used for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoicenessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. When attachToParent is true, addView adds the
    // root and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_choiceness_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoicenessNewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RoundedFrameLayout. This happens after the
      // image and tag lookups but before the count lookup.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_text;
      // The result is cast to ScrollTextView, so a plain TextView with this id fails with
      // ClassCastException.
      ScrollTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ItemChoicenessNewBinding((RoundedFrameLayout) rootView, image, tag, rootFrame,
          count, reward, text);
    }
    // Lookups run in the order image, tag, count, reward, text. If both tv_count and tv_text are
    // missing, only tv_count is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
