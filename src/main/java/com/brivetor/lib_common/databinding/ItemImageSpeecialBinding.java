/*
 * Binds item_image_speecial, a RoundedFrameLayout root with an image and a text view. inflate
 * inflates the layout and hands the root to bind, which looks up the image and then the text view
 * under id jiaobiao, throwing on the first one missing.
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

public final class ItemImageSpeecialBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Looked up under the id jiaobiao, so the field name and the layout id differ; a missing view is
   * reported by the id name, not by badgeText.
   */
  @NonNull
  public final TextView badgeText;

  @NonNull
  public final RoundedFrameLayout rootContainer;

  private ItemImageSpeecialBinding(@NonNull RoundedFrameLayout rootView, @NonNull ImageView image,
      @NonNull TextView badgeText, @NonNull RoundedFrameLayout rootContainer) {
    this.rootView = rootView;
    this.image = image;
    this.badgeText = badgeText;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSpeecialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSpeecialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; attachToParent true needs a
    // non-null parent, since addView below is called on it.
    View root = inflater.inflate(R.layout.item_image_speecial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSpeecialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.jiaobiao;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      RoundedFrameLayout rootContainer = (RoundedFrameLayout) rootView;

      return new ItemImageSpeecialBinding((RoundedFrameLayout) rootView, image, badgeText,
          rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
