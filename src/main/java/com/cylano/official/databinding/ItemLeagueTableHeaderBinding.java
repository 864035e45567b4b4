/*
 * Wraps the league table header layout: a top divider, a full-screen ImageButton and a header
 * TextView under a ConstraintLayout root. inflate builds the view tree and passes it to bind,
 * which looks up each child by id and fails at once, naming the missing id, if any child is
 * absent. It holds only view references and writes nothing into them.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemLeagueTableHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageButton fullScreenButton;

  @NonNull
  public final TextView itemLeagueTableHeader;

  private ItemLeagueTableHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerTop, @NonNull ImageButton fullScreenButton,
      @NonNull TextView itemLeagueTableHeader) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.fullScreenButton = fullScreenButton;
    this.itemLeagueTableHeader = itemLeagueTableHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeagueTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeagueTableHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching returns the layout's own root rather than
    // the parent, while still giving it layout params from the parent; the view is attached by
    // hand below.
    View root = inflater.inflate(R.layout.item_league_table_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeagueTableHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves this block id holds the first missing
    // view, checked in this order.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.fullScreenButton;
      ImageButton fullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenButton == null) {
        break missingId;
      }

      id = R.id.itemLeagueTableHeader;
      TextView itemLeagueTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemLeagueTableHeader == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemLeagueTableHeaderBinding((ConstraintLayout) rootView, dividerTop,
          fullScreenButton, itemLeagueTableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the package-qualified resource name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
