/*
 * Binds the second version of the top recommendation list item, a card with a title and a shadow
 * view behind it. inflate builds item_recommend_top_rv_item_layout_v2 and passes it to bind. bind
 * resolves eight child views in a fixed order and stores them with the RoundedFrameLayout root,
 * which also serves as container. The image, tag and count ids match those of the read-report
 * card, and tv_card_title and v_title_shadow are added on top. Because bind throws at the first
 * missing view, every field of a returned holder is non-null.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.RoundImageView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecommendTopRvItemLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  /**
   * Found by the iv_1_5_image id, the same id the read-report card uses.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView leftTopTag;

  @NonNull
  public final ImageView tag;

  /**
   * Points at the same RoundedFrameLayout as root.
   */
  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView singleTag;

  /**
   * The title label found only in this card, by the tv_card_title id.
   */
  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView reward;

  /**
   * A plain View with the v_title_shadow id. bind does not require any particular subclass.
   */
  @NonNull
  public final View titleShadow;

  private ItemRecommendTopRvItemLayoutV2Binding(@NonNull RoundedFrameLayout root,
      @NonNull RoundImageView image, @NonNull ImageView leftTopTag, @NonNull ImageView tag,
      @NonNull RoundedFrameLayout container, @NonNull TextView singleTag,
      @NonNull TextView cardTitle, @NonNull TextView count, @NonNull TextView reward,
      @NonNull View titleShadow) {
    this.root = root;
    this.image = image;
    this.leftTopTag = leftTopTag;
    this.tag = tag;
    this.container = container;
    this.singleTag = singleTag;
    this.cardTitle = cardTitle;
    this.count = count;
    this.reward = reward;
    this.titleShadow = titleShadow;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRecommendTopRvItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTopRvItemLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters without attaching. Attachment happens below only when
    // attachToParent is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.item_recommend_top_rv_item_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTopRvItemLayoutV2Binding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share this block. id is updated before each one, so a break always reports
    // exactly the view whose search returned null.
    missingId: {
      id = R.id.iv_1_5_image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_left_top_tag;
      ImageView leftTopTag = ViewBindings.findChildViewById(rootView, id);
      if (leftTopTag == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      // The cast runs after the first three lookups. A root that is not a RoundedFrameLayout
      // throws ClassCastException here once those views exist, or the missing-view exception first
      // if one of them is absent.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_5_single_tag;
      TextView singleTag = ViewBindings.findChildViewById(rootView, id);
      if (singleTag == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView reward = ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {
        break missingId;
      }

      // The shadow view is the last lookup, so it is searched only when all seven earlier views
      // were found.
      id = R.id.v_title_shadow;
      View titleShadow = ViewBindings.findChildViewById(rootView, id);
      if (titleShadow == null) {
        break missingId;
      }

      // The root is passed twice, once as root and once as container. Both refer to the one view
      // that was bound.
      return new ItemRecommendTopRvItemLayoutV2Binding((RoundedFrameLayout) rootView, image,
          leftTopTag, tag, container, singleTag, cardTitle, count, reward, titleShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_card_title is missing, the message ends in id/tv_card_title, and count, reward
    // and the shadow are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
