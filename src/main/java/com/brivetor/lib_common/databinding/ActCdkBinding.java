/*
 * Binds the act_cdk layout's text input, RecyclerView and message TextView to final fields.
 * Instances come from inflate, which inflates the layout without attaching it and then calls bind,
 * or from bind directly on an existing root. bind resolves the three children in order and throws
 * on the first one missing. The root must be a ConstraintLayout because of the cast in the
 * constructor call.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ActCdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editTextCdk;

  @NonNull
  public final RecyclerView rvNumber;

  @NonNull
  public final TextView textMessage;

  private ActCdkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editTextCdk,
      @NonNull RecyclerView rvNumber, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.editTextCdk = editTextCdk;
    this.rvNumber = rvNumber;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCdkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually when asked, so bind always
    // receives the layout root. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_cdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCdkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text_cdk;
      EditText editTextCdk = ViewBindings.findChildViewById(rootView, id);
      if (editTextCdk == null) {
        break missingId;
      }

      id = R.id.rv_number;
      RecyclerView rvNumber = ViewBindings.findChildViewById(rootView, id);
      if (rvNumber == null) {
        break missingId;
      }

      // The resource id is text_view while the field is textMessage, so searches by id must use
      // the XML name.
      id = R.id.text_view;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new ActCdkBinding((ConstraintLayout) rootView, editTextCdk, rvNumber, textMessage);
    }
    // Builds the message from the id of the failed lookup. For example, a missing rv_number
    // reports that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
