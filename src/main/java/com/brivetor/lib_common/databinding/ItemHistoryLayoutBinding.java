/*
 * Binds item_history_layout, a LinearLayout root, to eleven typed child views: three rounded tiles
 * and a plain FrameLayout tile, a history image, three tile images and three scrolling names. bind
 * looks the children up one at a time in field-declaration order. The shared id variable always
 * holds the ID of the lookup in progress, so the first absent child decides the error. A holder is
 * built only when every lookup succeeds.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemHistoryLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RoundedFrameLayout gfItem0;

  @NonNull
  public final RoundedFrameLayout gfItem1;

  @NonNull
  public final RoundedFrameLayout gfItem2;

  /**
   * Unlike gfItem0 to gfItem2, this tile is typed only as FrameLayout, so bind accepts any
   * FrameLayout or subclass under gf_item3.
   */
  @NonNull
  public final FrameLayout gfItem3;

  /**
   * Holds the same object as root and can be reached through this public field as well as through
   * getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageHis;

  @NonNull
  public final ImageView imageView0;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ScrollTextView textName0;

  @NonNull
  public final ScrollTextView textName1;

  @NonNull
  public final ScrollTextView textName2;

  private ItemHistoryLayoutBinding(@NonNull LinearLayout root,
      @NonNull RoundedFrameLayout gfItem0, @NonNull RoundedFrameLayout gfItem1,
      @NonNull RoundedFrameLayout gfItem2, @NonNull FrameLayout gfItem3,
      @NonNull LinearLayout rootView, @NonNull ImageView imageHis, @NonNull ImageView imageView0,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2,
      @NonNull ScrollTextView textName0, @NonNull ScrollTextView textName1,
      @NonNull ScrollTextView textName2) {
    this.root = root;
    this.gfItem0 = gfItem0;
    this.gfItem1 = gfItem1;
    this.gfItem2 = gfItem2;
    this.gfItem3 = gfItem3;
    this.rootView = rootView;
    this.imageHis = imageHis;
    this.imageView0 = imageView0;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textName0 = textName0;
    this.textName1 = textName1;
    this.textName2 = textName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout params come from parent. Attaching is a separate addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_history_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each break below leaves this labeled block for the error path. Only the final return exits
    // normally, so the code after the block runs only on failure.
    missingId: {
      id = R.id.gf_item0;
      RoundedFrameLayout gfItem0 = ViewBindings.findChildViewById(rootView, id);
      if (gfItem0 == null) {
        break missingId;
      }

      id = R.id.gf_item1;
      RoundedFrameLayout gfItem1 = ViewBindings.findChildViewById(rootView, id);
      if (gfItem1 == null) {
        break missingId;
      }

      // Example: if gf_item0 and gf_item1 are found but gf_item2 is not, id still holds
      // R.id.gf_item2 at the break. The message names that entry, and the eight remaining lookups
      // are skipped.
      id = R.id.gf_item2;
      RoundedFrameLayout gfItem2 = ViewBindings.findChildViewById(rootView, id);
      if (gfItem2 == null) {
        break missingId;
      }

      id = R.id.gf_item3;
      FrameLayout gfItem3 = ViewBindings.findChildViewById(rootView, id);
      if (gfItem3 == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout is only reported
      // after all four tiles are found.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.image_his;
      ImageView imageHis = ViewBindings.findChildViewById(rootView, id);
      if (imageHis == null) {
        break missingId;
      }

      id = R.id.image_view0;
      ImageView imageView0 = ViewBindings.findChildViewById(rootView, id);
      if (imageView0 == null) {
        break missingId;
      }

      id = R.id.image_view1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.text_name0;
      ScrollTextView textName0 = ViewBindings.findChildViewById(rootView, id);
      if (textName0 == null) {
        break missingId;
      }

      id = R.id.text_name1;
      ScrollTextView textName1 = ViewBindings.findChildViewById(rootView, id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.text_name2;
      ScrollTextView textName2 = ViewBindings.findChildViewById(rootView, id);
      if (textName2 == null) {
        break missingId;
      }

      // The root argument is passed twice, once as root and once as the cast rootView_, so both
      // fields alias one view.
      return new ItemHistoryLayoutBinding((LinearLayout) rootView, gfItem0, gfItem1, gfItem2,
          gfItem3, rootView_, imageHis, imageView0, imageView1, imageView2, textName0, textName1,
          textName2);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the ID has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
