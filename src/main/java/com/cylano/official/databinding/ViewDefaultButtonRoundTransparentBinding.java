/*
 * Binds the view_default_button_round_transparent layout: emoji and label TextViews, an icon
 * ImageView, and the ConstraintLayout root, which is kept both as rootView and as mainLayout. The
 * inflate overloads inflate the layout and hand the root to bind, which resolves the three
 * children once and builds an immutable holder. If any child is missing, no holder is built and
 * bind throws with that child's resource name.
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

public final class ViewDefaultButtonRoundTransparentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Points to the root view itself, the same object that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ViewDefaultButtonRoundTransparentBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewDefaultButtonRoundTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflation creates no container layout params and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultButtonRoundTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params because attach is false here. Attachment
    // happens through addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_default_button_round_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultButtonRoundTransparentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are sought in the order emoji, icon, label. A null result breaks out with id still
    // on that view, so later lookups never run.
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

      // The root is reused as mainLayout with no lookup. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ViewDefaultButtonRoundTransparentBinding((ConstraintLayout) rootView, emoji, icon,
          label, mainLayout);
    }
    // For example, if emoji is found but icon is not, id is R.id.icon, and getResourceName turns
    // it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
