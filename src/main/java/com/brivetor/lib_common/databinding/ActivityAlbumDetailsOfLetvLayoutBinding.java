/*
 * Holds typed references to the views of the activity_album_details_of_letv_layout resource, whose
 * root is a SmoothVerticalScrollView. An inflate overload builds the hierarchy and passes its root
 * to bind. bind looks up each required child by id in a fixed order and hands all of them to the
 * private constructor; it can also be called directly on a view inflated elsewhere. Once built, an
 * instance never changes, and its scrollView field is the same object as the root.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;
import com.brivetor.lib_common.view.RoundImageView;
import com.brivetor.lib_common.view.SmoothVerticalScrollView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ActivityAlbumDetailsOfLetvLayoutBinding implements ViewBinding {
  /**
   * Reachable only through getRoot, which returns it with its concrete type; bind sets it to the
   * same object as scrollView.
   */
  @NonNull
  private final SmoothVerticalScrollView rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final LinearLayout allAlbumLayout;

  @NonNull
  public final MyRecyclerView allList;

  @NonNull
  public final TextView awardsText;

  @NonNull
  public final RelativeLayout boughtLayout;

  @NonNull
  public final ImageView collectImage;

  @NonNull
  public final TextView collectText;

  @NonNull
  public final FrameLayout collectFrame;

  @NonNull
  public final RelativeLayout topContainer;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout playFrame;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final FrameLayout moreFrame;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final MyRecyclerView recommendList;

  @NonNull
  public final RelativeLayout singlePayInfoLayout;

  @NonNull
  public final TextView singlePayTagText;

  @NonNull
  public final RoundedFrameLayout elementFrame;

  @NonNull
  public final TextView drawText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView playText;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final ImageView playIconImage;

  @NonNull
  public final RoundedFrameLayout playImageFrame;

  @NonNull
  public final TextView albumInfoText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView topLeftTagImage;

  @NonNull
  public final TextView originalPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView publishingHouseText;

  /**
   * Not found by id: bind fills it by casting the root, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final SmoothVerticalScrollView scrollView;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView vipText;

  private ActivityAlbumDetailsOfLetvLayoutBinding(@NonNull SmoothVerticalScrollView rootView,
      @NonNull ImageView adImage, @NonNull LinearLayout allAlbumLayout,
      @NonNull MyRecyclerView allList, @NonNull TextView awardsText,
      @NonNull RelativeLayout boughtLayout, @NonNull ImageView collectImage,
      @NonNull TextView collectText, @NonNull FrameLayout collectFrame,
      @NonNull RelativeLayout topContainer, @NonNull TextView contentText,
      @NonNull FrameLayout playFrame, @NonNull RoundImageView coverImage,
      @NonNull FrameLayout moreFrame, @NonNull LinearLayout moreLayout,
      @NonNull MyRecyclerView recommendList, @NonNull RelativeLayout singlePayInfoLayout,
      @NonNull TextView singlePayTagText, @NonNull RoundedFrameLayout elementFrame,
      @NonNull TextView drawText, @NonNull TextView moreText, @NonNull TextView playText,
      @NonNull ImageView tagImage, @NonNull ImageView playIconImage,
      @NonNull RoundedFrameLayout playImageFrame, @NonNull TextView albumInfoText,
      @NonNull TextView descText, @NonNull TextView infoText, @NonNull TextView loginText,
      @NonNull TextView nameText, @NonNull ImageView topLeftTagImage,
      @NonNull TextView originalPriceText, @NonNull TextView priceText,
      @NonNull TextView publishingHouseText, @NonNull SmoothVerticalScrollView scrollView,
      @NonNull TextView rewardText, @NonNull TextView titleText, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.allAlbumLayout = allAlbumLayout;
    this.allList = allList;
    this.awardsText = awardsText;
    this.boughtLayout = boughtLayout;
    this.collectImage = collectImage;
    this.collectText = collectText;
    this.collectFrame = collectFrame;
    this.topContainer = topContainer;
    this.contentText = contentText;
    this.playFrame = playFrame;
    this.coverImage = coverImage;
    this.moreFrame = moreFrame;
    this.moreLayout = moreLayout;
    this.recommendList = recommendList;
    this.singlePayInfoLayout = singlePayInfoLayout;
    this.singlePayTagText = singlePayTagText;
    this.elementFrame = elementFrame;
    this.drawText = drawText;
    this.moreText = moreText;
    this.playText = playText;
    this.tagImage = tagImage;
    this.playIconImage = playIconImage;
    this.playImageFrame = playImageFrame;
    this.albumInfoText = albumInfoText;
    this.descText = descText;
    this.infoText = infoText;
    this.loginText = loginText;
    this.nameText = nameText;
    this.topLeftTagImage = topLeftTagImage;
    this.originalPriceText = originalPriceText;
    this.priceText = priceText;
    this.publishingHouseText = publishingHouseText;
    this.scrollView = scrollView;
    this.rewardText = rewardText;
    this.titleText = titleText;
    this.vipText = vipText;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to SmoothVerticalScrollView, so callers
   * need no cast.
   */
  @Override
  @NonNull
  public SmoothVerticalScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; callers must add getRoot() to a hierarchy themselves.
   */
  @NonNull
  public static ActivityAlbumDetailsOfLetvLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added with
   * addView after inflation.
   */
  @NonNull
  public static ActivityAlbumDetailsOfLetvLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attachToParent is true lets the inflater build layout params from
    // parent without attaching. The addView step below is then the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.activity_album_details_of_letv_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any root, not only one from inflate, as long as it is a SmoothVerticalScrollView that
   * contains every required id. The labeled block lets any failed lookup break out to one shared
   * error path.
   */
  @NonNull
  public static ActivityAlbumDetailsOfLetvLayoutBinding bind(@NonNull View rootView) {
    // Assigned just before each lookup, so after a break it still holds the id whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.cl_top;
      // ViewBindings.findChildViewById searches below the root's children, never the root itself.
      // Lookups run in this fixed order and the first miss ends the search: with both fl_more and
      // tv_vip absent, only fl_more is reported.
      RelativeLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      FrameLayout collectFrame = ViewBindings.findChildViewById(rootView, id);
      if (collectFrame == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout moreFrame = ViewBindings.findChildViewById(rootView, id);
      if (moreFrame == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout playFrame = ViewBindings.findChildViewById(rootView, id);
      if (playFrame == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView collectImage = ViewBindings.findChildViewById(rootView, id);
      if (collectImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_left_top_tag;
      ImageView topLeftTagImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftTagImage == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView playIconImage = ViewBindings.findChildViewById(rootView, id);
      if (playIconImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      // Field names do not follow one rule from the ids (letv_rv_recommend becomes recommendList,
      // cl_top becomes topContainer), so trace a view to the layout by its id.
      id = R.id.letv_rv_recommend;
      MyRecyclerView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.ll_all_album;
      LinearLayout allAlbumLayout = ViewBindings.findChildViewById(rootView, id);
      if (allAlbumLayout == null) {
        break missingId;
      }

      id = R.id.rfl_element;
      RoundedFrameLayout elementFrame = ViewBindings.findChildViewById(rootView, id);
      if (elementFrame == null) {
        break missingId;
      }

      id = R.id.rfl_play_image;
      RoundedFrameLayout playImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (playImageFrame == null) {
        break missingId;
      }

      id = R.id.rl_have_bought;
      RelativeLayout boughtLayout = ViewBindings.findChildViewById(rootView, id);
      if (boughtLayout == null) {
        break missingId;
      }

      id = R.id.rl_more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rl_single_pay_info;
      RelativeLayout singlePayInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePayInfoLayout == null) {
        break missingId;
      }

      id = R.id.rv_all;
      MyRecyclerView allList = ViewBindings.findChildViewById(rootView, id);
      if (allList == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. A root of another type throws ClassCastException
      // here, even though every lookup before this point succeeded.
      SmoothVerticalScrollView scrollView = (SmoothVerticalScrollView) rootView;

      id = R.id.tv_album_info;
      TextView albumInfoText = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoText == null) {
        break missingId;
      }

      id = R.id.tv_awards;
      TextView awardsText = ViewBindings.findChildViewById(rootView, id);
      if (awardsText == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView collectText = ViewBindings.findChildViewById(rootView, id);
      if (collectText == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView drawText = ViewBindings.findChildViewById(rootView, id);
      if (drawText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView loginText = ViewBindings.findChildViewById(rootView, id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_ori_price;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceText == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView playText = ViewBindings.findChildViewById(rootView, id);
      if (playText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_publishing_house;
      TextView publishingHouseText = ViewBindings.findChildViewById(rootView, id);
      if (publishingHouseText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.tv_single_pay_tag;
      TextView singlePayTagText = ViewBindings.findChildViewById(rootView, id);
      if (singlePayTagText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast of rootView repeats the one
      // made for scrollView, so it refers to the same object and cannot fail here.
      return new ActivityAlbumDetailsOfLetvLayoutBinding((SmoothVerticalScrollView) rootView,
          adImage, allAlbumLayout, allList, awardsText, boughtLayout, collectImage, collectText,
          collectFrame, topContainer, contentText, playFrame, coverImage, moreFrame, moreLayout,
          recommendList, singlePayInfoLayout, singlePayTagText, elementFrame, drawText, moreText,
          playText, tagImage, playIconImage, playImageFrame, albumInfoText, descText, infoText,
          loginText, nameText, topLeftTagImage, originalPriceText, priceText, publishingHouseText,
          scrollView, rewardText, titleText, vipText);
    }
    // Turns the failing id into its full package:type/entry resource name; for a missing tv_desc
    // the message ends with the name whose entry is tv_desc.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no binding at all; no partly filled instance is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
