/*
 * Gives typed access to the view_default_button_round_grey layout: emoji and label TextViews, an
 * icon ImageView, and the ConstraintLayout root, which is also exposed as mainLayout. inflate
 * creates the view hierarchy and passes its root to bind, which resolves each child once and
 * stores it in a final field. If a child is absent, bind throws with the resource name of the
 * first one missing.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ViewDefaultButtonRoundGreyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * The root itself, identical to the value getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ViewDefaultButtonRoundGreyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emoji, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull ConstraintLayout mainLayout) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.icon = icon;
    this.label = label;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultButtonRoundGreyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultButtonRoundGreyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false even when a parent is given; the parent only supplies layout params.
    // The addView call attaches afterwards and requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_default_button_round_grey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultButtonRoundGreyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches run as emoji, icon, label, and the first null breaks out with id naming that view.
    // Lookups after the missing one do not run.
    missingId: {
      id = R.id.emoji;
      TextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // mainLayout is the cast root, not a found child. A root of any other type throws
      // ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ViewDefaultButtonRoundGreyBinding((ConstraintLayout) rootView, emoji, icon, label,
          mainLayout);
    }
    // For example, if icon is absent, id stays R.id.icon, the label lookup never runs, and the
    // message names the icon resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
