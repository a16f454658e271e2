/*
 * Holds typed references to the views of the activity_album_details layout, whose root is a
 * NestedScrollView. Both inflate overloads build the tree and hand its root to bind. bind finds
 * each required child by ID in a fixed order and passes them to the private constructor, or throws
 * naming the first ID it cannot find. Several fields have names that differ from their IDs, and
 * bind is where each field is paired with its ID.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

import tv.prisazo.cn.libfocuslayout.leanback.PrisazoHorizontalGridView;
import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

/**
 * 专辑详情页
 * */
public final class ActivityAlbumDetailsBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it and scrollView holds the same reference, because bind
   * casts the one root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under ID album_image_Url. Field names here do not follow the ID names, so bind shows
   * which view each field holds.
   */
  @NonNull
  public final ImageView albumImage;

  /**
   * Found under ID cl_album_details but typed LinearLayout, so a view of another class at that ID
   * makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout albumDetailsLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final PrisazoHorizontalGridView allCollectionGrid;

  @NonNull
  public final ImageView playIcon2;

  @NonNull
  public final ImageView collectionImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView tagImage;

  @NonNull
  public final RoundedFrameLayout collectionFrame;

  @NonNull
  public final RoundedFrameLayout imageFrame;

  @NonNull
  public final RoundedFrameLayout vipImageFrame;

  @NonNull
  public final RecyclerView recommendRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView albumInfoText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView drawerText;

  @NonNull
  public final TextView otherAlbumText;

  @NonNull
  public final TextView recordCompanyText;

  @NonNull
  public final TextView rewardText;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private, so only bind creates instances, after all 19 looked-up children are found. The
   * arguments are stored as given in final fields.
   */
  private ActivityAlbumDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView albumImage, @NonNull LinearLayout albumDetailsLayout,
      @NonNull ConstraintLayout topLayout, @NonNull PrisazoHorizontalGridView allCollectionGrid,
      @NonNull ImageView playIcon2, @NonNull ImageView collectionImage,
      @NonNull ImageView coverImage, @NonNull ImageView tagImage,
      @NonNull RoundedFrameLayout collectionFrame, @NonNull RoundedFrameLayout imageFrame,
      @NonNull RoundedFrameLayout vipImageFrame, @NonNull RecyclerView recommendRecycler,
      @NonNull NestedScrollView scrollView, @NonNull TextView albumInfoText,
      @NonNull TextView authorText, @NonNull TextView drawerText, @NonNull TextView otherAlbumText,
      @NonNull TextView recordCompanyText, @NonNull TextView rewardText,
      @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.albumImage = albumImage;
    this.albumDetailsLayout = albumDetailsLayout;
    this.topLayout = topLayout;
    this.allCollectionGrid = allCollectionGrid;
    this.playIcon2 = playIcon2;
    this.collectionImage = collectionImage;
    this.coverImage = coverImage;
    this.tagImage = tagImage;
    this.collectionFrame = collectionFrame;
    this.imageFrame = imageFrame;
    this.vipImageFrame = vipImageFrame;
    this.recommendRecycler = recommendRecycler;
    this.scrollView = scrollView;
    this.albumInfoText = albumInfoText;
    this.authorText = authorText;
    this.drawerText = drawerText;
    this.otherAlbumText = otherAlbumText;
    this.recordCompanyText = recordCompanyText;
    this.rewardText = rewardText;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches separately, so the returned root is this
    // layout's root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_album_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailsBinding bind(@NonNull View rootView) {
    // id keeps the last ID tried. A break leaves the labeled block with id still set and skips the
    // return.
    int id;
    missingId: {
      id = R.id.album_image_Url;
      // Lookups run in this order and stop at the first null. For example, if album_image_Url and
      // cl_album_details are found but cl_top is not, id stays R.id.cl_top and the remaining 16
      // lookups are skipped.
      ImageView albumImage = ViewBindings.findChildViewById(rootView, id);
      if (albumImage == null) {
        break missingId;
      }

      id = R.id.cl_album_details;
      LinearLayout albumDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (albumDetailsLayout == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.dhg_all_collection;
      PrisazoHorizontalGridView allCollectionGrid = ViewBindings.findChildViewById(rootView, id);
      if (allCollectionGrid == null) {
        break missingId;
      }

      id = R.id.icon_2play;
      ImageView playIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (playIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tagImage = ViewBindings.findChildViewById(rootView, id);
      if (tagImage == null) {
        break missingId;
      }

      id = R.id.rf_collection;
      RoundedFrameLayout collectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (collectionFrame == null) {
        break missingId;
      }

      id = R.id.rf_image_Url;
      RoundedFrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.rf_vip_image;
      RoundedFrameLayout vipImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (vipImageFrame == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView recommendRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recommendRecycler == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so rootView must be a NestedScrollView or
      // this throws ClassCastException.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_album_info;
      TextView albumInfoText = ViewBindings.findChildViewById(rootView, id);
      if (albumInfoText == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView authorText = ViewBindings.findChildViewById(rootView, id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_drawer;
      TextView drawerText = ViewBindings.findChildViewById(rootView, id);
      if (drawerText == null) {
        break missingId;
      }

      id = R.id.tv_other_album;
      TextView otherAlbumText = ViewBindings.findChildViewById(rootView, id);
      if (otherAlbumText == null) {
        break missingId;
      }

      id = R.id.tv_recordCompany;
      TextView recordCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (recordCompanyText == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.vip_image_Url;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      return new ActivityAlbumDetailsBinding((NestedScrollView) rootView, albumImage,
          albumDetailsLayout, topLayout, allCollectionGrid, playIcon2, collectionImage, coverImage,
          tagImage, collectionFrame, imageFrame, vipImageFrame, recommendRecycler, scrollView,
          albumInfoText, authorText, drawerText, otherAlbumText, recordCompanyText, rewardText,
          vipImage);
    }
    // Reached only through a break. The full resource name of the first missing ID goes into the
    // message; in the example above it ends in id/cl_top.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
