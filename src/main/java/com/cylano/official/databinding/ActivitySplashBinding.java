/*
 * Wraps the splash layout without data binding: inflate builds activity_splash, and bind looks up
 * a logo image, a guideline and three sponsor images inside it and keeps them as final fields.
 * Every lookup is required, and the first view not found ends bind with a NullPointerException
 * naming its id.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arsenalLogoMain;

  @NonNull
  public final Guideline guidelineH85;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sponsor1;

  @NonNull
  public final ImageView sponsor2;

  @NonNull
  public final ImageView sponsor3;

  /**
   * Private, so instances come only from bind.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arsenalLogoMain, @NonNull Guideline guidelineH85,
      @NonNull ConstraintLayout root, @NonNull ImageView sponsor1, @NonNull ImageView sponsor2,
      @NonNull ImageView sponsor3) {
    this.rootView = rootView;
    this.arsenalLogoMain = arsenalLogoMain;
    this.guidelineH85 = guidelineH85;
    this.root = root;
    this.sponsor1 = sponsor1;
    this.sponsor2 = sponsor2;
    this.sponsor3 = sponsor3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // rootView and the public root field refer to the same ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so the returned view is
    // the inflated layout rather than the parent, while the parent's layout parameters are still
    // used to build it.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break the id left in place is that of
    // the first view not found, checked in the order logo, guideline, sponsor1, sponsor2,
    // sponsor3.
    missingId: {
      id = R.id.arsenalLogoMain;
      ImageView arsenalLogoMain = ViewBindings.findChildViewById(rootView, id);
      if (arsenalLogoMain == null) {
        break missingId;
      }

      id = R.id.guidelineH85;
      Guideline guidelineH85 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH85 == null) {
        break missingId;
      }

      // The root itself is exposed as a field; if rootView is not a ConstraintLayout this cast
      // throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sponsor1;
      ImageView sponsor1 = ViewBindings.findChildViewById(rootView, id);
      if (sponsor1 == null) {
        break missingId;
      }

      id = R.id.sponsor2;
      ImageView sponsor2 = ViewBindings.findChildViewById(rootView, id);
      if (sponsor2 == null) {
        break missingId;
      }

      id = R.id.sponsor3;
      ImageView sponsor3 = ViewBindings.findChildViewById(rootView, id);
      if (sponsor3 == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, arsenalLogoMain, guidelineH85,
          root, sponsor1, sponsor2, sponsor3);
    }
    // getResourceName yields the full package:type/entry name, so the message points at the exact
    // layout id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
