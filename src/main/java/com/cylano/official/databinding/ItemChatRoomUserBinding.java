/*
 * Holds typed references to the four child views of the chat-room user item layout, so callers
 * look them up once. A binding is built either through an inflate overload, which ends in bind, or
 * by passing an already-inflated root straight to bind. bind needs every listed view to exist and
 * the root to be a ConstraintLayout, or no instance is created.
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

public final class ItemChatRoomUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final TextView initialsFallback;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView userName;

  private ItemChatRoomUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardIcon, @NonNull TextView initialsFallback,
      @NonNull ImageView profilePicture, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.initialsFallback = initialsFallback;
    this.profilePicture = profilePicture;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets a non-null parent supply layout parameters and keeps
    // the returned view the item root rather than the parent, which bind needs; attachToParent
    // true therefore requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_chat_room_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.card_icon;
      MaterialCardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.initials_fallback;
      TextView initialsFallback = ViewBindings.findChildViewById(rootView, id);
      if (initialsFallback == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ItemChatRoomUserBinding((ConstraintLayout) rootView, cardIcon, initialsFallback,
          profilePicture, userName);
    }
    // Reached only through a break, with id holding the first lookup that returned null; for
    // example, if three views are found and user_name is absent, the message names user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
