/*
 * Binds the views of the include_play_ui_v2_2 layout to typed, non-null fields so callers can
 * reach them without their own lookups. Both inflate overloads inflate the layout and hand the
 * root to bind. bind finds each required child by id, checks each result and casts it to its
 * field's type. It then passes all of them to the private constructor, or throws if any is absent.
 * The resulting object holds only references to views owned by the inflated hierarchy, and getRoot
 * exposes the top of that hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyTextViewLine;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoHorizontalGridView;

public final class IncludePlayUiV22Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it with the same object it stores in rlPlayRoot, so the two
   * always refer to one RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and non-null by construction: the only constructor is private and
   * is reached only from bind after every lookup has succeeded, so callers need no null checks.
   */
  @NonNull
  public final Button btnAgainPlay;

  @NonNull
  public final Button btnCollect;

  @NonNull
  public final Button btnCollection;

  @NonNull
  public final Button btnDefini4k;

  @NonNull
  public final Button btnDefiniH;

  @NonNull
  public final Button btnDefiniS;

  @NonNull
  public final Button btnEyesProtectMode;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnMuteMode;

  @NonNull
  public final Button btnOpera;

  @NonNull
  public final Button btnSwitchPlayer;

  /**
   * Typed as a ConstraintLayout here, while IncludePlayUiV40Binding binds the same cl_ui_bottom id
   * to a LinearLayout, so code shared between the two bindings cannot treat this field as one
   * type.
   */
  @NonNull
  public final ConstraintLayout clUiBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llDefini;

  @NonNull
  public final LinearLayout llFastJump;

  @NonNull
  public final LinearLayout llFastO;

  @NonNull
  public final LinearLayout llPlayer;

  @NonNull
  public final LinearLayout llSkip;

  /**
   * The lookup casts to this grid view class, so the layout must declare exactly this class or a
   * subclass under rcv_play_list.
   */
  @NonNull
  public final PrisazoHorizontalGridView rcvPlayList;

  @NonNull
  public final ConstraintLayout rlPlaySetting;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same instance.
   */
  @NonNull
  public final RelativeLayout rlPlayRoot;

  @NonNull
  public final RelativeLayout rlPlayUiBottom;

  @NonNull
  public final RelativeLayout rlPlayUiTop;

  @NonNull
  public final RelativeLayout rlRcv;

  @NonNull
  public final SeekBar sbSeekBar;

  @NonNull
  public final MyTextViewLine tvDefini;

  @NonNull
  public final MyTextViewLine tvFastJump;

  @NonNull
  public final MyTextViewLine tvFastO;

  @NonNull
  public final TextView tvOperaName;

  @NonNull
  public final MyTextViewLine tvPlayList;

  @NonNull
  public final MyTextViewLine tvPlaySeekbar;

  @NonNull
  public final TextView tvSeekTime;

  @NonNull
  public final TextView tvShowTime;

  /**
   * Only stores references and checks nothing, relying on bind for non-null arguments. Twelve
   * parameters share the Button type, so a swap between this list and the argument list in bind
   * would still compile and would silently bind the wrong buttons.
   */
  private IncludePlayUiV22Binding(@NonNull RelativeLayout rootView, @NonNull Button btnAgainPlay,
      @NonNull Button btnCollect, @NonNull Button btnCollection, @NonNull Button btnDefini4k,
      @NonNull Button btnDefiniH, @NonNull Button btnDefiniS, @NonNull Button btnEyesProtectMode,
      @NonNull Button btnHistory, @NonNull Button btnHome, @NonNull Button btnMuteMode,
      @NonNull Button btnOpera, @NonNull Button btnSwitchPlayer,
      @NonNull ConstraintLayout clUiBottom, @NonNull ImageView ivBack,
      @NonNull LinearLayout llCollect, @NonNull LinearLayout llDefini,
      @NonNull LinearLayout llFastJump, @NonNull LinearLayout llFastO,
      @NonNull LinearLayout llPlayer, @NonNull LinearLayout llSkip,
      @NonNull PrisazoHorizontalGridView rcvPlayList, @NonNull ConstraintLayout rlPlaySetting,
      @NonNull RelativeLayout rlPlayRoot, @NonNull RelativeLayout rlPlayUiBottom,
      @NonNull RelativeLayout rlPlayUiTop, @NonNull RelativeLayout rlRcv,
      @NonNull SeekBar sbSeekBar, @NonNull MyTextViewLine tvDefini,
      @NonNull MyTextViewLine tvFastJump, @NonNull MyTextViewLine tvFastO,
      @NonNull TextView tvOperaName, @NonNull MyTextViewLine tvPlayList,
      @NonNull MyTextViewLine tvPlaySeekbar, @NonNull TextView tvSeekTime,
      @NonNull TextView tvShowTime) {
    this.rootView = rootView;
    this.btnAgainPlay = btnAgainPlay;
    this.btnCollect = btnCollect;
    this.btnCollection = btnCollection;
    this.btnDefini4k = btnDefini4k;
    this.btnDefiniH = btnDefiniH;
    this.btnDefiniS = btnDefiniS;
    this.btnEyesProtectMode = btnEyesProtectMode;
    this.btnHistory = btnHistory;
    this.btnHome = btnHome;
    this.btnMuteMode = btnMuteMode;
    this.btnOpera = btnOpera;
    this.btnSwitchPlayer = btnSwitchPlayer;
    this.clUiBottom = clUiBottom;
    this.ivBack = ivBack;
    this.llCollect = llCollect;
    this.llDefini = llDefini;
    this.llFastJump = llFastJump;
    this.llFastO = llFastO;
    this.llPlayer = llPlayer;
    this.llSkip = llSkip;
    this.rcvPlayList = rcvPlayList;
    this.rlPlaySetting = rlPlaySetting;
    this.rlPlayRoot = rlPlayRoot;
    this.rlPlayUiBottom = rlPlayUiBottom;
    this.rlPlayUiTop = rlPlayUiTop;
    this.rlRcv = rlRcv;
    this.sbSeekBar = sbSeekBar;
    this.tvDefini = tvDefini;
    this.tvFastJump = tvFastJump;
    this.tvFastO = tvFastO;
    this.tvOperaName = tvOperaName;
    this.tvPlayList = tvPlayList;
    this.tvPlaySeekbar = tvPlaySeekbar;
    this.tvSeekTime = tvSeekTime;
    this.tvShowTime = tvShowTime;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePlayUiV22Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes from the XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePlayUiV22Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachToRoot false lets the inflater build layout params
    // from the parent but returns the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.include_play_ui_v2_2, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws a
    // NullPointerException; the root is appended after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a layout missing a view throws here with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that has every listed id beneath it. Checks run in
   * field order, so the first missing id in that order is the one reported. For example, if both
   * btn_collect and tv_show_time are absent, the message names btn_collect.
   */
  @NonNull
  public static IncludePlayUiV22Binding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and is reported by its id below.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left by a break, it holds exactly
      // the id that failed.
      id = R.id.btn_again_play;
      // findChildViewById searches the root's descendants. The generic result is cast to the
      // variable's type, so a view with this id but another class raises ClassCastException
      // instead of the missing-view error.
      Button btnAgainPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAgainPlay == null) {
        break missingId;
      }

      id = R.id.btn_collect;
      Button btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      Button btnCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_defini_4k;
      Button btnDefini4k = ViewBindings.findChildViewById(rootView, id);
      if (btnDefini4k == null) {
        break missingId;
      }

      id = R.id.btn_defini_h;
      Button btnDefiniH = ViewBindings.findChildViewById(rootView, id);
      if (btnDefiniH == null) {
        break missingId;
      }

      id = R.id.btn_defini_s;
      Button btnDefiniS = ViewBindings.findChildViewById(rootView, id);
      if (btnDefiniS == null) {
        break missingId;
      }

      id = R.id.btn_eyes_protect_mode;
      Button btnEyesProtectMode = ViewBindings.findChildViewById(rootView, id);
      if (btnEyesProtectMode == null) {
        break missingId;
      }

      id = R.id.btn_history;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_mute_mode;
      Button btnMuteMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteMode == null) {
        break missingId;
      }

      id = R.id.btn_opera;
      Button btnOpera = ViewBindings.findChildViewById(rootView, id);
      if (btnOpera == null) {
        break missingId;
      }

      id = R.id.btn_switch_player;
      Button btnSwitchPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchPlayer == null) {
        break missingId;
      }

      id = R.id.cl_ui_bottom;
      ConstraintLayout clUiBottom = ViewBindings.findChildViewById(rootView, id);
      if (clUiBottom == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_collect;
      LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
      if (llCollect == null) {
        break missingId;
      }

      id = R.id.ll_defini;
      LinearLayout llDefini = ViewBindings.findChildViewById(rootView, id);
      if (llDefini == null) {
        break missingId;
      }

      id = R.id.ll_fast_jump;
      LinearLayout llFastJump = ViewBindings.findChildViewById(rootView, id);
      if (llFastJump == null) {
        break missingId;
      }

      id = R.id.ll_fast_o;
      LinearLayout llFastO = ViewBindings.findChildViewById(rootView, id);
      if (llFastO == null) {
        break missingId;
      }

      id = R.id.ll_player;
      LinearLayout llPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llPlayer == null) {
        break missingId;
      }

      id = R.id.ll_skip;
      LinearLayout llSkip = ViewBindings.findChildViewById(rootView, id);
      if (llSkip == null) {
        break missingId;
      }

      id = R.id.rcv_play_list;
      PrisazoHorizontalGridView rcvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPlayList == null) {
        break missingId;
      }

      id = R.id.rl_play_setting;
      ConstraintLayout rlPlaySetting = ViewBindings.findChildViewById(rootView, id);
      if (rlPlaySetting == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a RelativeLayout; it does not touch
      // id, so that failure never goes through the missing-view message.
      RelativeLayout rlPlayRoot = (RelativeLayout) rootView;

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

      id = R.id.tv_defini;
      MyTextViewLine tvDefini = ViewBindings.findChildViewById(rootView, id);
      if (tvDefini == null) {
        break missingId;
      }

      id = R.id.tv_fast_jump;
      MyTextViewLine tvFastJump = ViewBindings.findChildViewById(rootView, id);
      if (tvFastJump == null) {
        break missingId;
      }

      id = R.id.tv_fast_o;
      MyTextViewLine tvFastO = ViewBindings.findChildViewById(rootView, id);
      if (tvFastO == null) {
        break missingId;
      }

      id = R.id.tv_opera_name;
      TextView tvOperaName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperaName == null) {
        break missingId;
      }

      id = R.id.tv_play_list;
      MyTextViewLine tvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayList == null) {
        break missingId;
      }

      id = R.id.tv_play_seekbar;
      MyTextViewLine tvPlaySeekbar = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaySeekbar == null) {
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

      // The order must match the constructor parameters exactly. rootView is cast again for the
      // private root field, giving the same object as rlPlayRoot.
      return new IncludePlayUiV22Binding((RelativeLayout) rootView, btnAgainPlay, btnCollect,
          btnCollection, btnDefini4k, btnDefiniH, btnDefiniS, btnEyesProtectMode, btnHistory,
          btnHome, btnMuteMode, btnOpera, btnSwitchPlayer, clUiBottom, ivBack, llCollect, llDefini,
          llFastJump, llFastO, llPlayer, llSkip, rcvPlayList, rlPlaySetting, rlPlayRoot,
          rlPlayUiBottom, rlPlayUiTop, rlRcv, sbSeekBar, tvDefini, tvFastJump, tvFastO, tvOperaName,
          tvPlayList, tvPlaySeekbar, tvSeekTime, tvShowTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, for instance one ending in id/tv_show_time, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null because the method is declared non-null; it signals a
    // layout that does not match this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
