/*
 * Gives typed access to an item_recycle_opera_new layout, whose root is a RoundedFrameLayout also
 * exposed as container. The layout has six children: a tag image, an opera image, a name
 * background layout, a scrolling name, a playing text and a reward text. inflate creates the views
 * from the layout and then calls bind. bind checks each child in a fixed order and builds the
 * binding through the private constructor only after all of them are found. If a child is absent,
 * bind reports that child's resource name through a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.ScrollTextView;

import tv.prisazo.cn.roundview.view.RoundedFrameLayout;

public final class ItemRecycleOperaNewBinding implements ViewBinding {
  @NonNull
  private final RoundedFrameLayout rootView;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTraditionalOpera;

  @NonNull
  public final LinearLayout linNameBg;

  @NonNull
  public final RoundedFrameLayout container;

  @NonNull
  public final ScrollTextView tvName;

  @NonNull
  public final TextView tvPlaying;

  @NonNull
  public final TextView tvReward;

  private ItemRecycleOperaNewBinding(@NonNull RoundedFrameLayout rootView,
      @NonNull ImageView ivTag, @NonNull ImageView ivTraditionalOpera,
      @NonNull LinearLayout linNameBg, @NonNull RoundedFrameLayout container,
      @NonNull ScrollTextView tvName, @NonNull TextView tvPlaying, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.ivTraditionalOpera = ivTraditionalOpera;
    this.linNameBg = linNameBg;
    this.container = container;
    this.tvName = tvName;
    this.tvPlaying = tvPlaying;
    this.tvReward = tvReward;
  }

  @Override
  @NonNull
  public RoundedFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleOperaNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleOperaNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root itself, while parent still supplies
    // layout parameters. When attachToParent is true, the addView call below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycle_opera_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleOperaNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from iv_tag through tv_reward, with id updated before each one. A break
    // therefore reports the earliest absent view. For example, if linNameBg and tv_reward are both
    // missing, the message names linNameBg.
    missingId: {
      id = R.id.iv_tag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.iv_traditional_opera;
      ImageView ivTraditionalOpera = ViewBindings.findChildViewById(rootView, id);
      if (ivTraditionalOpera == null) {
        break missingId;
      }

      id = R.id.linNameBg;
      LinearLayout linNameBg = ViewBindings.findChildViewById(rootView, id);
      if (linNameBg == null) {
        break missingId;
      }

      // The root itself serves as container, found without a lookup. The cast throws
      // ClassCastException if the root is not a RoundedFrameLayout, before tv_name is checked.
      RoundedFrameLayout container = (RoundedFrameLayout) rootView;

      id = R.id.tv_name;
      ScrollTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_playing;
      TextView tvPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaying == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      return new ItemRecycleOperaNewBinding((RoundedFrameLayout) rootView, ivTag, ivTraditionalOpera,
          linNameBg, container, tvName, tvPlaying, tvReward);
    }
    // getResourceName converts the failing id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
