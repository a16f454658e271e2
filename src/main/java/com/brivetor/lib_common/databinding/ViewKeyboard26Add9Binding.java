/*
 * Binds the view_keyboard_26_add_9 layout, whose root is itself the SkbContainer keyboard; inflate
 * creates it and bind null-checks and casts it, with no child lookups.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;
import com.open.androidtvwidget.keyboard.SkbContainer;

public final class ViewKeyboard26Add9Binding implements ViewBinding {
  @NonNull
  private final SkbContainer rootView;

  @NonNull
  public final SkbContainer keyboard;

  private ViewKeyboard26Add9Binding(@NonNull SkbContainer rootView,
      @NonNull SkbContainer keyboard) {
    this.rootView = rootView;
    this.keyboard = keyboard;
  }

  @Override
  @NonNull
  public SkbContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyboard26Add9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewKeyboard26Add9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_keyboard_26_add_9, parent, false);
    // addView dereferences parent, so callers passing attachToParent true must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewKeyboard26Add9Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // keyboard and rootView are the same object, so getRoot and the keyboard field return one
    // view; a root of any other type fails here with a ClassCastException.
    SkbContainer keyboard = (SkbContainer) rootView;

    return new ViewKeyboard26Add9Binding((SkbContainer) rootView, keyboard);
  }
}
