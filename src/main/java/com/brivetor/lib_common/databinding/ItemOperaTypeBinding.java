/*
 * Wraps the item_opera_type layout, a RoundedFrameLayout root with one TextView. The inflate
 * overloads create the views and hand them to bind, which uses the root itself as container and
 * requires stv_opera_type to be present.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemOperaTypeBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView stvOperaType;

  private ItemOperaTypeBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull RoundedFrameLayout container, @NonNull TextView stvOperaType) {
    this.rootView = rootView;
    this.container = container;
    this.stvOperaType = stvOperaType;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOperaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOperaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout params; attaching happens in the addView below, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_opera_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOperaTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.stv_opera_type;
      // The generic lookup casts at assignment, so a view with this id that is not a TextView
      // throws ClassCastException instead of the missing-view error.
      TextView stvOperaType = ViewBindings.findChildViewById(rootView, id);
      if (stvOperaType == null) {
        break missingId;
      }

      return new ItemOperaTypeBinding((RoundedFrameLayout) rootView, container, stvOperaType);
    }
    // id can only be R.id.stv_opera_type here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
