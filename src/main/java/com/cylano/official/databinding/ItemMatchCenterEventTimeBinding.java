/*
 * Gives typed access to a layout whose root is a CardView and to five views inside it. The inflate
 * overloads build the view tree from R.layout.item_match_center_event_time and pass its root to
 * bind. bind looks up each required child by id and constructs the binding only once all five are
 * found. It throws if any child is missing or if the root is not a CardView, so a binding that
 * exists never holds a null view.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemMatchCenterEventTimeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final View itemMatchEventTimeTextDivider;

  @NonNull
  public final View itemMatchEventTimeTextHighlight;

  @NonNull
  public final ImageView itemMatchEventTimeTextIcon;

  @NonNull
  public final TextView itemMatchEventTimeTextTextTime;

  @NonNull
  public final TextView itemMatchEventTimeTextTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ItemMatchCenterEventTimeBinding(@NonNull CardView rootView,
      @NonNull View itemMatchEventTimeTextDivider, @NonNull View itemMatchEventTimeTextHighlight,
      @NonNull ImageView itemMatchEventTimeTextIcon, @NonNull TextView itemMatchEventTimeTextTextTime,
      @NonNull TextView itemMatchEventTimeTextTitle) {
    this.rootView = rootView;
    this.itemMatchEventTimeTextDivider = itemMatchEventTimeTextDivider;
    this.itemMatchEventTimeTextHighlight = itemMatchEventTimeTextHighlight;
    this.itemMatchEventTimeTextIcon = itemMatchEventTimeTextIcon;
    this.itemMatchEventTimeTextTextTime = itemMatchEventTimeTextTextTime;
    this.itemMatchEventTimeTextTitle = itemMatchEventTimeTextTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchCenterEventTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no LayoutParams from a container and stays
    // detached until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchCenterEventTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams for it. attachToRoot is always
    // false so the returned View is the layout's own root, not the parent, which is what bind and
    // the CardView cast expect.
    View root = inflater.inflate(R.layout.item_match_center_event_time, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchCenterEventTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemMatchEventTimeTextDivider;
      View itemMatchEventTimeTextDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTimeTextDivider == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTimeTextHighlight;
      View itemMatchEventTimeTextHighlight = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTimeTextHighlight == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTimeTextIcon;
      // The assignment casts the found view to ImageView, so a view of another type under this id
      // throws ClassCastException here instead of breaking to the error below.
      ImageView itemMatchEventTimeTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTimeTextIcon == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTimeTextTextTime;
      TextView itemMatchEventTimeTextTextTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTimeTextTextTime == null) {
        break missingId;
      }

      id = R.id.itemMatchEventTimeTextTitle;
      TextView itemMatchEventTimeTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMatchEventTimeTextTitle == null) {
        break missingId;
      }

      // The root itself must be a CardView; any other root type fails this cast with
      // ClassCastException.
      return new ItemMatchCenterEventTimeBinding((CardView) rootView,
          itemMatchEventTimeTextDivider, itemMatchEventTimeTextHighlight,
          itemMatchEventTimeTextIcon, itemMatchEventTimeTextTextTime, itemMatchEventTimeTextTitle);
    }
    // Reached only through a break, so id still holds the id that failed. For example, if the icon
    // is absent, the message ends with the resource name of itemMatchEventTimeTextIcon, in the
    // form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
