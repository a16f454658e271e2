/*
 * Gives typed access to one tag-name row. inflate builds the view tree from the
 * item_play_list_tag_name layout and passes it to bind, which finds the tag label and the ban view
 * beneath the root. The root is stored twice, as root and as container, so both fields hold the
 * same RelativeLayout. Callers can use inflate to make a new row, or call bind alone when the view
 * already exists.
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

public final class ItemPlayListTagNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * This is the same object as root, exposed publicly under a second name.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tagName;

  @NonNull
  public final View banView;

  private ItemPlayListTagNameBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull TextView tagName, @NonNull View banView) {
    this.root = root;
    this.container = container;
    this.tagName = tagName;
    this.banView = banView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemPlayListTagNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayListTagNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters and is told not to attach. The view
    // is added by hand below, and only when asked, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_play_list_tag_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayListTagNameBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException before the missing-view check.
    RelativeLayout container = (RelativeLayout) rootView;

    int id;
    // id always holds the id last searched for, so a break reports the first view that was not
    // found. If tv_tag_name is absent, v_ban is never searched.
    missingId: {
      id = R.id.tv_tag_name;
      TextView tagName = ViewBindings.findChildViewById(rootView, id);
      if (tagName == null) {
        break missingId;
      }

      id = R.id.v_ban;
      View banView = ViewBindings.findChildViewById(rootView, id);
      if (banView == null) {
        break missingId;
      }

      return new ItemPlayListTagNameBinding((RelativeLayout) rootView, container, tagName, banView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name in package:type/entry form, ending in id/v_ban
    // when only the ban view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
