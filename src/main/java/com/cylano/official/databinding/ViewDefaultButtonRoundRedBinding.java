/*
 * Binds the view_default_button_round_red layout to typed references: an emoji TextView, an icon
 * ImageView, a label TextView, and the ConstraintLayout root, which is also stored as mainLayout.
 * Both inflate overloads end in bind. bind looks up each child once under the root and returns an
 * immutable holder, or throws naming the first required child it cannot find.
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

public final class ViewDefaultButtonRoundRedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Refers to the root view itself, so it is the same object as the one getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  private ViewDefaultButtonRoundRedBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewDefaultButtonRoundRedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultButtonRoundRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to during inflation. addView
    // does that afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_default_button_round_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultButtonRoundRedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups proceed emoji, icon, label. At the first null, the block exits with id holding that
    // view's ID, and the rest are not searched.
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

      // This field reuses the root instead of searching for it. A root that is not a
      // ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      return new ViewDefaultButtonRoundRedBinding((ConstraintLayout) rootView, emoji, icon, label,
          mainLayout);
    }
    // For example, a layout without the emoji view fails at the first lookup, so id is R.id.emoji
    // and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
