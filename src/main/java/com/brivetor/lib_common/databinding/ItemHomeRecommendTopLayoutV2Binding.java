/*
 * Binds the item_home_recommend_top_layout_v2 layout: a RelativeLayout root holding three
 * FrameLayouts, two plain views and six included sub-layouts, each wrapped in its own
 * ItemRecommendTopRvItemLayoutV2Binding. inflate inflates the layout and then calls bind. bind
 * finds each child by id in a fixed order, binds each included view through the nested class's
 * bind, and throws on the first id not found. Callers reach the inner views of a tile through
 * nested binding fields such as one or seven rather than through this class.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivetor.lib_common.R;

public final class ItemHomeRecommendTopLayoutV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * eight and five are kept as plain View, so bind does no type check on them beyond the lookup.
   */
  @NonNull
  public final View eight;

  @NonNull
  public final View five;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final FrameLayout flTwo;

  /**
   * The six nested bindings (four, one, seven, six, three and two) each wrap the view found under
   * the same id; their own children are resolved by that class's bind, not here.
   */
  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding four;

  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding one;

  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding seven;

  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding six;

  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding three;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final ItemRecommendTopRvItemLayoutV2Binding two;

  private ItemHomeRecommendTopLayoutV2Binding(@NonNull RelativeLayout rootView,
      @NonNull View eight, @NonNull View five, @NonNull FrameLayout flOne,
      @NonNull FrameLayout flThree, @NonNull FrameLayout flTwo,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding four,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding one,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding seven,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding six,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding three, @NonNull RelativeLayout rootContainer,
      @NonNull ItemRecommendTopRvItemLayoutV2Binding two) {
    this.rootView = rootView;
    this.eight = eight;
    this.five = five;
    this.flOne = flOne;
    this.flThree = flThree;
    this.flTwo = flTwo;
    this.four = four;
    this.one = one;
    this.seven = seven;
    this.six = six;
    this.three = three;
    this.rootContainer = rootContainer;
    this.two = two;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeRecommendTopLayoutV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeRecommendTopLayoutV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root that bind casts; attachToParent
    // true relies on parent being non-null for addView below.
    View root = inflater.inflate(R.layout.item_home_recommend_top_layout_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeRecommendTopLayoutV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Lookup order is eight, five, the three FrameLayouts, then the six included views, so the
    // first absent id in that order is the one reported; for example, with both fl_two and two
    // missing, id stops at R.id.fl_two.
    missingId: {
      id = R.id.eight;
      View eight = ViewBindings.findChildViewById(rootView, id);
      if (eight == null) {
        break missingId;
      }

      id = R.id.five;
      View five = ViewBindings.findChildViewById(rootView, id);
      if (five == null) {
        break missingId;
      }

      id = R.id.fl_one;
      FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.fl_three;
      FrameLayout flThree = ViewBindings.findChildViewById(rootView, id);
      if (flThree == null) {
        break missingId;
      }

      id = R.id.fl_two;
      FrameLayout flTwo = ViewBindings.findChildViewById(rootView, id);
      if (flTwo == null) {
        break missingId;
      }

      id = R.id.four;
      View four = ViewBindings.findChildViewById(rootView, id);
      if (four == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found; any exception it throws leaves this
      // method at once, before the remaining ids are checked.
      ItemRecommendTopRvItemLayoutV2Binding binding_four = ItemRecommendTopRvItemLayoutV2Binding.bind(four);

      id = R.id.one;
      View one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }
      ItemRecommendTopRvItemLayoutV2Binding binding_one = ItemRecommendTopRvItemLayoutV2Binding.bind(one);

      id = R.id.seven;
      View seven = ViewBindings.findChildViewById(rootView, id);
      if (seven == null) {
        break missingId;
      }
      ItemRecommendTopRvItemLayoutV2Binding binding_seven = ItemRecommendTopRvItemLayoutV2Binding.bind(seven);

      id = R.id.six;
      View six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }
      ItemRecommendTopRvItemLayoutV2Binding binding_six = ItemRecommendTopRvItemLayoutV2Binding.bind(six);

      id = R.id.three;
      View three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }
      ItemRecommendTopRvItemLayoutV2Binding binding_three = ItemRecommendTopRvItemLayoutV2Binding.bind(three);

      // The root is cast only after four nested binds have run; a root of another type throws
      // ClassCastException at this point.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.two;
      View two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }
      ItemRecommendTopRvItemLayoutV2Binding binding_two = ItemRecommendTopRvItemLayoutV2Binding.bind(two);

      return new ItemHomeRecommendTopLayoutV2Binding((RelativeLayout) rootView, eight, five, flOne,
          flThree, flTwo, binding_four, binding_one, binding_seven, binding_six, binding_three,
          rootContainer, binding_two);
    }
    // id holds whichever lookup came back null; getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
