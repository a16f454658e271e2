/*
 * Binds the item_person_center layout, a ConstraintLayout root holding three FrameLayouts, three
 * ImageButtons, an ImageView and five TextViews. Both inflate overloads build the view tree and
 * pass it to bind, which is also the entry point for an already inflated root. bind looks up all
 * twelve children by id in field order, throws on the first one absent and otherwise builds a
 * holder whose fields never change. No field refers to the root; it is reached only through
 * getRoot.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemPersonCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout when constructing, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVip;

  @NonNull
  public final FrameLayout gfCollect;

  @NonNull
  public final FrameLayout gfLogin;

  @NonNull
  public final ImageButton ibCollect;

  @NonNull
  public final ImageButton ibOrder;

  @NonNull
  public final ImageButton ibVip;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView ivLogout;

  @NonNull
  public final TextView pcName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVip;

  private ItemPersonCenterBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flVip,
      @NonNull FrameLayout gfCollect, @NonNull FrameLayout gfLogin, @NonNull ImageButton ibCollect,
      @NonNull ImageButton ibOrder, @NonNull ImageButton ibVip, @NonNull ImageView ivHead,
      @NonNull TextView ivLogout, @NonNull TextView pcName, @NonNull TextView tvId,
      @NonNull TextView tvName, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.flVip = flVip;
    this.gfCollect = gfCollect;
    this.gfLogin = gfLogin;
    this.ibCollect = ibCollect;
    this.ibOrder = ibOrder;
    this.ibVip = ibVip;
    this.ivHead = ivHead;
    this.ivLogout = ivLogout;
    this.pcName = pcName;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the addView below
    // attaches, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_person_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups go fl_vip, gf_collect, gf_login, ib_collect, ib_order, ib_vip, iv_head, iv_logout,
      // pc_name, tv_id, tv_name, tv_vip. Each failure breaks out with id still set, so a layout
      // missing only iv_head reports iv_head, and the later views are never checked.
      id = R.id.fl_vip;
      FrameLayout flVip = ViewBindings.findChildViewById(rootView, id);
      if (flVip == null) {
        break missingId;
      }

      id = R.id.gf_collect;
      FrameLayout gfCollect = ViewBindings.findChildViewById(rootView, id);
      if (gfCollect == null) {
        break missingId;
      }

      id = R.id.gf_login;
      FrameLayout gfLogin = ViewBindings.findChildViewById(rootView, id);
      if (gfLogin == null) {
        break missingId;
      }

      id = R.id.ib_collect;
      ImageButton ibCollect = ViewBindings.findChildViewById(rootView, id);
      if (ibCollect == null) {
        break missingId;
      }

      id = R.id.ib_order;
      ImageButton ibOrder = ViewBindings.findChildViewById(rootView, id);
      if (ibOrder == null) {
        break missingId;
      }

      id = R.id.ib_vip;
      ImageButton ibVip = ViewBindings.findChildViewById(rootView, id);
      if (ibVip == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      // The generic lookup casts to the declared type at assignment, so a view with id iv_logout
      // that is not a TextView throws ClassCastException rather than the missing-view error.
      TextView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.pc_name;
      TextView pcName = ViewBindings.findChildViewById(rootView, id);
      if (pcName == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // The root cast happens only after all twelve children were found, so a wrong root type
      // surfaces here.
      return new ItemPersonCenterBinding((ConstraintLayout) rootView, flVip, gfCollect, gfLogin,
          ibCollect, ibOrder, ibVip, ivHead, ivLogout, pcName, tvId, tvName, tvVip);
    }
    // Reached only through a break; getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
