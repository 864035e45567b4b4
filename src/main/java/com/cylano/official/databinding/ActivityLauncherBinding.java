/*
 * Wraps the launcher screen layout: a main logo image, a dimmer image, a horizontal guideline and
 * four sponsor images. The root ConstraintLayout is exposed twice, as getRoot and as the public
 * field root. inflate builds R.layout.activity_launcher and passes the tree to bind. bind checks
 * each child in declaration order and throws with the first missing resource name. An instance is
 * only created when every view resolved.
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

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arsenalLogoMain;

  @NonNull
  public final ImageView dimmer;

  @NonNull
  public final Guideline guidelineH85;

  /**
   * Refers to the same object as rootView, because bind fills it with the cast root rather than a
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView sponsor1;

  @NonNull
  public final ImageView sponsor2;

  @NonNull
  public final ImageView sponsor3;

  @NonNull
  public final ImageView sponsor4;

  /**
   * Holds eight views plus the root, all proven non-null by bind before this runs.
   */
  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arsenalLogoMain, @NonNull ImageView dimmer,
      @NonNull Guideline guidelineH85, @NonNull ConstraintLayout root,
      @NonNull ImageView sponsor1, @NonNull ImageView sponsor2, @NonNull ImageView sponsor3,
      @NonNull ImageView sponsor4) {
    this.rootView = rootView;
    this.arsenalLogoMain = arsenalLogoMain;
    this.dimmer = dimmer;
    this.guidelineH85 = guidelineH85;
    this.root = root;
    this.sponsor1 = sponsor1;
    this.sponsor2 = sponsor2;
    this.sponsor3 = sponsor3;
    this.sponsor4 = sponsor4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result equal to the layout root; the addView below handles attaching
    // when requested.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup skip straight to the error path with id left at the ID that
    // was not found.
    missingId: {
      id = R.id.arsenalLogoMain;
      ImageView arsenalLogoMain = ViewBindings.findChildViewById(rootView, id);
      if (arsenalLogoMain == null) {
        break missingId;
      }

      id = R.id.dimmer;
      ImageView dimmer = ViewBindings.findChildViewById(rootView, id);
      if (dimmer == null) {
        break missingId;
      }

      id = R.id.guidelineH85;
      // A Guideline is looked up like any other child, so the layout must declare it with this ID
      // or binding fails.
      Guideline guidelineH85 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineH85 == null) {
        break missingId;
      }

      // The root needs no lookup and no null check, since it is rootView itself; only the cast can
      // fail, and only if the root is not a ConstraintLayout.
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

      // The four sponsor images are checked one by one. If sponsor3 were missing, id would still
      // hold R.id.sponsor3 when the break runs.
      id = R.id.sponsor4;
      ImageView sponsor4 = ViewBindings.findChildViewById(rootView, id);
      if (sponsor4 == null) {
        break missingId;
      }

      return new ActivityLauncherBinding((ConstraintLayout) rootView, arsenalLogoMain, dimmer,
          guidelineH85, root, sponsor1, sponsor2, sponsor3, sponsor4);
    }
    // Converts the leftover ID to a readable "package:id/name" for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
