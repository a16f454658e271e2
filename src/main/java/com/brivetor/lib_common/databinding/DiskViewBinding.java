/*
 * Wraps the disk_view layout, whose root is itself an ImageSwitcher. inflate builds that layout
 * and passes it to bind, and bind can also take a view built elsewhere.
 */
package com.brivetor.lib_common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivetor.lib_common.R;

public final class DiskViewBinding implements ViewBinding {
  @NonNull
  private final ImageSwitcher rootView;

  /**
   * Same object as rootView, because the layout root is the switcher.
   */
  @NonNull
  public final ImageSwitcher switcher;

  private DiskViewBinding(@NonNull ImageSwitcher rootView, @NonNull ImageSwitcher switcher) {
    this.rootView = rootView;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ImageSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static DiskViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.disk_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiskViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageSwitcher fails this cast with ClassCastException.
    ImageSwitcher switcher = (ImageSwitcher) rootView;

    return new DiskViewBinding((ImageSwitcher) rootView, switcher);
  }
}
