/*
 * Holds typed references to the views of the activity_album_details2 layout, whose root is a
 * SmoothVerticalScrollView, so callers can reach each child without their own lookups. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves each child by ID
 * and then calls the private constructor with the results. bind either returns a binding with
 * every field set or throws, so no field of a returned instance is null. The head section is
 * exposed as its own LayoutMainHeadBinding rather than as a plain view.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

/**
 * 专辑详情页
 * */
public final class ActivityAlbumDetails2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot returns it, and the scrollView field refers to the same
   * object, since bind casts rootView for both.
   */
  @NonNull
  private final SmoothVerticalScrollView rootView;

  @NonNull
  public final RelativeLayout clTop;

  @NonNull
  public final FrameLayout flCollect;

  @NonNull
  public final FrameLayout flMore;

  @NonNull
  public final FrameLayout flPlay;

  @NonNull
  public final HorizontalScrollView hsvEpisodeTabs;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RoundImageView ivImage;

  @NonNull
  public final ImageView ivLeftTopTag;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivTag;

  /**
   * A nested binding that LayoutMainHeadBinding.bind builds from the view with ID
   * layout_main_head, so the head's children are reached through this object rather than through a
   * View field.
   */
  @NonNull
  public final LayoutMainHeadBinding layoutMainHead;

  @NonNull
  public final LinearLayout llAllAlbum;

  @NonNull
  public final LinearLayout llEpisodeTabs;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RoundedFrameLayout rflElement;

  @NonNull
  public final RoundedFrameLayout rflPlayImage;

  @NonNull
  public final RelativeLayout rlHaveBought;

  /**
   * Declared as LinearLayout, while the other rl-prefixed fields here are RelativeLayout. bind
   * assigns the rl_more lookup to a LinearLayout local, so a view of another class at that ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlMore;

  @NonNull
  public final RelativeLayout rlSinglePayInfo;

  @NonNull
  public final MyRecyclerView rvAll;


  @NonNull
  public final MyRecyclerView rvRecommend;

  /**
   * Same object as rootView. bind sets both from the one root, so this is not a separate child
   * lookup.
   */
  @NonNull
  public final SmoothVerticalScrollView scrollView;

    @NonNull
    public final TextView tvAlbumInfo;

    @NonNull
    public final TextView tvAwards;

    @NonNull
    public final TextView tvCollect;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDraw;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOriPrice;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPublishingHouse;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSinglePayTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after every view is found. It stores the arguments
   * as given in final fields, so the references stay fixed for the binding's life.
   */
  private ActivityAlbumDetails2Binding(@NonNull SmoothVerticalScrollView rootView,
                                       @NonNull RelativeLayout clTop, @NonNull FrameLayout flCollect,
                                       @NonNull FrameLayout flMore, @NonNull FrameLayout flPlay,
                                       @NonNull HorizontalScrollView hsvEpisodeTabs,
                                       @NonNull ImageView ivAd, @NonNull ImageView ivCollect,
                                       @NonNull RoundImageView ivImage, @NonNull ImageView ivLeftTopTag,
                                       @NonNull ImageView ivPlayIcon, @NonNull ImageView ivTag,
                                       @NonNull LayoutMainHeadBinding layoutMainHead,
                                       @NonNull LinearLayout llAllAlbum,
                                       @NonNull LinearLayout llEpisodeTabs, @NonNull ProgressBar pbLoading,
                                       @NonNull RoundedFrameLayout rflElement,
                                       @NonNull RoundedFrameLayout rflPlayImage,
                                       @NonNull RelativeLayout rlHaveBought, @NonNull LinearLayout rlMore,
                                       @NonNull RelativeLayout rlSinglePayInfo, @NonNull MyRecyclerView rvAll,
                                       @NonNull MyRecyclerView rvRecommend,
                                       @NonNull SmoothVerticalScrollView scrollView,
                                       @NonNull TextView tvAlbumInfo, @NonNull TextView tvAwards, @NonNull TextView tvCollect,
                                       @NonNull TextView tvContent, @NonNull TextView tvDesc,
                                       @NonNull TextView tvDraw, @NonNull TextView tvInfo,
                                       @NonNull TextView tvMore, @NonNull TextView tvName,
                                       @NonNull TextView tvOriPrice, @NonNull TextView tvPlay,
                                       @NonNull TextView tvPrice, @NonNull TextView tvPublishingHouse,
                                       @NonNull TextView tvReward, @NonNull TextView tvSinglePayTag,
                                       @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.flCollect = flCollect;
    this.flMore = flMore;
    this.flPlay = flPlay;
    this.hsvEpisodeTabs = hsvEpisodeTabs;
    this.ivAd = ivAd;
    this.ivCollect = ivCollect;
    this.ivImage = ivImage;
    this.ivLeftTopTag = ivLeftTopTag;
    this.ivPlayIcon = ivPlayIcon;
    this.ivTag = ivTag;
    this.layoutMainHead = layoutMainHead;
    this.llAllAlbum = llAllAlbum;
    this.llEpisodeTabs = llEpisodeTabs;
    this.pbLoading = pbLoading;
    this.rflElement = rflElement;
    this.rflPlayImage = rflPlayImage;
    this.rlHaveBought = rlHaveBought;
    this.rlMore = rlMore;
    this.rlSinglePayInfo = rlSinglePayInfo;
    this.rvAll = rvAll;
    this.rvRecommend = rvRecommend;
    this.scrollView = scrollView;
      this.tvAlbumInfo = tvAlbumInfo;
      this.tvAwards = tvAwards;
      this.tvCollect = tvCollect;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvDraw = tvDraw;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvOriPrice = tvOriPrice;
    this.tvPlay = tvPlay;
    this.tvPrice = tvPrice;
    this.tvPublishingHouse = tvPublishingHouse;
    this.tvReward = tvReward;
    this.tvSinglePayTag = tvSinglePayTag;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root as SmoothVerticalScrollView, a narrower type than the View declared by the
   * ViewBinding interface.
   */
  @Override
  @NonNull
  public SmoothVerticalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached and no parent is available to build the root's layout
    // parameters, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetails2Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout parameters and
    // the returned root is this layout's own root rather than the parent. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_album_details2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetails2Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being tried. When a lookup fails, the labeled block is left with
    // this value intact, and the code after the block turns it into the error message.
    int id;
    // Any break out of this block skips the return, so reaching the code after the block always
    // means a required view was absent.
    missingId: {
      id = R.id.cl_top;
      // ViewBindings.findChildViewById searches the views under rootView. The checks run in this
      // fixed order and stop at the first null, so only the first missing ID is reported. For
      // example, if cl_top is found but fl_collect is not, id is left at R.id.fl_collect and none
      // of the later lookups run.
      RelativeLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.fl_collect;
      FrameLayout flCollect = ViewBindings.findChildViewById(rootView, id);
      if (flCollect == null) {
        break missingId;
      }

      id = R.id.fl_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }

      id = R.id.fl_play;
      FrameLayout flPlay = ViewBindings.findChildViewById(rootView, id);
      if (flPlay == null) {
        break missingId;
      }

      id = R.id.hsv_episode_tabs;
      HorizontalScrollView hsvEpisodeTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvEpisodeTabs == null) {
        break missingId;
      }

      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_left_top_tag;
      ImageView ivLeftTopTag = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftTopTag == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.layout_main_head;
      // Typed only as View, because the field stores the nested binding built from this view
      // rather than the view itself.
      View layoutMainHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainHead == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it throws surfaces ahead of
      // a missing ID further down this method.
      LayoutMainHeadBinding binding_layoutMainHead = LayoutMainHeadBinding.bind(layoutMainHead);

      id = R.id.ll_all_album;
      LinearLayout llAllAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAllAlbum == null) {
        break missingId;
      }

      id = R.id.ll_episode_tabs;
      LinearLayout llEpisodeTabs = ViewBindings.findChildViewById(rootView, id);
      if (llEpisodeTabs == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rfl_element;
      RoundedFrameLayout rflElement = ViewBindings.findChildViewById(rootView, id);
      if (rflElement == null) {
        break missingId;
      }

      id = R.id.rfl_play_image;
      RoundedFrameLayout rflPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (rflPlayImage == null) {
        break missingId;
      }

      id = R.id.rl_have_bought;
      RelativeLayout rlHaveBought = ViewBindings.findChildViewById(rootView, id);
      if (rlHaveBought == null) {
        break missingId;
      }

      id = R.id.rl_more;
      LinearLayout rlMore = ViewBindings.findChildViewById(rootView, id);
      if (rlMore == null) {
        break missingId;
      }

      id = R.id.rl_single_pay_info;
      RelativeLayout rlSinglePayInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSinglePayInfo == null) {
        break missingId;
      }

      id = R.id.rv_all;
      MyRecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      MyRecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast, so rootView must be a SmoothVerticalScrollView or
      // this throws ClassCastException. No null check follows because rootView is the argument
      // itself.
      SmoothVerticalScrollView scrollView = (SmoothVerticalScrollView) rootView;

        id = R.id.tv_album_info;
        TextView tvAlbumInfo = ViewBindings.findChildViewById(rootView, id);
        if (tvAlbumInfo == null) {
            break missingId;
        }

        id = R.id.tv_awards;
        TextView tvAwards = ViewBindings.findChildViewById(rootView, id);
        if (tvAwards == null) {
            break missingId;
        }

        id = R.id.tv_collect;
        TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
        if (tvCollect == null) {
            break missingId;
        }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_draw;
      TextView tvDraw = ViewBindings.findChildViewById(rootView, id);
      if (tvDraw == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_ori_price;
      TextView tvOriPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriPrice == null) {
        break missingId;
      }

      id = R.id.tv_play;
      TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvPlay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_publishing_house;
      TextView tvPublishingHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishingHouse == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_single_pay_tag;
      TextView tvSinglePayTag = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePayTag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts rootView again for the root field, which gives rootView and scrollView the same
      // reference.
      return new ActivityAlbumDetails2Binding((SmoothVerticalScrollView) rootView, clTop, flCollect,
              flMore, flPlay, hsvEpisodeTabs, ivAd, ivCollect, ivImage, ivLeftTopTag, ivPlayIcon,
              ivTag, binding_layoutMainHead, llAllAlbum, llEpisodeTabs, pbLoading, rflElement,
              rflPlayImage, rlHaveBought, rlMore, rlSinglePayInfo, rvAll, rvRecommend, scrollView,
              tvAlbumInfo, tvAwards, tvCollect, tvContent, tvDesc, tvDraw, tvInfo, tvMore, tvName,
              tvOriPrice, tvPlay, tvPrice, tvPublishingHouse, tvReward, tvSinglePayTag, tvTitle);
    }
    // Reached only through a break. getResourceName returns the full name of the failing ID in the
    // form package:type/entry, which ends in id/fl_collect in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view. When several views are missing, the check order
    // above decides which name appears.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
