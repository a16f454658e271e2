/*
 * Binds the activity_page_setting layout, whose root is a ConstraintLayout, exposing a
 * RecyclerView, a FocusTextView and two text views. The inflate overloads build the tree and hand
 * its root to bind. bind resolves the four ids in order and constructs the binding only when all
 * exist; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.widget.FocusTextView;

public final class ActivityPageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView pageSettingRv;

  /**
   * Typed as FocusTextView, so callers reach its own methods without casting.
   */
  @NonNull
  public final FocusTextView pageSettingSaveTv;

  @NonNull
  public final TextView pageSettingText5Tv;

  @NonNull
  public final TextView pageSettingText6Tv;

  private ActivityPageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView pageSettingRv, @NonNull FocusTextView pageSettingSaveTv,
      @NonNull TextView pageSettingText5Tv, @NonNull TextView pageSettingText6Tv) {
    this.rootView = rootView;
    this.pageSettingRv = pageSettingRv;
    this.pageSettingSaveTv = pageSettingSaveTv;
    this.pageSettingText5Tv = pageSettingText5Tv;
    this.pageSettingText6Tv = pageSettingText6Tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root is returned; when attachToParent is true it is added by
    // hand, which needs a non-null parent, before bind can throw.
    View root = inflater.inflate(R.layout.activity_page_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPageSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.page_setting_rv;
      RecyclerView pageSettingRv = ViewBindings.findChildViewById(rootView, id);
      if (pageSettingRv == null) {
        break missingId;
      }

      id = R.id.page_setting_save_tv;
      // The lookup casts to FocusTextView; a view of another class under page_setting_save_tv
      // throws ClassCastException instead of breaking out.
      FocusTextView pageSettingSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (pageSettingSaveTv == null) {
        break missingId;
      }

      // The two text ids differ only by their digits, so swapping them in the layout compiles and
      // binds without error but fills the wrong fields.
      id = R.id.page_setting_text_5_tv;
      TextView pageSettingText5Tv = ViewBindings.findChildViewById(rootView, id);
      if (pageSettingText5Tv == null) {
        break missingId;
      }

      id = R.id.page_setting_text_6_tv;
      TextView pageSettingText6Tv = ViewBindings.findChildViewById(rootView, id);
      if (pageSettingText6Tv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new ActivityPageSettingBinding((ConstraintLayout) rootView, pageSettingRv,
          pageSettingSaveTv, pageSettingText5Tv, pageSettingText6Tv);
    }
    // id keeps the value set before the break, so the message names the first id that was not
    // found, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
