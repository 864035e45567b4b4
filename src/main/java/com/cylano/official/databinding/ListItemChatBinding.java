/*
 * Binds the list_item_chat layout, a ConstraintLayout root with a MaterialCardView and two
 * TextViews, into typed fields. inflate creates the root detached, attaches it when asked, then
 * calls bind. bind looks up chat_event, chat_room_card and chat_room_options in that order and
 * throws, naming the first missing ID.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chatEvent;

  /**
   * Typed as MaterialCardView so card-specific setters need no cast.
   */
  @NonNull
  public final MaterialCardView chatRoomCard;

  @NonNull
  public final TextView chatRoomOptions;

  private ListItemChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chatEvent,
      @NonNull MaterialCardView chatRoomCard, @NonNull TextView chatRoomOptions) {
    this.rootView = rootView;
    this.chatEvent = chatEvent;
    this.chatRoomCard = chatRoomCard;
    this.chatRoomOptions = chatRoomOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root layout params from that parent
    // without adding it.
    View root = inflater.inflate(R.layout.list_item_chat, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChatBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id records the ID being checked. If chat_event exists but chat_room_card does not, the
    // message names chat_room_card.
    missingId: {
      id = R.id.chat_event;
      TextView chatEvent = ViewBindings.findChildViewById(rootView, id);
      if (chatEvent == null) {
        break missingId;
      }

      id = R.id.chat_room_card;
      MaterialCardView chatRoomCard = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomCard == null) {
        break missingId;
      }

      id = R.id.chat_room_options;
      TextView chatRoomOptions = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomOptions == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout runs only after all three lookups succeed.
      return new ListItemChatBinding((ConstraintLayout) rootView, chatEvent, chatRoomCard,
          chatRoomOptions);
    }
    // Resource name of the missing ID, used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
