/*
 * Binds a profile option card whose MaterialCardView root is also exposed as card, plus an icon, a
 * label and a second text named maintenaceLabel. bind casts the root first, then looks up three
 * children by id, so getRoot and card return the same object. Both inflate overloads inflate the
 * layout and delegate to bind.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemUserProfileOptionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Alias of rootView, holding the same instance with a field name of its own.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView maintenaceLabel;

  private ItemUserProfileOptionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView maintenaceLabel) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.label = label;
    this.maintenaceLabel = maintenaceLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the card root that bind casts. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_profile_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileOptionBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // This cast runs before id is first assigned and never breaks out, so the error path cannot
      // read an unset id. A root that is not a MaterialCardView throws ClassCastException before
      // any lookup.
      MaterialCardView card = (MaterialCardView) rootView;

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

      // The resource name is maintenace_label, and a missing-view error shows exactly that
      // spelling.
      id = R.id.maintenace_label;
      TextView maintenaceLabel = ViewBindings.findChildViewById(rootView, id);
      if (maintenaceLabel == null) {
        break missingId;
      }

      return new ItemUserProfileOptionBinding((MaterialCardView) rootView, card, icon, label,
          maintenaceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
