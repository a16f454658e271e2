/*
 * Binds opera_menu_item_layout_v13: a LinearLayout root, also exposed as layout, with an
 * ImageView, a TextView and a plain View. Compared with OperaMenuItemLayoutBinding it adds
 * iv_image and has a LinearLayout root. Its order is iv_image, then the root cast, then tv_name
 * and v_ban.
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

public final class OperaMenuItemLayoutV13Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView tvName;

  /**
   * Declared as View, so the v_ban lookup accepts a view of any class.
   */
  @NonNull
  public final View vBan;

  private OperaMenuItemLayoutV13Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull LinearLayout layout, @NonNull TextView tvName, @NonNull View vBan) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.layout = layout;
    this.tvName = tvName;
    this.vBan = vBan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperaMenuItemLayoutV13Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperaMenuItemLayoutV13Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached in every case. A true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.opera_menu_item_layout_v13, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperaMenuItemLayoutV13Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // iv_image is checked first, so a layout missing both iv_image and tv_name reports only
      // iv_image.
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast after iv_image is found, so a root that is not a LinearLayout throws
      // ClassCastException before tv_name is looked up.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v_ban;
      View vBan = ViewBindings.findChildViewById(rootView, id);
      if (vBan == null) {
        break missingId;
      }

      // The root is cast again here, so layout and getRoot() return the same LinearLayout.
      return new OperaMenuItemLayoutV13Binding((LinearLayout) rootView, ivImage, layout, tvName,
          vBan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
