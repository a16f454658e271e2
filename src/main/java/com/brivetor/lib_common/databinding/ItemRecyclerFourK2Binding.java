/*
 * Binds the item_recycler_four_k_2 layout: a RelativeLayout root around one required FocusTextView
 * with ID item_bt. inflate builds the tree, and bind finds the button among the root's
 * descendants, throwing NullPointerException with the ID's resource name if it is absent, before
 * casting the root.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusTextView;

public final class ItemRecyclerFourK2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FocusTextView itemButton;

  private ItemRecyclerFourK2Binding(@NonNull RelativeLayout rootView,
      @NonNull FocusTextView itemButton) {
    this.rootView = rootView;
    this.itemButton = itemButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerFourK2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerFourK2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_recycler_four_k_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerFourK2Binding bind(@NonNull View rootView) {
    // id keeps the first required child view that is missing, for the error below.
    int id;
    missingId: {
      id = R.id.item_bt;
      // The lookup result is typed FocusTextView, so a view with this ID of another class fails
      // the assignment with ClassCastException.
      FocusTextView itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a missing item_bt is reported before a wrong
      // root type would surface as ClassCastException.
      return new ItemRecyclerFourK2Binding((RelativeLayout) rootView, itemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
