/*
 * Binds opera_menu_item_layout: a RelativeLayout root, also exposed as layout, a TextView and a
 * plain View. bind checks tv_name, then v_ban, and passes the views to the private constructor.
 * inflate only creates the tree and, if asked, attaches it before calling bind.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class OperaMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as plain View, so a view of any class with ID v_ban satisfies the lookup.
   */
  @NonNull
  public final View vBan;

  private OperaMenuItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layout, @NonNull TextView tvName, @NonNull View vBan) {
    this.rootView = rootView;
    this.layout = layout;
    this.tvName = tvName;
    this.vBan = vBan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OperaMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OperaMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent needs a non-null parent, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.opera_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OperaMenuItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    missingId: {
      // The root is cast before either lookup, so a root of another type throws ClassCastException
      // before any missing-view error.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only if tv_name exists; with tv_name present and v_ban absent, the message names
      // v_ban.
      id = R.id.v_ban;
      View vBan = ViewBindings.findChildViewById(rootView, id);
      if (vBan == null) {
        break missingId;
      }

      return new OperaMenuItemLayoutBinding((RelativeLayout) rootView, layout, tvName, vBan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
