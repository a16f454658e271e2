/*
 * Binds the activity_opera_new layout: a tag-name frame, two RecyclerViews and an included head
 * wrapped in its own LayoutMainHeadBinding. The inflate overloads build the tree and pass its root
 * to bind, which checks the ids in order. bind constructs the binding only when every view is
 * found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActivityOperaNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flTagName;

  /**
   * Exposed as a nested binding, so the head's views are reached through its fields rather than
   * through this class.
   */
  @NonNull
  public final LayoutMainHeadBinding layoutMainHead;

  /**
   * Holds the root view itself, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final RecyclerView rvTagName;

  private ActivityOperaNewBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flTagName, @NonNull LayoutMainHeadBinding layoutMainHead,
      @NonNull RelativeLayout rootLayout, @NonNull RecyclerView rvMenu,
      @NonNull RecyclerView rvTagName) {
    this.rootView = rootView;
    this.flTagName = flTagName;
    this.layoutMainHead = layoutMainHead;
    this.rootLayout = rootLayout;
    this.rvMenu = rvMenu;
    this.rvTagName = rvTagName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; it is added by hand only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_opera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperaNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fl_tag_name;
      FrameLayout flTagName = ViewBindings.findChildViewById(rootView, id);
      if (flTagName == null) {
        break missingId;
      }

      id = R.id.layout_main_head;
      View layoutMainHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainHead == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped here, before rv_menu and rv_tag_name are
      // checked.
      LayoutMainHeadBinding binding_layoutMainHead = LayoutMainHeadBinding.bind(layoutMainHead);

      // Taken from the root directly, not by id; a root that is not a RelativeLayout throws
      // ClassCastException before the two RecyclerViews are looked up.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rv_menu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.rv_tag_name;
      RecyclerView rvTagName = ViewBindings.findChildViewById(rootView, id);
      if (rvTagName == null) {
        break missingId;
      }

      // The same root object goes into both the rootView and rootLayout parameters.
      return new ActivityOperaNewBinding(rootLayout, flTagName,
          binding_layoutMainHead, rootLayout, rvMenu, rvTagName);
    }
    // id still holds the value set just before the break, so the message names the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
