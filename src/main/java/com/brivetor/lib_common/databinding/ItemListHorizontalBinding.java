/*
 * Gives typed access to a horizontal list item inside a RoundedFrameLayout root, made up of
 * several image views, a count label and a scrolling title. Both inflate overloads produce the
 * view tree and pass it to bind. Bind checks seven child IDs one after another and builds the
 * holder only if all resolve, so a holder's fields are never null. The root appears both through
 * getRoot and as the public container field.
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

public final class ItemListHorizontalBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final ImageView ivListHorizontal;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final ScrollTextView tvListHorizontal;

  /**
   * Filled from the view with ID tv_shader, so the field name and the layout ID differ; renaming
   * either side must keep bind in step.
   */
  @NonNull
  public final ImageView ivShader;

  private ItemListHorizontalBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout container, @NonNull ImageView ivListHorizontal,
      @NonNull ImageView ivNew, @NonNull ImageView ivPlay, @NonNull ImageView ivTag,
      @NonNull TextView tvCount, @NonNull ScrollTextView tvListHorizontal,
      @NonNull ImageView ivShader) {
    this.rootView = rootView;
    this.container = container;
    this.ivListHorizontal = ivListHorizontal;
    this.ivNew = ivNew;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.tvCount = tvCount;
    this.tvListHorizontal = tvListHorizontal;
    this.ivShader = ivShader;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which bind needs, while the
    // parent still supplies layout params. A later addView attaches the root when requested, and
    // throws if parent is null.
    View root = inflater.inflate(R.layout.item_list_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListHorizontalBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root cast happens first and is not a lookup, so it cannot reach the missing-ID branch.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.iv_list_horizontal;
      ImageView ivListHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivListHorizontal == null) {
        break missingId;
      }

      id = R.id.iv_new;
      ImageView ivNew = ViewBindings.findChildViewById(rootView, id);
      if (ivNew == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_list_horizontal;
      ScrollTextView tvListHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (tvListHorizontal == null) {
        break missingId;
      }

      // Looked up last, so a layout missing several children reports the earliest one in this
      // order. For example, a layout missing both iv_new and tv_shader reports iv_new.
      id = R.id.tv_shader;
      ImageView ivShader = ViewBindings.findChildViewById(rootView, id);
      if (ivShader == null) {
        break missingId;
      }

      return new ItemListHorizontalBinding((RoundedFrameLayout) rootView, container, ivListHorizontal,
          ivNew, ivPlay, ivTag, tvCount, tvListHorizontal, ivShader);
    }
    // id is the last ID assigned before the break, which is the missing one. getResourceName turns
    // it into the package-qualified name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
