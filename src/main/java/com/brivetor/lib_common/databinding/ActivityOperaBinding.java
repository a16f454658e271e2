/*
 * Binds the activity_opera layout. The inflate overloads build the tree, and bind resolves the
 * recycler view, the included head, the title row, the left scroll view and the total text. The
 * included head is found as a plain View and then wrapped in its own LayoutMainHeadBinding, so it
 * is exposed as a nested binding rather than a view. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RecommendTvRecyclerViewFocusCenter;

public final class ActivityOperaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecommendTvRecyclerViewFocusCenter data;

  /**
   * A nested binding, not a view; reach the head's views through its own fields.
   */
  @NonNull
  public final LayoutMainHeadBinding layoutMainHead;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * The same RelativeLayout object as the private rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ScrollView svLeft;

  @NonNull
  public final TextView total;

  private ActivityOperaBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendTvRecyclerViewFocusCenter data, @NonNull LayoutMainHeadBinding layoutMainHead,
      @NonNull LinearLayout llTitle, @NonNull RelativeLayout rootLayout,
      @NonNull ScrollView svLeft, @NonNull TextView total) {
    this.rootView = rootView;
    this.data = data;
    this.layoutMainHead = layoutMainHead;
    this.llTitle = llTitle;
    this.rootLayout = rootLayout;
    this.svLeft = svLeft;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOperaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOperaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; it is added by hand when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_opera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOperaBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.data;
      // The result is cast to RecommendTvRecyclerViewFocusCenter; a view of another class under
      // R.id.data throws ClassCastException instead of breaking out.
      RecommendTvRecyclerViewFocusCenter data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.layout_main_head;
      View layoutMainHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainHead == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so it runs even if a later id
      // such as ll_title turns out to be missing.
      LayoutMainHeadBinding binding_layoutMainHead = LayoutMainHeadBinding.bind(layoutMainHead);

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      // The root itself is used rather than looked up by id. This cast throws ClassCastException
      // for a non-RelativeLayout root before sv_left and total are checked.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.sv_left;
      ScrollView svLeft = ViewBindings.findChildViewById(rootView, id);
      if (svLeft == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters.
      return new ActivityOperaBinding(rootLayout, data, binding_layoutMainHead,
          llTitle, rootLayout, svLeft, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
