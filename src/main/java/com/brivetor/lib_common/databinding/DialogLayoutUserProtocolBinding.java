/*
 * Binds the dialog_layout_user_protocol layout: a LinearLayout root containing a NestedScrollView
 * and a TextView, both required. The inflate overloads inflate detached, optionally attach to the
 * parent, then call bind, which resolves the two children in order. If either is absent bind
 * throws naming it; otherwise callers can set the text and control scrolling through the two
 * fields.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogLayoutUserProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final TextView tvContent;

  private DialogLayoutUserProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView nsvContent, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.nsvContent = nsvContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutUserProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutUserProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than passed through, so bind always gets
    // the layout's own root view.
    View root = inflater.inflate(R.layout.dialog_layout_user_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutUserProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.nsv_content;
      // The scroll view is looked up as a descendant of rootView; its position in the hierarchy
      // does not matter for the search.
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the root must be a LinearLayout for the cast to
      // hold.
      return new DialogLayoutUserProtocolBinding((LinearLayout) rootView, nsvContent, tvContent);
    }
    // id names whichever of nsv_content or tv_content was checked last, i.e. the first one
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
