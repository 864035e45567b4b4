/*
 * Wraps the title-row layout, which has a ConstraintLayout root and three TextViews, in one object
 * that holds direct references to them. Both inflate overloads end in bind. bind looks up each
 * child by resource id in a fixed order and stops at the first one that is absent, throwing with
 * that id's resource name; otherwise it casts the root and builds the binding. The fields are
 * final, so a binding stays tied to the views found when bind ran.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutPpvTitleViewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveLabel;

  @NonNull
  public final TextView matchLocation;

  @NonNull
  public final TextView matchProgress;

  private LayoutPpvTitleViewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveLabel, @NonNull TextView matchLocation,
      @NonNull TextView matchProgress) {
    this.rootView = rootView;
    this.liveLabel = liveLabel;
    this.matchLocation = matchLocation;
    this.matchProgress = matchProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPpvTitleViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPpvTitleViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so a given parent only supplies layout params
    // and the returned view is the layout's own root, which bind needs to cast.
    View root = inflater.inflate(R.layout.layout_ppv_title_views, parent, false);
    if (attachToParent) {
      // Attaching happens by hand here, so attachToParent true requires a non-null parent; a null
      // parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPpvTitleViewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.live_label;
      TextView liveLabel = ViewBindings.findChildViewById(rootView, id);
      if (liveLabel == null) {
        break missingId;
      }

      id = R.id.match_location;
      TextView matchLocation = ViewBindings.findChildViewById(rootView, id);
      if (matchLocation == null) {
        break missingId;
      }

      id = R.id.match_progress;
      TextView matchProgress = ViewBindings.findChildViewById(rootView, id);
      if (matchProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // with ClassCastException rather than the missing-view error.
      return new LayoutPpvTitleViewsBinding((ConstraintLayout) rootView, liveLabel, matchLocation,
          matchProgress);
    }
    // Reached only through a break, so id still holds the last id tried: a layout that has
    // live_label but lacks match_location reports match_location, and match_progress is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
