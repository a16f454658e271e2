/*
 * Inflates or wraps the view_horizontal_title_list layout and exposes its grid and title views.
 * inflate funnels into bind, which resolves both children by id in order and throws naming the
 * first one it cannot find.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoHorizontalGridView;

/**
 * Binds view_horizontal_title_list: a LinearLayout root with a PrisazoHorizontalGridView and a
 * title TextView.
 */
public final class ViewHorizontalTitleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PrisazoHorizontalGridView list;

  @NonNull
  public final TextView title;

  private ViewHorizontalTitleListBinding(@NonNull LinearLayout rootView,
      @NonNull PrisazoHorizontalGridView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalTitleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalTitleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while addView below does the attaching; a null parent with attachToParent true fails
    // there.
    View root = inflater.inflate(R.layout.view_horizontal_title_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalTitleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fr_new_main_container;
      // The grid is looked up under the id fr_new_main_container, not under a name matching the
      // list field, so renaming that id in the layout means changing this line.
      PrisazoHorizontalGridView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout but
      // has both children fails here with a ClassCastException.
      return new ViewHorizontalTitleListBinding((LinearLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
