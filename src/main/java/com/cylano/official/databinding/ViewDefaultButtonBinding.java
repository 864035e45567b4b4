/*
 * Binds the view_default_button layout to typed fields: an emoji TextView, an icon ImageView, a
 * Barrier, a label TextView, and the ConstraintLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds the four children in order, reuses the root as
 * layout, and builds an immutable holder, throwing with the first missing child's resource name if
 * a child is absent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ViewDefaultButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emoji;

  @NonNull
  public final ImageView icon;

  /**
   * A ConstraintLayout Barrier is a child view like the others, so it is required and looked up by
   * ID like them.
   */
  @NonNull
  public final Barrier iconBarrier;

  @NonNull
  public final TextView label;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layout;

  private ViewDefaultButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emoji,
      @NonNull ImageView icon, @NonNull Barrier iconBarrier, @NonNull TextView label,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.icon = icon;
    this.iconBarrier = iconBarrier;
    this.label = label;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDefaultButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are built and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDefaultButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params during inflation. When attachToParent is
    // true, addView then attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_default_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDefaultButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go emoji, icon, iconBarrier, label, and the first null exits with id naming it.
    // Nothing later is searched.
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

      id = R.id.iconBarrier;
      Barrier iconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (iconBarrier == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // Not looked up: the root itself serves as layout. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ViewDefaultButtonBinding((ConstraintLayout) rootView, emoji, icon, iconBarrier,
          label, layout);
    }
    // For example, if emoji and icon are found but iconBarrier is missing, id is R.id.iconBarrier
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
