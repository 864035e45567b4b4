/*
 * Binds the key-moments section layout: a header TextView, a divider typed as a plain View, and a
 * LinearLayout container under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and pass it to bind. bind looks up the three children in order and throws on the first absent
 * id; otherwise it returns a holder of final fields. matchEventsContainer is typed as
 * LinearLayout, so callers get that API without casting.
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

public final class LayoutPpvKeyMomentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView keyMomentsHeader;

  /**
   * Typed as plain View, so any view class with this id satisfies the lookup. Only its presence is
   * checked.
   */
  @NonNull
  public final View keyMomentsRedDivider;

  @NonNull
  public final LinearLayout matchEventsContainer;

  private LayoutPpvKeyMomentsBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutPpvKeyMomentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPpvKeyMomentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params. When attachToParent is true, addView is called
    // on parent, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_ppv_key_moments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPpvKeyMomentsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Order is keyMomentsHeader, keyMomentsRedDivider, matchEventsContainer. With the divider
    // missing, id is R.id.keyMomentsRedDivider when the block breaks, and the container is never
    // looked up.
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
      LinearLayout matchEventsContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchEventsContainer == null) {
        break missingId;
      }

      // The root is cast only after all three children are found and is exposed only through
      // getRoot. A root that is not a ConstraintLayout throws ClassCastException here.
      return new LayoutPpvKeyMomentsBinding((ConstraintLayout) rootView, keyMomentsHeader,
          keyMomentsRedDivider, matchEventsContainer);
    }
    // Example: a layout that lacks matchEventsContainer yields a NullPointerException whose
    // message ends with that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
