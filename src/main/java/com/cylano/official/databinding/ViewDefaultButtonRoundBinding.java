/*
 * Binds the view_default_button_round layout to an emoji TextView, an icon ImageView, a label
 * TextView, and the ConstraintLayout root. The inflate overloads inflate the layout and call bind,
 * which finds the three children once, reuses the root as mainLayout, and returns an immutable
 * holder. A missing child makes bind throw instead of returning a partial holder.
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

public final class ViewDefaultButtonRoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Holds the root view itself, so it is the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ViewDefaultButtonRoundBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewDefaultButtonRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultButtonRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false during inflation. addView
    // below does any attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_default_button_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultButtonRoundBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is emoji, icon, label. Setting id before each lookup means a break leaves id on
    // the view that was not found, and the remaining lookups are skipped.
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

      // The root doubles as mainLayout without a search. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ViewDefaultButtonRoundBinding((ConstraintLayout) rootView, emoji, icon, label,
          mainLayout);
    }
    // For example, if label is missing after emoji and icon were found, id is R.id.label and its
    // full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
