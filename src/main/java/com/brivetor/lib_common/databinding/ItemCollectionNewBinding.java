/*
 * Binds item_collection_new, whose RoundedFrameLayout root holds a cover, a tag icon, a reward
 * text and a ScrollTextView title. inflate inflates the layout and passes it to bind, which finds
 * each child by id in order. The first missing child ends the lookups with a NullPointerException
 * that names its resource. root and rootFrame are the same view.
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

public final class ItemCollectionNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  /**
   * Unlike the cover in the item_collection binding, this one is a plain ImageView, so any
   * ImageView subclass with iv_cover is accepted.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final RoundedFrameLayout rootFrame;

  @NonNull
  public final TextView reward;

  @NonNull
  public final ScrollTextView title;

  private ItemCollectionNewBinding(@NonNull RoundedFrameLayout root, @NonNull ImageView cover,
      @NonNull ImageView tag, @NonNull RoundedFrameLayout rootFrame, @NonNull TextView reward,
      @NonNull ScrollTextView title) {
    this.root = root;
    this.cover = cover;
    this.tag = tag;
    this.rootFrame = rootFrame;
    this.reward = reward;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCollectionNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and addView attaches the root afterwards.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionNewBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing child view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The root cast happens after the cover and tag lookups and throws ClassCastException if the
      // root is not a RoundedFrameLayout.
      RoundedFrameLayout rootFrame = (RoundedFrameLayout) rootView;

      id = R.id.tv_reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // The title is cast to ScrollTextView, so a plain TextView with id tv_title fails with
      // ClassCastException.
      ScrollTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemCollectionNewBinding((RoundedFrameLayout) rootView, cover, tag, rootFrame,
          reward, title);
    }
    // The message names whichever of iv_cover, iv_tag, tv_reward or tv_title was looked up last,
    // which is the first one found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
