/*
 * Binds the activity_special_subject layout, rooted at a FrameLayout, to seven typed children: two
 * ImageViews, two TextViews, a ConstraintLayout, a LinearLayout and a MyRecyclerView. Both inflate
 * methods hand the inflated tree to bind. bind resolves each child by id in a fixed order and
 * throws on the first one absent; otherwise it builds the binding, whose fields never change
 * afterwards.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;

public final class ActivitySpecialSubjectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView ivAvtar;

  /**
   * main is a ConstraintLayout found by the main id beneath the root; it is not the root
   * FrameLayout, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout mainLl;

  @NonNull
  public final MyRecyclerView xilie;

  @NonNull
  public final TextView zuozhe;

  /**
   * Only bind calls this, so every argument has already been checked for null and the root has
   * been cast to FrameLayout.
   */
  private ActivitySpecialSubjectBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bgImage, @NonNull TextView desc, @NonNull ImageView ivAvtar,
      @NonNull ConstraintLayout main, @NonNull LinearLayout mainLl, @NonNull MyRecyclerView xilie,
      @NonNull TextView zuozhe) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.desc = desc;
    this.ivAvtar = ivAvtar;
    this.main = main;
    this.mainLl = mainLl;
    this.xilie = xilie;
    this.zuozhe = zuozhe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecialSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecialSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; attaching is done below and then
    // needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_special_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecialSubjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are written as they appear in R.id, some camel case such as bgImage and some snake
      // case such as iv_avtar and main_ll; each must match the layout exactly.
      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.iv_avtar;
      ImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main_ll;
      LinearLayout mainLl = ViewBindings.findChildViewById(rootView, id);
      if (mainLl == null) {
        break missingId;
      }

      id = R.id.xilie;
      MyRecyclerView xilie = ViewBindings.findChildViewById(rootView, id);
      if (xilie == null) {
        break missingId;
      }

      id = R.id.zuozhe;
      TextView zuozhe = ViewBindings.findChildViewById(rootView, id);
      if (zuozhe == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a FrameLayout.
      return new ActivitySpecialSubjectBinding((FrameLayout) rootView, bgImage, desc, ivAvtar,
          main, mainLl, xilie, zuozhe);
    }
    // If only zuozhe is absent, the six earlier lookups pass, id ends as R.id.zuozhe and the
    // message ends in :id/zuozhe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
