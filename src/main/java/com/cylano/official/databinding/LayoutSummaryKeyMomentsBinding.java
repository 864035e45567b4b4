/*
 * Binds the key-moments summary section: a ConstraintLayout root holding a header TextView, a
 * divider View and a LinearLayout container. bind checks the three ids in order and throws with
 * the resource name of the first one that is absent. The inflate overloads give it a freshly
 * inflated, detached root and add that root to the parent only when asked. The LinearLayout is
 * handed back as a bare container; nothing here adds children to it.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutSummaryKeyMomentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyMomentsHeader;

  @NonNull
  public final View keyMomentsRedDivider;

  @NonNull
  public final LinearLayout matchEventsContainer;

  private LayoutSummaryKeyMomentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView keyMomentsHeader, @NonNull View keyMomentsRedDivider,
      @NonNull LinearLayout matchEventsContainer) {
    this.rootView = rootView;
    this.keyMomentsHeader = keyMomentsHeader;
    this.keyMomentsRedDivider = keyMomentsRedDivider;
    this.matchEventsContainer = matchEventsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSummaryKeyMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSummaryKeyMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false takes layout params from the parent without
    // attaching, which leaves addView below as the only place the root is attached.
    View root = inflater.inflate(R.layout.layout_summary_key_moments, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSummaryKeyMomentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.keyMomentsHeader;
      TextView keyMomentsHeader = ViewBindings.findChildViewById(rootView, id);
      if (keyMomentsHeader == null) {
        break missingId;
      }

      id = R.id.keyMomentsRedDivider;
      View keyMomentsRedDivider = ViewBindings.findChildViewById(rootView, id);
      if (keyMomentsRedDivider == null) {
        break missingId;
      }

      id = R.id.matchEventsContainer;
      // A view under this id that is not a LinearLayout throws ClassCastException on assignment
      // rather than reaching the missing-id path.
      LinearLayout matchEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchEventsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new LayoutSummaryKeyMomentsBinding((ConstraintLayout) rootView, keyMomentsHeader,
          keyMomentsRedDivider, matchEventsContainer);
    }
    // Example: if keyMomentsHeader is found but keyMomentsRedDivider is not, id was last set to
    // keyMomentsRedDivider and the message names it, and matchEventsContainer is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
