/*
 * Wraps the confirmation dialog for deleting a collection, built from R.layout.dialog_del_collect.
 * bind finds the cancel and sure buttons and the message text by id, and stores them with the
 * RelativeLayout root. Unlike the other children, container is not looked up: it is the root
 * itself, so container and getRoot return the same object. A missing id makes bind throw, naming
 * the first id that is absent.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogDelCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button sureButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView messageText;

  private DialogDelCollectBinding(@NonNull RelativeLayout rootView, @NonNull Button cancelButton,
      @NonNull Button sureButton, @NonNull RelativeLayout container,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.container = container;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_del_collect, parent, false);
    // The root is attached only here, after inflation; when attachToParent is true, parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelCollectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If a lookup returns null, execution breaks out of the block with id holding that lookup. For
    // example, if bt_sure is missing, the message names bt_sure even though bt_cancel was found.
    missingId: {
      id = R.id.bt_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.bt_sure;
      Button sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // No lookup or null check is made here, because the root is reused directly. A root that is
      // not a RelativeLayout fails this cast before text_view is searched.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.text_view;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This line is reached only when both buttons and the message text are found; the first and
      // fourth arguments are the same object.
      return new DialogDelCollectBinding((RelativeLayout) rootView, cancelButton, sureButton,
          container, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
