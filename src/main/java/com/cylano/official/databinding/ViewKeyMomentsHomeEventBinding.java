/*
 * Binds the home-team key-moment layout: an event icon, a minutes label, an avatar card, a profile
 * image and a surname label. inflate places the layout's views directly into the supplied parent
 * and binds with that parent as root, so the binding has no separate root view of its own. bind
 * looks up the five required ids in the order shown. The first missing one aborts with a
 * NullPointerException carrying its resource name, and nothing is returned.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewKeyMomentsHomeEventBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView eventImageView;

  @NonNull
  public final TextView minutesTextView;

  @NonNull
  public final MaterialCardView playerAvatar;

  @NonNull
  public final ImageView playerProfile;

  @NonNull
  public final TextView surnameTextView;

  private ViewKeyMomentsHomeEventBinding(@NonNull View rootView,
      @NonNull ImageView eventImageView, @NonNull TextView minutesTextView,
      @NonNull MaterialCardView playerAvatar, @NonNull ImageView playerProfile,
      @NonNull TextView surnameTextView) {
    this.rootView = rootView;
    this.eventImageView = eventImageView;
    this.minutesTextView = minutesTextView;
    this.playerAvatar = playerAvatar;
    this.playerProfile = playerProfile;
    this.surnameTextView = surnameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewKeyMomentsHomeEventBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit runtime guard: the @NonNull annotation is only a hint, and a null parent would
    // leave the inflated views with nowhere to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(int, ViewGroup) attaches to the given root, so parent's children now include the
    // layout's views and bind(parent) can find them.
    inflater.inflate(R.layout.view_key_moments_home_event, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKeyMomentsHomeEventBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.eventImageView;
      ImageView eventImageView = ViewBindings.findChildViewById(rootView, id);
      if (eventImageView == null) {
        break missingId;
      }

      id = R.id.minutesTextView;
      TextView minutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (minutesTextView == null) {
        break missingId;
      }

      id = R.id.player_avatar;
      // findChildViewById returns whatever type the caller expects, so a view with this id that is
      // not a MaterialCardView fails with ClassCastException on assignment, not with the
      // missing-view error.
      MaterialCardView playerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (playerAvatar == null) {
        break missingId;
      }

      id = R.id.player_profile;
      ImageView playerProfile = ViewBindings.findChildViewById(rootView, id);
      if (playerProfile == null) {
        break missingId;
      }

      id = R.id.surnameTextView;
      TextView surnameTextView = ViewBindings.findChildViewById(rootView, id);
      if (surnameTextView == null) {
        break missingId;
      }

      return new ViewKeyMomentsHomeEventBinding(rootView, eventImageView, minutesTextView,
          playerAvatar, playerProfile, surnameTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
