/*
 * Binds a teams header row with a divider view and a title text under a ConstraintLayout root.
 * Either inflate overload ends in bind, which requires both children by id and throws
 * NullPointerException naming the first absent one.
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

public final class ItemTeamsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView teamHeaderTitle;

  private ItemTeamsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerTop,
      @NonNull TextView teamHeaderTitle) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.teamHeaderTitle = teamHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_teams_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // dividerTop is checked before teamHeaderTitle, so if both are absent the message names
    // dividerTop only.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.teamHeaderTitle;
      TextView teamHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (teamHeaderTitle == null) {
        break missingId;
      }

      // The cast happens last, so a root that is not a ConstraintLayout throws ClassCastException
      // only after both children were found.
      return new ItemTeamsHeaderBinding((ConstraintLayout) rootView, dividerTop, teamHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
