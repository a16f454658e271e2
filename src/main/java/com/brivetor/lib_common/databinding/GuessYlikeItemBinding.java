/*
 * Binds guess_ylike_item, a RoundedFrameLayout that holds an image, a tag image, a ScrollTextView
 * name and a count text. The root doubles as the public guessYlikeItem field, taken by a cast,
 * while the four children are found by id in a fixed order. A missing child ends binding with a
 * NullPointerException naming its id. Because inflate always goes through bind, every holder it
 * returns has all fields filled.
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

public final class GuessYlikeItemBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final RoundedFrameLayout guessYlikeItem;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ScrollTextView textName;

  @NonNull
  public final TextView tvCount;

  private GuessYlikeItemBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout guessYlikeItem, @NonNull ImageView imageView,
      @NonNull ImageView ivTag, @NonNull ScrollTextView textName, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.guessYlikeItem = guessYlikeItem;
    this.imageView = imageView;
    this.ivTag = ivTag;
    this.textName = textName;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuessYlikeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuessYlikeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guess_ylike_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuessYlikeItemBinding bind(@NonNull View rootView) {
    // The cast comes before the lookups, so a root of another type fails with ClassCastException
    // before any child is checked.
    RoundedFrameLayout guessYlikeItem = (RoundedFrameLayout) rootView;

    int id;
    // Order is image_view, iv_tag, text_name, tv_count. If image_view and iv_tag exist but
    // text_name does not, id holds text_name when the block is left and tv_count is never looked
    // up.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.text_name;
      // The lookup's result is cast to the variable's type, so a text_name view that is not a
      // ScrollTextView fails with ClassCastException rather than the missing-id message.
      ScrollTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      return new GuessYlikeItemBinding((RoundedFrameLayout) rootView, guessYlikeItem, imageView,
          ivTag, textName, tvCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
