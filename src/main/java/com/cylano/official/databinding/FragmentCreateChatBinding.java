/*
 * Holds typed references to the views of the create-chat layout, so callers can use them without
 * repeated lookups. Both inflate overloads end in bind. bind resolves each required child by id,
 * in field order, and passes them all to the private constructor; the binding does not change
 * after that. bind stops at the first id it cannot find and throws a NullPointerException naming
 * it. getRoot returns the top-level ConstraintLayout that a fragment or dialog would display.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentCreateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MaterialCardView chatNameInputCard;

  @NonNull
  public final TextView create;

  @NonNull
  public final TextView createChatRoom;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final ConstraintLayout topViewgroup;

  private FragmentCreateChatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull MaterialCardView chatNameInputCard, @NonNull TextView create,
      @NonNull TextView createChatRoom, @NonNull Guideline guideline,
      @NonNull EditText nameEditText, @NonNull TextView roomName,
      @NonNull ConstraintLayout topViewgroup) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.chatNameInputCard = chatNameInputCard;
    this.create = create;
    this.createChatRoom = createChatRoom;
    this.guideline = guideline;
    this.nameEditText = nameEditText;
    this.roomName = roomName;
    this.topViewgroup = topViewgroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; addView does
    // the attaching, and bind runs on the same root either way. A true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_create_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup. When a view is missing, the break leaves id holding
    // that view's id for the error message below, and only the first missing view is reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.chat_name_input_card;
      MaterialCardView chatNameInputCard = ViewBindings.findChildViewById(rootView, id);
      if (chatNameInputCard == null) {
        break missingId;
      }

      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.create_chat_room;
      TextView createChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (createChatRoom == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name_edit_text;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.room_name;
      TextView roomName = ViewBindings.findChildViewById(rootView, id);
      if (roomName == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for among its children. A root that is not
      // a ConstraintLayout throws ClassCastException here.
      ConstraintLayout topViewgroup = (ConstraintLayout) rootView;

      return new FragmentCreateChatBinding((ConstraintLayout) rootView, cancel, chatNameInputCard,
          create, createChatRoom, guideline, nameEditText, roomName, topViewgroup);
    }
    // getResourceName gives the full package:type/entry name, so a missing cancel view produces a
    // message ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
