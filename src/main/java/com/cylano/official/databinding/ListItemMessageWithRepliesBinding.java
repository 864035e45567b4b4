/*
 * Gives typed access to the seven child views of the message-with-replies row: icon and message
 * cards, an initials fallback text, an options image, and the message, timestamp and user name
 * texts. Callers either inflate R.layout.list_item_message_with_replies through inflate, or pass
 * an existing root to bind. inflate always inflates detached and attaches afterwards only on
 * request. bind resolves every child by ID before constructing anything, so a holder only exists
 * with all seven fields non-null. Otherwise a NullPointerException names the first missing ID.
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

public final class ListItemMessageWithRepliesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final MaterialCardView cardMessage;

  @NonNull
  public final TextView initialsFallback;

  @NonNull
  public final ImageView messageOptions;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userName;

  private ListItemMessageWithRepliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardIcon, @NonNull MaterialCardView cardMessage,
      @NonNull TextView initialsFallback, @NonNull ImageView messageOptions,
      @NonNull TextView messageText, @NonNull TextView timeStamp, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardMessage = cardMessage;
    this.initialsFallback = initialsFallback;
    this.messageOptions = messageOptions;
    this.messageText = messageText;
    this.timeStamp = timeStamp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMessageWithRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMessageWithRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's layout params
    // without adding it. The addView below is the only attach step.
    View root = inflater.inflate(R.layout.list_item_message_with_replies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMessageWithRepliesBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labelled block replaces nested ifs: any null lookup breaks to the shared error path with
    // id still set to that lookup's ID. For example, a row without R.id.time_stamp fails after
    // five successful lookups and reports time_stamp.
    missingId: {
      id = R.id.card_icon;
      MaterialCardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_message;
      MaterialCardView cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.initials_fallback;
      TextView initialsFallback = ViewBindings.findChildViewById(rootView, id);
      if (initialsFallback == null) {
        break missingId;
      }

      id = R.id.message_options;
      ImageView messageOptions = ViewBindings.findChildViewById(rootView, id);
      if (messageOptions == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reaching this return means all seven lookups succeeded. The root must be a
      // ConstraintLayout or the cast throws.
      return new ListItemMessageWithRepliesBinding((ConstraintLayout) rootView, cardIcon,
          cardMessage, initialsFallback, messageOptions, messageText, timeStamp, userName);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
