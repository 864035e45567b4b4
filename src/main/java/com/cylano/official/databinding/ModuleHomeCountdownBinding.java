/*
 * Binds the countdown module card, whose root is a MaterialCardView holding a plain top bar view
 * and an included countdown timer layout. inflate loads R.layout.module_home_countdown detached,
 * attaches it on request, and calls bind. bind finds both children and binds the included timer
 * through ViewCountdownTimerBinding.bind. The result holds that nested binding instead of exposing
 * the include's root view.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ModuleHomeCountdownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View topBar;

  @NonNull
  public final ViewCountdownTimerBinding viewCountdownTimer;

  private ModuleHomeCountdownBinding(@NonNull MaterialCardView rootView, @NonNull View topBar,
      @NonNull ViewCountdownTimerBinding viewCountdownTimer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.viewCountdownTimer = viewCountdownTimer;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.module_home_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeCountdownBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.view_countdown_timer;
      // Typed as plain View because the include's root is handed straight to the nested binding
      // rather than stored.
      View viewCountdownTimer = ViewBindings.findChildViewById(rootView, id);
      if (viewCountdownTimer == null) {
        break missingId;
      }
      // Any exception from ViewCountdownTimerBinding.bind propagates straight out. It bypasses the
      // missing-ID path below, which only covers topBar and view_countdown_timer.
      ViewCountdownTimerBinding binding_viewCountdownTimer = ViewCountdownTimerBinding.bind(viewCountdownTimer);

      return new ModuleHomeCountdownBinding((MaterialCardView) rootView, topBar,
          binding_viewCountdownTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
