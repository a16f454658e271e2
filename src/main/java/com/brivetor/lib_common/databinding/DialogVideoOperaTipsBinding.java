/*
 * Binds the dialog_video_opera_tips layout, a ConstraintLayout with two TextViews,
 * tv_switch_defini and tv_tips_words. bind first takes the root itself as dialogRoot, then looks
 * up the two text views in order and builds the holder; the first missing one is named in a
 * NullPointerException. The inflate overloads only inflate the layout and delegate to bind.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class DialogVideoOperaTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView tvSwitchDefini;

  @NonNull
  public final TextView tvTipsWords;

  private DialogVideoOperaTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextView tvSwitchDefini,
      @NonNull TextView tvTipsWords) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.tvSwitchDefini = tvSwitchDefini;
    this.tvTipsWords = tvTipsWords;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoOperaTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoOperaTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_video_opera_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoOperaTipsBinding bind(@NonNull View rootView) {
    // Any missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // This cast runs before any id check, so a root that is not a ConstraintLayout fails with a
      // ClassCastException even when both text views exist.
      ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

      id = R.id.tv_switch_defini;
      TextView tvSwitchDefini = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDefini == null) {
        break missingId;
      }

      id = R.id.tv_tips_words;
      TextView tvTipsWords = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsWords == null) {
        break missingId;
      }

      return new DialogVideoOperaTipsBinding((ConstraintLayout) rootView, dialogRoot, tvSwitchDefini,
          tvTipsWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
