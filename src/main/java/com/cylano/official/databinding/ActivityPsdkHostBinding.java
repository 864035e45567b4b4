/*
 * Binds the activity_psdk_host layout, whose root is itself a FrameLayout, so getRoot and the
 * presenceSDK field return the same view. Instances come from either inflate overload or from bind
 * on an existing view.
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

public final class ActivityPsdkHostBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout presenceSDK;

  private ActivityPsdkHostBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout presenceSDK) {
    this.rootView = rootView;
    this.presenceSDK = presenceSDK;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPsdkHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPsdkHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_psdk_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPsdkHostBinding bind(@NonNull View rootView) {
    // Needed because the casts below accept null without error; without this check a null root
    // would yield a binding whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done here: the root itself is the bound view, and the cast throws
    // ClassCastException if it is not a FrameLayout.
    FrameLayout presenceSDK = (FrameLayout) rootView;

    return new ActivityPsdkHostBinding((FrameLayout) rootView, presenceSDK);
  }
}
