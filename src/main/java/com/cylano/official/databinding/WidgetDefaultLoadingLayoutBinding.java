/*
 * Wraps the widget_default_loading_layout layout, whose root is a FrameLayout. It exposes no child
 * views. inflate optionally attaches the inflated root and then hands it to bind, which checks it
 * for null and casts it.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylano.official.R;

public final class WidgetDefaultLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private WidgetDefaultLoadingLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDefaultLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDefaultLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attaching, so a true attachToParent adds the root exactly once. In that case
    // parent must not be null.
    View root = inflater.inflate(R.layout.widget_default_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDefaultLoadingLayoutBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so this check turns a null argument into an immediate
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, but any root that is not a FrameLayout throws ClassCastException
    // here.
    return new WidgetDefaultLoadingLayoutBinding((FrameLayout) rootView);
  }
}
