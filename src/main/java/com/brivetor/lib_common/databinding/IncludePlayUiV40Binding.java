/*
 * Binds the views of the include_play_ui_v4_0 layout to typed, non-null fields. It follows the
 * same inflate-then-bind path as the other player UI binding but with a smaller set of controls.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each required
 * child by id, casts it to the field's type and builds the binding through the private
 * constructor, or throws naming the first id it could not find.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoHorizontalGridView;
import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class IncludePlayUiV40Binding implements ViewBinding {
  /**
   * Returned by getRoot and always the same object as rlRoot, since bind takes both from the one
   * root view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnEyesProtectMode;

  @NonNull
  public final Button btnMuteMode;

  @NonNull
  public final Button btnRecommend;

  @NonNull
  public final Button btnSelectedWork;

  @NonNull
  public final Button btnSwitchPlayer;

  /**
   * Despite the prefix, this id is bound to a LinearLayout here, unlike the ConstraintLayout bound
   * by the V22 binding.
   */
  @NonNull
  public final LinearLayout clUiBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final PrisazoHorizontalGridView rcvPlayList;

  /**
   * The lookup casts to this rounded frame layout class, so the layout must use that class or a
   * subclass under rfl_play_ui_bottom.
   */
  @NonNull
  public final RoundedFrameLayout rflPlayUiBottom;

  /**
   * Not located by id: bind assigns the inflated root itself, so this field duplicates getRoot().
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlPlayUiBottom;

  @NonNull
  public final RelativeLayout rlPlayUiTop;

  @NonNull
  public final RelativeLayout rlRcv;

  @NonNull
  public final SeekBar sbSeekBar;

  @NonNull
  public final TextView tvOperaName;

  @NonNull
  public final TextView tvSeekTime;

  @NonNull
  public final TextView tvShowTime;

  /**
   * Stores references without checks; bind guarantees every argument is non-null. Six Button
   * parameters sit side by side, so their order must match the call at the end of bind or the
   * wrong buttons would be bound without a compile error.
   */
  private IncludePlayUiV40Binding(@NonNull RelativeLayout rootView, @NonNull Button btnCollect,
      @NonNull Button btnEyesProtectMode, @NonNull Button btnMuteMode, @NonNull Button btnRecommend,
      @NonNull Button btnSelectedWork, @NonNull Button btnSwitchPlayer,
      @NonNull LinearLayout clUiBottom, @NonNull ImageView ivBack, @NonNull LinearLayout llBtn,
      @NonNull PrisazoHorizontalGridView rcvPlayList, @NonNull RoundedFrameLayout rflPlayUiBottom,
      @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlPlayUiBottom,
      @NonNull RelativeLayout rlPlayUiTop, @NonNull RelativeLayout rlRcv,
      @NonNull SeekBar sbSeekBar, @NonNull TextView tvOperaName, @NonNull TextView tvSeekTime,
      @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnEyesProtectMode = btnEyesProtectMode;
    this.btnMuteMode = btnMuteMode;
    this.btnRecommend = btnRecommend;
    this.btnSelectedWork = btnSelectedWork;
    this.btnSwitchPlayer = btnSwitchPlayer;
    this.clUiBottom = clUiBottom;
    this.ivBack = ivBack;
    this.llBtn = llBtn;
    this.rcvPlayList = rcvPlayList;
    this.rflPlayUiBottom = rflPlayUiBottom;
    this.rlRoot = rlRoot;
    this.rlPlayUiBottom = rlPlayUiBottom;
    this.rlPlayUiTop = rlPlayUiTop;
    this.rlRcv = rlRcv;
    this.sbSeekBar = sbSeekBar;
    this.tvOperaName = tvOperaName;
    this.tvSeekTime = tvSeekTime;
    this.tvShowTime = tvShowTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayUiV40Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root's layout_ attributes are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayUiV40Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attaching is left to the next step so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.include_play_ui_v4_0, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Succeeds only if rootView is a RelativeLayout containing all eighteen ids checked below.
   * Lookups run in field order, and the first id that yields null is the one reported.
   */
  @NonNull
  public static IncludePlayUiV40Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // id is updated before every lookup so that the code after the block can name the id that
      // failed.
      id = R.id.btn_collect;
      // A view found with the right id but another class fails the implicit cast with
      // ClassCastException, not with the missing-view message.
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_eyes_protect_mode;
      Button btnEyesProtectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesProtectMode == null) {
        break missingId;
      }

      id = R.id.btn_mute_mode;
      Button btnMuteMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteMode == null) {
        break missingId;
      }

      id = R.id.btn_recommend;
      Button btnRecommend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecommend == null) {
        break missingId;
      }

      id = R.id.btn_selected_work;
      Button btnSelectedWork = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectedWork == null) {
        break missingId;
      }

      id = R.id.btn_switch_player;
      Button btnSwitchPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.cl_ui_bottom;
      LinearLayout clUiBottom = ViewBindings.findChildViewById(rootView, id);
      if (clUiBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rcv_play_list;
      PrisazoHorizontalGridView rcvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlayList == null) {
        break missingId;
      }

      id = R.id.rfl_play_ui_bottom;
      RoundedFrameLayout rflPlayUiBottom = ViewBindings.findChildViewById(rootView, id);
      if (rflPlayUiBottom == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout; id is left unchanged
      // because no lookup happens here.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_play_ui_bottom;
      RelativeLayout rlPlayUiBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayUiBottom == null) {
        break missingId;
      }

      id = R.id.rl_play_ui_top;
      RelativeLayout rlPlayUiTop = ViewBindings.findChildViewById(rootView, id);
      if (rlPlayUiTop == null) {
        break missingId;
      }

      id = R.id.rl_rcv;
      RelativeLayout rlRcv = ViewBindings.findChildViewById(rootView, id);
      if (rlRcv == null) {
        break missingId;
      }

      id = R.id.sb_seekBar;
      SeekBar sbSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (sbSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_opera_name;
      TextView tvOperaName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaName == null) {
        break missingId;
      }

      id = R.id.tv_seek_time;
      TextView tvSeekTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekTime == null) {
        break missingId;
      }

      id = R.id.tv_show_time;
      TextView tvShowTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTime == null) {
        break missingId;
      }

      // The argument order must follow the constructor's parameter order.
      return new IncludePlayUiV40Binding((RelativeLayout) rootView, btnCollect, btnEyesProtectMode,
          btnMuteMode, btnRecommend, btnSelectedWork, btnSwitchPlayer, clUiBottom, ivBack, llBtn,
          rcvPlayList, rflPlayUiBottom, rlRoot, rlPlayUiBottom, rlPlayUiTop, rlRcv, sbSeekBar,
          tvOperaName, tvSeekTime, tvShowTime);
    }
    // Only reached when a lookup returned null; the numeric id is turned into its package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
