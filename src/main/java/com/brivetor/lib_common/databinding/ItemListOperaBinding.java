/*
 * Holds the views of a list item inside a RoundedFrameLayout: a title image, a rounded back image,
 * play and tag images, a scrolling title, a count label and a shading image. The inflate overloads
 * create the tree and delegate to bind. Bind resolves all seven children by ID in sequence and
 * constructs the holder only when none is missing. There is no container field; the root is
 * exposed through getRoot.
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
import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemListOperaBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final RoundImageView ivBack;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivTag;

  /**
   * Bound to the view with ID title, not an ID matching the field name.
   */
  @NonNull
  public final ScrollTextView titleText;

  @NonNull
  public final TextView tvCount;

  /**
   * Bound to the view with ID tv_shader.
   */
  @NonNull
  public final ImageView ivShader;

  private ItemListOperaBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView imageTitle,
      @NonNull RoundImageView ivBack, @NonNull ImageView ivPlay, @NonNull ImageView ivTag,
      @NonNull ScrollTextView titleText, @NonNull TextView tvCount, @NonNull ImageView ivShader) {
    this.rootView = rootView;
    this.imageTitle = imageTitle;
    this.ivBack = ivBack;
    this.ivPlay = ivPlay;
    this.ivTag = ivTag;
    this.titleText = titleText;
    this.tvCount = tvCount;
    this.ivShader = ivShader;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root correct layout params yet returns
    // the root itself for bind. Attaching is done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_opera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListOperaBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      RoundImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      // A missing title view breaks out with id equal to R.id.title, so the error names title
      // rather than the field name titleText.
      id = R.id.title;
      ScrollTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_shader;
      ImageView ivShader = ViewBindings.findChildViewById(rootView, id);
      if (ivShader == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type surfaces as ClassCastException
      // only once every child was found.
      return new ItemListOperaBinding((RoundedFrameLayout) rootView, imageTitle, ivBack, ivPlay,
          ivTag, titleText, tvCount, ivShader);
    }
    // Names the first absent ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
