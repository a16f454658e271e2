/*
 * Wraps the purchase pop-up dialog from R.layout.dialog_layout_buy_pop_up. bind finds a pop-up
 * ImageView, a detail TextView and an exit TextView inside the RelativeLayout root, and stores
 * them in final fields for callers. getRoot supplies the content view, while the fields let
 * callers load the image or set text and clicks without searching again. A missing id stops bind
 * with the name of the first id that is absent.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogLayoutBuyPopUpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popupImage;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView exitText;

  private DialogLayoutBuyPopUpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popupImage, @NonNull TextView detailText, @NonNull TextView exitText) {
    this.rootView = rootView;
    this.popupImage = popupImage;
    this.detailText = detailText;
    this.exitText = exitText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBuyPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBuyPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params during inflation; the addView below attaches the
    // root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_buy_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBuyPopUpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The lookups run in this order: iv_popup_img, tv_detail, then tv_exit. For example, if
    // tv_detail is missing, the image was found, id holds tv_detail, and tv_exit is never
    // searched.
    missingId: {
      id = R.id.iv_popup_img;
      ImageView popupImage = ViewBindings.findChildViewById(rootView, id);
      if (popupImage == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView exitText = ViewBindings.findChildViewById(rootView, id);
      if (exitText == null) {
        break missingId;
      }

      // This line is reached only when all three lookups succeed; the RelativeLayout cast is the
      // last step that can still throw.
      return new DialogLayoutBuyPopUpBinding((RelativeLayout) rootView, popupImage, detailText,
          exitText);
    }
    // The numeric id is turned into its resource name so that the exception message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
