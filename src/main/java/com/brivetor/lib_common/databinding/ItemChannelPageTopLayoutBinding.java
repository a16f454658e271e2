/*
 * Holds typed references to the views of the item_channel_page_top_layout layout: a frame layout
 * and two recycler views under a RelativeLayout root. The inflate overloads create the tree and
 * delegate to bind, which can also wrap an existing view. bind resolves the three children by id
 * in order and throws on the first one missing.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;
import com.brivetor.lib_common.view.MyRecyclerView;

public final class ItemChannelPageTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final RecyclerView topChannelRvOne;

  /**
   * Bound from id item_top_channel_rv_two, whose word order differs from item_channel_top_rv_one
   * used for topChannelRvOne. Both ids must match the layout exactly, or bind throws.
   */
  @NonNull
  public final MyRecyclerView topChannelRvTwo;

  private ItemChannelPageTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flOne, @NonNull RecyclerView topChannelRvOne,
      @NonNull MyRecyclerView topChannelRvTwo) {
    this.rootView = rootView;
    this.flOne = flOne;
    this.topChannelRvOne = topChannelRvOne;
    this.topChannelRvTwo = topChannelRvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChannelPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChannelPageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. It is attached via addView when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_channel_page_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChannelPageTopLayoutBinding bind(@NonNull View rootView) {
    // When a lookup fails, id still holds the id of the missing view.
    int id;
    missingId: {
      id = R.id.fl_one;
      FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.item_channel_top_rv_one;
      RecyclerView topChannelRvOne = ViewBindings.findChildViewById(rootView, id);
      if (topChannelRvOne == null) {
        break missingId;
      }

      id = R.id.item_top_channel_rv_two;
      MyRecyclerView topChannelRvTwo = ViewBindings.findChildViewById(rootView, id);
      if (topChannelRvTwo == null) {
        break missingId;
      }

      return new ItemChannelPageTopLayoutBinding((RelativeLayout) rootView, flOne, topChannelRvOne,
          topChannelRvTwo);
    }
    // Names the first absent id in the order fl_one, item_channel_top_rv_one,
    // item_top_channel_rv_two. The root is cast to RelativeLayout only once all three are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
