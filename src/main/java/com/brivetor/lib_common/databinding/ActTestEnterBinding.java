/*
 * Binds the act_test_enter layout. inflate builds the tree, and bind finds two buttons, a
 * LinearLayout, a PrisazoVerticalGridView and a TextView under the ConstraintLayout root, then
 * hands them to the private constructor. If any of the five is absent, bind throws a
 * NullPointerException naming the first one missing in lookup order.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoVerticalGridView;

public final class ActTestEnterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPayP;

  @NonNull
  public final LinearLayout ll;

  /**
   * Typed as the grid view class, so the view with id recycle_view must be that class or a
   * subclass; the generic lookup casts on assignment and throws ClassCastException otherwise.
   */
  @NonNull
  public final PrisazoVerticalGridView recycleView;

  @NonNull
  public final TextView tvInfo;

  private ActTestEnterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnPayP, @NonNull LinearLayout ll,
      @NonNull PrisazoVerticalGridView recycleView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnPayP = btnPayP;
    this.ll = ll;
    this.recycleView = recycleView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTestEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTestEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attachToParent is true; the root is then added by
    // addView below, and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.act_test_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTestEnterBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // The checks run btn_pay, btn_payP, ll, recycle_view, tv_info. If ll is missing, the message
    // names id/ll and recycle_view and tv_info are never examined.
    missingId: {
      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btn_payP;
      Button btnPayP = ViewBindings.findChildViewById(rootView, id);
      if (btnPayP == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      PrisazoVerticalGridView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; it
      // runs only after all five lookups succeed.
      return new ActTestEnterBinding((ConstraintLayout) rootView, btnPay, btnPayP, ll, recycleView,
          tvInfo);
    }
    // Resolves the id saved before the break into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
