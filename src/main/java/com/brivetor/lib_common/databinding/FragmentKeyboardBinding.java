/*
 * Binds fragment_keyboard: a ConstraintLayout root with two text buttons, a background image, a
 * search text view and a MyViewPager. bind looks up the five children in a fixed order and records
 * each id before its lookup. On the first absent child it breaks out and throws with that id's
 * resource name. inflate builds the layout and defers to bind.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyViewPager;

public final class FragmentKeyboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ImageView background;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final MyViewPager keyboardPager;

  private FragmentKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clearButton, @NonNull TextView deleteButton, @NonNull ImageView background,
      @NonNull TextView searchText, @NonNull MyViewPager keyboardPager) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.deleteButton = deleteButton;
    this.background = background;
    this.searchText = searchText;
    this.keyboardPager = keyboardPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeyboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id holds the id of the lookup that just ran, so the break leaves the first missing one in
    // id. For example, if bt_clear_26 and bt_new_del_26 are found but iv_bg is not, the message
    // names iv_bg and the last two ids are never searched.
    missingId: {
      id = R.id.bt_clear_26;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.bt_new_del_26;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.text_view_search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.vp_keyboard;
      MyViewPager keyboardPager = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPager == null) {
        break missingId;
      }

      // All five children are non-null at this point, so every public field gets set. The root
      // cast can still throw if the layout root is not a ConstraintLayout.
      return new FragmentKeyboardBinding((ConstraintLayout) rootView, clearButton, deleteButton,
          background, searchText, keyboardPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
