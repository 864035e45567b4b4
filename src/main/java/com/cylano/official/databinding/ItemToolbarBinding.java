/*
 * Binds a toolbar item made of an avatar card, an initials text, a profile image, an icon image
 * and a ConstraintLayout root. The root is exposed a second time as menuContainer. bind looks up
 * four children by id and reuses the root for menuContainer without any lookup, so getRoot and
 * menuContainer return the same object. Both inflate overloads inflate the layout and pass its
 * root to bind.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView avatarCard;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView initialsText;

  /**
   * The same ConstraintLayout instance as rootView, so listeners or layout changes set through
   * either reference act on one view.
   */
  @NonNull
  public final ConstraintLayout menuContainer;

  @NonNull
  public final ImageView profileIcon;

  private ItemToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView avatarCard, @NonNull ImageView icon,
      @NonNull TextView initialsText, @NonNull ConstraintLayout menuContainer,
      @NonNull ImageView profileIcon) {
    this.rootView = rootView;
    this.avatarCard = avatarCard;
    this.icon = icon;
    this.initialsText = initialsText;
    this.menuContainer = menuContainer;
    this.profileIcon = profileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind casts. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemToolbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run in the order avatar_card, icon, initials_text, then profile_icon after the root
    // reuse. The first absent one is named in the error.
    missingId: {
      // The resource id is snake case, so an error names avatar_card while the field is
      // avatarCard.
      id = R.id.avatar_card;
      MaterialCardView avatarCard = ViewBindings.findChildViewById(rootView, id);
      if (avatarCard == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.initials_text;
      TextView initialsText = ViewBindings.findChildViewById(rootView, id);
      if (initialsText == null) {
        break missingId;
      }

      // No lookup happens here because the root itself fills this role. id still holds
      // R.id.initials_text, but the cast cannot break out, and a root of another type throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout menuContainer = (ConstraintLayout) rootView;

      id = R.id.profile_icon;
      ImageView profileIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileIcon == null) {
        break missingId;
      }

      return new ItemToolbarBinding((ConstraintLayout) rootView, avatarCard, icon, initialsText,
          menuContainer, profileIcon);
    }
    // The name comes from whichever id was assigned last before the break, for example
    // com.cylano.official:id/profile_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
