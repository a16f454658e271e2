/*
 * Binds the item_home_recommend_login_layout layout, a RelativeLayout root holding text views, an
 * image and nested linear and relative containers, into one object of final fields. The inflate
 * overloads inflate the layout and then delegate to bind. bind looks up eleven children in a fixed
 * order and throws on the first one missing, so a caller either gets every field non-null or an
 * exception naming the absent id. The root is exposed twice, through getRoot() and through
 * rootContainer.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemHomeRecommendLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView homeAllHis;

  @NonNull
  public final TextView homeRecommendLoginContentTv;

  @NonNull
  public final ImageView homeRecommendLoginIv;

  @NonNull
  public final TextView homeRecommendLoginNameTv;

  @NonNull
  public final TextView homeRecommendLoginTitleTv;

  /**
   * Holds the same RelativeLayout as rootView; no lookup is made for it, so it can never be the
   * reported missing id.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout linBg;

  @NonNull
  public final LinearLayout linLogin;

  @NonNull
  public final RelativeLayout relBottom;

  @NonNull
  public final RelativeLayout relLoginTop;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView tvLastDes;

  private ItemHomeRecommendLoginLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeAllHis, @NonNull TextView homeRecommendLoginContentTv,
      @NonNull ImageView homeRecommendLoginIv, @NonNull TextView homeRecommendLoginNameTv,
      @NonNull TextView homeRecommendLoginTitleTv, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout linBg, @NonNull LinearLayout linLogin, @NonNull RelativeLayout relBottom,
      @NonNull RelativeLayout relLoginTop, @NonNull RelativeLayout relTop,
      @NonNull TextView tvLastDes) {
    this.rootView = rootView;
    this.homeAllHis = homeAllHis;
    this.homeRecommendLoginContentTv = homeRecommendLoginContentTv;
    this.homeRecommendLoginIv = homeRecommendLoginIv;
    this.homeRecommendLoginNameTv = homeRecommendLoginNameTv;
    this.homeRecommendLoginTitleTv = homeRecommendLoginTitleTv;
    this.rootContainer = rootContainer;
    this.linBg = linBg;
    this.linLogin = linLogin;
    this.relBottom = relBottom;
    this.relLoginTop = relLoginTop;
    this.relTop = relTop;
    this.tvLastDes = tvLastDes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs to cast; parent, when given, only shapes its layout params here.
    View root = inflater.inflate(R.layout.item_home_recommend_login_layout, parent, false);
    // addView runs on parent without a null check, so callers passing attachToParent true must
    // also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves fields in declaration order, and id holds the id of the most recent lookup, so when a
   * lookup yields null and breaks out of the labeled block, the message names exactly that view.
   * Example: if home_recommend_login_iv is missing, the two text views before it are found, id is
   * left at R.id.home_recommend_login_iv, and the exception reads "Missing required view with ID:
   * " followed by that resource's full name.
   */
  @NonNull
  public static ItemHomeRecommendLoginLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.homeAllHis;
      TextView homeAllHis = ViewBindings.findChildViewById(rootView, id);
      if (homeAllHis == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_content_tv;
      TextView homeRecommendLoginContentTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginContentTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_iv;
      ImageView homeRecommendLoginIv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginIv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_name_tv;
      TextView homeRecommendLoginNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginNameTv == null) {
        break missingId;
      }

      id = R.id.home_recommend_login_title_tv;
      TextView homeRecommendLoginTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (homeRecommendLoginTitleTv == null) {
        break missingId;
      }

      // The root cast sits in the middle of the sequence; a root of another type throws
      // ClassCastException, which is not turned into the missing-id message.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.linBg;
      LinearLayout linBg = ViewBindings.findChildViewById(rootView, id);
      if (linBg == null) {
        break missingId;
      }

      id = R.id.linLogin;
      LinearLayout linLogin = ViewBindings.findChildViewById(rootView, id);
      if (linLogin == null) {
        break missingId;
      }

      id = R.id.relBottom;
      RelativeLayout relBottom = ViewBindings.findChildViewById(rootView, id);
      if (relBottom == null) {
        break missingId;
      }

      id = R.id.relLoginTop;
      RelativeLayout relLoginTop = ViewBindings.findChildViewById(rootView, id);
      if (relLoginTop == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.tvLastDes;
      TextView tvLastDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDes == null) {
        break missingId;
      }

      return new ItemHomeRecommendLoginLayoutBinding((RelativeLayout) rootView, homeAllHis,
          homeRecommendLoginContentTv, homeRecommendLoginIv, homeRecommendLoginNameTv,
          homeRecommendLoginTitleTv, rootContainer, linBg, linLogin, relBottom, relLoginTop, relTop,
          tvLastDes);
    }
    // Resolves the recorded id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals the absent view to the caller; nothing in this class catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
