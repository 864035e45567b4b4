/*
 * Wraps the item_match_center_event_comment layout: a CardView root with three TextViews and a
 * divider View, exposed as public fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each child by id in a fixed order and either returns a binding or
 * throws, naming the first id it could not find.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemMatchCenterEventCommentBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView itemMatchCenterEventText;

  @NonNull
  public final View itemMatchCenterEventTextDivider;

  @NonNull
  public final TextView itemMatchCenterEventTextTime;

  @NonNull
  public final TextView itemMatchCenterEventTextTimeRemaining;

  /**
   * Only bind calls this, after all four lookups succeeded, so no field is ever null.
   */
  private ItemMatchCenterEventCommentBinding(@NonNull CardView rootView,
      @NonNull TextView itemMatchCenterEventText, @NonNull View itemMatchCenterEventTextDivider,
      @NonNull TextView itemMatchCenterEventTextTime,
      @NonNull TextView itemMatchCenterEventTextTimeRemaining) {
    this.rootView = rootView;
    this.itemMatchCenterEventText = itemMatchCenterEventText;
    this.itemMatchCenterEventTextDivider = itemMatchCenterEventTextDivider;
    this.itemMatchCenterEventTextTime = itemMatchCenterEventTextTime;
    this.itemMatchCenterEventTextTimeRemaining = itemMatchCenterEventTextTimeRemaining;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the CardView that bind received.
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no parent layout parameters and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so bind receives the
    // inflated card, not the parent; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_match_center_event_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out here with id still set to that view's id, so only a
    // run in which all four lookups succeed reaches the return inside the block.
    missingId: {
      id = R.id.itemMatchCenterEventText;
      TextView itemMatchCenterEventText = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventText == null) {
        break missingId;
      }

      id = R.id.itemMatchCenterEventTextDivider;
      View itemMatchCenterEventTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventTextDivider == null) {
        break missingId;
      }

      id = R.id.itemMatchCenterEventTextTime;
      TextView itemMatchCenterEventTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventTextTime == null) {
        break missingId;
      }

      id = R.id.itemMatchCenterEventTextTimeRemaining;
      TextView itemMatchCenterEventTextTimeRemaining = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchCenterEventTextTimeRemaining == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a CardView; any other root type throws
      // ClassCastException here.
      return new ItemMatchCenterEventCommentBinding((CardView) rootView, itemMatchCenterEventText,
          itemMatchCenterEventTextDivider, itemMatchCenterEventTextTime,
          itemMatchCenterEventTextTimeRemaining);
    }
    // Converts the failing id to its resource name so the exception identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
