/*
 * Holds typed references to the views of the enter/exit event list row: a date header card with
 * its text, and an event text card with its text. Inflation goes through the overload that takes a
 * parent. It inflates R.layout.list_item_enter_exit detached, adds it to the parent only if asked,
 * then calls bind. bind looks up the four children in a fixed order. It either constructs the
 * holder or throws a NullPointerException naming the first absent ID.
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

public final class ListItemEnterExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventText;

  @NonNull
  public final MaterialCardView eventTextCard;

  @NonNull
  public final MaterialCardView headerDate;

  @NonNull
  public final TextView headerDateText;

  private ListItemEnterExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView eventText,
      @NonNull MaterialCardView eventTextCard, @NonNull MaterialCardView headerDate,
      @NonNull TextView headerDateText) {
    this.rootView = rootView;
    this.eventText = eventText;
    this.eventTextCard = eventTextCard;
    this.headerDate = headerDate;
    this.headerDateText = headerDateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemEnterExitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemEnterExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_enter_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemEnterExitBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order. Breaking out at the first null leaves id pointing at that
    // view, which is the ID the message after the block reports.
    missingId: {
      id = R.id.event_text;
      TextView eventText = ViewBindings.findChildViewById(rootView, id);
      if (eventText == null) {
        break missingId;
      }

      id = R.id.event_text_card;
      MaterialCardView eventTextCard = ViewBindings.findChildViewById(rootView, id);
      if (eventTextCard == null) {
        break missingId;
      }

      id = R.id.header_date;
      MaterialCardView headerDate = ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.header_date_text;
      TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerDateText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ListItemEnterExitBinding((ConstraintLayout) rootView, eventText, eventTextCard,
          headerDate, headerDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
