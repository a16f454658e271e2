/*
 * Holds references into the read-report recommendation card. inflate builds
 * item_read_report_recommend_layout and hands it to bind. bind resolves six child views (the
 * rounded image, two tag images and three text labels) and keeps the RoundedFrameLayout root both
 * as root and as container. Each lookup must succeed before the next runs, so any holder that is
 * returned has every field set, and a layout missing a view fails at bind time rather than later
 * at first use.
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

public final class ItemReadReportRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout root;

  /**
   * The card's main picture, held as the RoundImageView subclass so callers can reach its own
   * methods without a cast.
   */
  @NonNull
  public final RoundImageView image;

  @NonNull
  public final ImageView leftTopTag;

  @NonNull
  public final ImageView tag;

  /**
   * Same object as root. It is cast separately inside bind but refers to the identical view.
   */
  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final TextView singleTag;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView reward;

  private ItemReadReportRecommendLayoutBinding(@NonNull RoundedFrameLayout root,
      @NonNull RoundImageView image, @NonNull ImageView leftTopTag, @NonNull ImageView tag,
      @NonNull RoundedFrameLayout container, @NonNull TextView singleTag, @NonNull TextView count,
      @NonNull TextView reward) {
    this.root = root;
    this.image = image;
    this.leftTopTag = leftTopTag;
    this.tag = tag;
    this.container = container;
    this.singleTag = singleTag;
    this.count = count;
    this.reward = reward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReadReportRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadReportRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, which runs only for attachToParent true and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_report_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadReportRecommendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, after a break, it names the view that was
    // missing. The lookups search the views below the root, not the root itself.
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

      // This cast sits between lookups, so a wrong root type shows up as ClassCastException only
      // once the first three views have been found.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_1_5_single_tag;
      TextView singleTag = ViewBindings.findChildViewById(rootView, id);
      if (singleTag == null) {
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

      // The constructor receives the root twice, once for getRoot and once for the public
      // container field.
      return new ItemReadReportRecommendLayoutBinding((RoundedFrameLayout) rootView, image,
          leftTopTag, tag, container, singleTag, count, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A card without tv_count found, for instance, throws here with a name ending in id/tv_count,
    // and tv_reward is left unchecked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
