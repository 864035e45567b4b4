/*
 * Keeps typed references to the views of the fragment_chat_message layout, so callers do not have
 * to look up ids again and again. Callers get an instance from inflate, which builds the layout
 * and passes it on, or from bind, which works on a view tree that already exists. Both paths end
 * in bind, which is the only code that calls the private constructor. bind looks up each required
 * child by id in a fixed order and stops at the first one it cannot find, so every field of a
 * returned binding is non-null. The binding stores references only and shares the view objects
 * with whatever owns the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentChatMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it holds the same object as topViewgroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundMessageInput;

  @NonNull
  public final View backgroundTop;

  @NonNull
  public final ImageView cancelReply;

  @NonNull
  public final EditText chatEditText;

  @NonNull
  public final MaterialCardView chatEditTextCard;

  @NonNull
  public final TextView chatGroupName;

  @NonNull
  public final ImageView chatParticipantsIcon;

  @NonNull
  public final TextView chatReplyText;

  @NonNull
  public final MaterialCardView chatReplyTextCard;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView messages;

  @NonNull
  public final View quoteBar;

  @NonNull
  public final ImageView sendIcon;

  /**
   * Public handle on the root layout: bind fills it by casting the root itself rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout topViewgroup;

  /**
   * Private, so every instance passes through bind, which has already rejected any missing view
   * before this runs.
   */
  private FragmentChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundMessageInput, @NonNull View backgroundTop,
      @NonNull ImageView cancelReply, @NonNull EditText chatEditText,
      @NonNull MaterialCardView chatEditTextCard, @NonNull TextView chatGroupName,
      @NonNull ImageView chatParticipantsIcon, @NonNull TextView chatReplyText,
      @NonNull MaterialCardView chatReplyTextCard, @NonNull ImageView clearIcon,
      @NonNull ImageView closeButton, @NonNull RecyclerView messages, @NonNull View quoteBar,
      @NonNull ImageView sendIcon, @NonNull ConstraintLayout topViewgroup) {
    this.rootView = rootView;
    this.backgroundMessageInput = backgroundMessageInput;
    this.backgroundTop = backgroundTop;
    this.cancelReply = cancelReply;
    this.chatEditText = chatEditText;
    this.chatEditTextCard = chatEditTextCard;
    this.chatGroupName = chatGroupName;
    this.chatParticipantsIcon = chatParticipantsIcon;
    this.chatReplyText = chatReplyText;
    this.chatReplyTextCard = chatReplyTextCard;
    this.clearIcon = clearIcon;
    this.closeButton = closeButton;
    this.messages = messages;
    this.quoteBar = quoteBar;
    this.sendIcon = sendIcon;
    this.topViewgroup = topViewgroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even though attaching is done below, so the inflater can build layout
    // params for the root from it; with attachToRoot true the inflater would return the parent
    // instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.fragment_chat_message, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out of this block leaves id naming the first view
    // that was not found; for example, if cancel_reply is absent, the lookups stop there and id
    // stays R.id.cancel_reply.
    missingId: {
      id = R.id.background_message_input;
      View backgroundMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMessageInput == null) {
        break missingId;
      }

      id = R.id.background_top;
      View backgroundTop = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTop == null) {
        break missingId;
      }

      id = R.id.cancel_reply;
      ImageView cancelReply = ViewBindings.findChildViewById(rootView, id);
      if (cancelReply == null) {
        break missingId;
      }

      id = R.id.chat_edit_text;
      EditText chatEditText = ViewBindings.findChildViewById(rootView, id);
      if (chatEditText == null) {
        break missingId;
      }

      id = R.id.chat_edit_text_card;
      MaterialCardView chatEditTextCard = ViewBindings.findChildViewById(rootView, id);
      if (chatEditTextCard == null) {
        break missingId;
      }

      id = R.id.chat_group_name;
      TextView chatGroupName = ViewBindings.findChildViewById(rootView, id);
      if (chatGroupName == null) {
        break missingId;
      }

      id = R.id.chatParticipantsIcon;
      ImageView chatParticipantsIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatParticipantsIcon == null) {
        break missingId;
      }

      id = R.id.chat_reply_text;
      TextView chatReplyText = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyText == null) {
        break missingId;
      }

      id = R.id.chat_reply_text_card;
      MaterialCardView chatReplyTextCard = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyTextCard == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messages;
      RecyclerView messages = ViewBindings.findChildViewById(rootView, id);
      if (messages == null) {
        break missingId;
      }

      id = R.id.quote_bar;
      View quoteBar = ViewBindings.findChildViewById(rootView, id);
      if (quoteBar == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast instead; a root that
      // is not a ConstraintLayout fails with ClassCastException rather than the missing-view
      // error.
      ConstraintLayout topViewgroup = (ConstraintLayout) rootView;

      return new FragmentChatMessageBinding((ConstraintLayout) rootView, backgroundMessageInput,
          backgroundTop, cancelReply, chatEditText, chatEditTextCard, chatGroupName,
          chatParticipantsIcon, chatReplyText, chatReplyTextCard, clearIcon, closeButton, messages,
          quoteBar, sendIcon, topViewgroup);
    }
    // getResourceName turns the numeric id into a readable name of the form
    // package:id/cancel_reply for the message; the error surfaces as a NullPointerException, so
    // that is the type to catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
