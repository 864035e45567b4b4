/*
 * Gives typed access to the views of the fragment_chat_rooms layout. inflate creates the tree from
 * that layout, optionally adds it to a parent, and passes it to bind. bind also accepts a tree
 * built elsewhere. bind checks each required child by id in a set order and throws on the first
 * one missing, so a returned binding never holds a null view. The binding owns nothing: it points
 * into the view tree it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentChatRoomsBinding implements ViewBinding {
  /**
   * Root view given to bind; getRoot returns it, and topViewgroup refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView addNewRoomButton;

  @NonNull
  public final View anchorView;

  @NonNull
  public final ImageView backgroundImg;

  @NonNull
  public final RecyclerView chatGroups;

  @NonNull
  public final MaterialCardView chatGroupsBg;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView emptyChatPlaceHolderImg;

  @NonNull
  public final TextView emptyChatPlaceHolderText;

  @NonNull
  public final ImageView inviteIcon;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final TextView topTitle;

  /**
   * Same object as rootView, exposed publicly because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout topViewgroup;

  /**
   * Reached only from bind, after every argument has been found to be non-null.
   */
  private FragmentChatRoomsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView addNewRoomButton, @NonNull View anchorView,
      @NonNull ImageView backgroundImg, @NonNull RecyclerView chatGroups,
      @NonNull MaterialCardView chatGroupsBg, @NonNull ImageView closeButton,
      @NonNull ImageView emptyChatPlaceHolderImg, @NonNull TextView emptyChatPlaceHolderText,
      @NonNull ImageView inviteIcon, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull TextView topTitle, @NonNull ConstraintLayout topViewgroup) {
    this.rootView = rootView;
    this.addNewRoomButton = addNewRoomButton;
    this.anchorView = anchorView;
    this.backgroundImg = backgroundImg;
    this.chatGroups = chatGroups;
    this.chatGroupsBg = chatGroupsBg;
    this.closeButton = closeButton;
    this.emptyChatPlaceHolderImg = emptyChatPlaceHolderImg;
    this.emptyChatPlaceHolderText = emptyChatPlaceHolderText;
    this.inviteIcon = inviteIcon;
    this.loadingSpinner = loadingSpinner;
    this.topTitle = topTitle;
    this.topViewgroup = topViewgroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag: the root is created without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still supplied so the root's layout params can be built from it; attaching
    // separately keeps the return value the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_chat_rooms, parent, false);
    // Requires parent to be non-null whenever the flag is true, since addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so at the break id names the missing view; if
    // chat_groups is absent, the later ids such as chat_groups_bg are never tried and the error
    // reports chat_groups.
    missingId: {
      id = R.id.add_new_room_button;
      MaterialCardView addNewRoomButton = ViewBindings.findChildViewById(rootView, id);
      if (addNewRoomButton == null) {
        break missingId;
      }

      id = R.id.anchorView;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.background_img;
      ImageView backgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImg == null) {
        break missingId;
      }

      id = R.id.chat_groups;
      RecyclerView chatGroups = ViewBindings.findChildViewById(rootView, id);
      if (chatGroups == null) {
        break missingId;
      }

      id = R.id.chat_groups_bg;
      MaterialCardView chatGroupsBg = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupsBg == null) {
        break missingId;
      }

      // Note the id here is R.id.closeButton, not the close_button id used by the chat-message
      // layout.
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.empty_chat_place_holder_img;
      ImageView emptyChatPlaceHolderImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatPlaceHolderImg == null) {
        break missingId;
      }

      id = R.id.empty_chat_place_holder_text;
      TextView emptyChatPlaceHolderText = ViewBindings.findChildViewById(rootView, id);
      if (emptyChatPlaceHolderText == null) {
        break missingId;
      }

      id = R.id.invite_icon;
      ImageView inviteIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteIcon == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The root is not one of its own children, so it is cast from rootView rather than looked
      // up; a root of another type throws ClassCastException here.
      ConstraintLayout topViewgroup = (ConstraintLayout) rootView;

      return new FragmentChatRoomsBinding((ConstraintLayout) rootView, addNewRoomButton, anchorView,
          backgroundImg, chatGroups, chatGroupsBg, closeButton, emptyChatPlaceHolderImg,
          emptyChatPlaceHolderText, inviteIcon, loadingSpinner, topTitle, topViewgroup);
    }
    // Converts the stored id to a name such as package:id/chat_groups for the exception text,
    // thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
