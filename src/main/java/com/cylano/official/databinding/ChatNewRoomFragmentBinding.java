/*
 * Binds the chat_new_room_fragment layout to typed fields for a title area, a name-entry card, a
 * switch, and two buttons. inflate creates the views and hands them to bind, which searches the
 * root's descendants for thirteen ids in a fixed order. bind stops at the first id not found and
 * throws a NullPointerException naming it. When all thirteen are present, the ConstraintLayout
 * root and the found views go to the private constructor, and the object then only hands out these
 * final references.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

public final class ChatNewRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the assignment in bind accepts a view of any class at this id.
   */
  @NonNull
  public final View backgroundTitle;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final EditText chatRoomNameEditText;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final View dividerTitle;

  /**
   * A Guideline draws nothing, but bind still requires it, so removing either guideline from the
   * layout makes bind fail.
   */
  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final MaterialCardView nameContainer;

  @NonNull
  public final TextView privateRoomText;

  /**
   * The switch's checked state lives in the widget; the binding stores no copy of it.
   */
  @NonNull
  public final MaterialSwitch privateRoomToggle;

  @NonNull
  public final ImageView retryIcon;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topIcon;

  /**
   * Reached only from bind, after all thirteen lookups have returned views.
   */
  private ChatNewRoomFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundTitle, @NonNull MaterialButton cancelButton,
      @NonNull EditText chatRoomNameEditText, @NonNull MaterialButton confirmButton,
      @NonNull View dividerTitle, @NonNull Guideline endGuideline,
      @NonNull MaterialCardView nameContainer, @NonNull TextView privateRoomText,
      @NonNull MaterialSwitch privateRoomToggle, @NonNull ImageView retryIcon,
      @NonNull Guideline startGuideline, @NonNull TextView title, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.backgroundTitle = backgroundTitle;
    this.cancelButton = cancelButton;
    this.chatRoomNameEditText = chatRoomNameEditText;
    this.confirmButton = confirmButton;
    this.dividerTitle = dividerTitle;
    this.endGuideline = endGuideline;
    this.nameContainer = nameContainer;
    this.privateRoomText = privateRoomText;
    this.privateRoomToggle = privateRoomToggle;
    this.retryIcon = retryIcon;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topIcon = topIcon;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatNewRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation and not by the inflater, because inflating with
   * attach set returns parent instead of the layout root that bind expects.
   */
  @NonNull
  public static ChatNewRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_new_room_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Typed fields such as the buttons, the EditText and the switch throw ClassCastException at
   * assignment if the layout puts a different view class at that id.
   */
  @NonNull
  public static ChatNewRoomFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.background_title;
      View backgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitle == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chat_room_name_edit_text;
      EditText chatRoomNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomNameEditText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.name_container;
      MaterialCardView nameContainer = ViewBindings.findChildViewById(rootView, id);
      if (nameContainer == null) {
        break missingId;
      }

      id = R.id.private_room_text;
      TextView privateRoomText = ViewBindings.findChildViewById(rootView, id);
      if (privateRoomText == null) {
        break missingId;
      }

      id = R.id.private_room_toggle;
      MaterialSwitch privateRoomToggle = ViewBindings.findChildViewById(rootView, id);
      if (privateRoomToggle == null) {
        break missingId;
      }

      id = R.id.retry_icon;
      ImageView retryIcon = ViewBindings.findChildViewById(rootView, id);
      if (retryIcon == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, and it
      // runs only after all child checks pass.
      return new ChatNewRoomFragmentBinding((ConstraintLayout) rootView, backgroundTitle,
          cancelButton, chatRoomNameEditText, confirmButton, dividerTitle, endGuideline,
          nameContainer, privateRoomText, privateRoomToggle, retryIcon, startGuideline, title,
          topIcon);
    }
    // Turns the id from the last attempted lookup into its resource name. For example, if
    // retry_icon is absent, the nine ids before it were found and the message names retry_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
