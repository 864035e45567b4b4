/*
 * Binds the item_chat_room layout, a ConstraintLayout root with thirteen required children: five
 * text views, four image views, two guidelines, a barrier and a plain separator view. Both inflate
 * overloads end in bind, which resolves the children by id in field order and throws a
 * NullPointerException naming the first one it cannot find. Every field is therefore non-null on
 * any instance that bind returns.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemChatRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierCount;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextView chatMessageNr;

  @NonNull
  public final TextView chatName;

  @NonNull
  public final ImageView dot1;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView groupOptions;

  @NonNull
  public final TextView lastChatMessage;

  /**
   * Typed as View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userNumberNr;

  /**
   * Private, so an instance exists only after bind has found all thirteen children.
   */
  private ItemChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrierCount,
      @NonNull ImageView chatIcon, @NonNull TextView chatMessageNr, @NonNull TextView chatName,
      @NonNull ImageView dot1, @NonNull Guideline endGuideline, @NonNull ImageView groupOptions,
      @NonNull TextView lastChatMessage, @NonNull View separator,
      @NonNull Guideline startGuideline, @NonNull TextView timeStamp, @NonNull ImageView userIcon,
      @NonNull TextView userNumberNr) {
    this.rootView = rootView;
    this.barrierCount = barrierCount;
    this.chatIcon = chatIcon;
    this.chatMessageNr = chatMessageNr;
    this.chatName = chatName;
    this.dot1 = dot1;
    this.endGuideline = endGuideline;
    this.groupOptions = groupOptions;
    this.lastChatMessage = lastChatMessage;
    this.separator = separator;
    this.startGuideline = startGuideline;
    this.timeStamp = timeStamp;
    this.userIcon = userIcon;
    this.userNumberNr = userNumberNr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. The addView below then requires a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRoomBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Each failed lookup breaks to the throw below. Because id is set just before each search, it
    // then holds the first absent id in this order.
    missingId: {
      // Layout helpers such as this barrier and the two guidelines are required here just like
      // visible widgets. A layout without one of them makes bind throw.
      id = R.id.barrier_count;
      Barrier barrierCount = ViewBindings.findChildViewById(rootView, id);
      if (barrierCount == null) {
        break missingId;
      }

      id = R.id.chat_icon;
      ImageView chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.chat_message_nr;
      TextView chatMessageNr = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageNr == null) {
        break missingId;
      }

      id = R.id.chat_name;
      TextView chatName = ViewBindings.findChildViewById(rootView, id);
      if (chatName == null) {
        break missingId;
      }

      id = R.id.dot1;
      ImageView dot1 = ViewBindings.findChildViewById(rootView, id);
      if (dot1 == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.group_options;
      ImageView groupOptions = ViewBindings.findChildViewById(rootView, id);
      if (groupOptions == null) {
        break missingId;
      }

      id = R.id.last_chat_message;
      TextView lastChatMessage = ViewBindings.findChildViewById(rootView, id);
      if (lastChatMessage == null) {
        break missingId;
      }

      // The lookup's type is inferred as View, so the only check is that some view carries this
      // id.
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_number_nr;
      TextView userNumberNr = ViewBindings.findChildViewById(rootView, id);
      if (userNumberNr == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemChatRoomBinding((ConstraintLayout) rootView, barrierCount, chatIcon,
          chatMessageNr, chatName, dot1, endGuideline, groupOptions, lastChatMessage, separator,
          startGuideline, timeStamp, userIcon, userNumberNr);
    }
    // Reached only through a break. The id is turned into its resource name so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
