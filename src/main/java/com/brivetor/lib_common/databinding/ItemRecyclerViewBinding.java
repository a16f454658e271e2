/*
 * Binds the item_recycler_view layout, whose root view is itself a MyRecyclerView, so bind
 * performs no child lookups and has no missing-view error. The root is cast once and exposed both
 * through getRoot and as recyclerView, the same object.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;

public final class ItemRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final MyRecyclerView rootView;

  @NonNull
  public final MyRecyclerView recyclerView;

  private ItemRecyclerViewBinding(@NonNull MyRecyclerView rootView,
      @NonNull MyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerViewBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with message "rootView" before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MyRecyclerView fails here with ClassCastException.
    MyRecyclerView myRecyclerView = (MyRecyclerView) rootView;

    return new ItemRecyclerViewBinding((MyRecyclerView) rootView, myRecyclerView);
  }
}
