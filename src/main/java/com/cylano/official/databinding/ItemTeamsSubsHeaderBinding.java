/*
 * Binds a header row that holds a divider view and a title text under a ConstraintLayout root. It
 * follows the same inflate-then-bind path as ItemTeamsHeaderBinding but inflates its own layout
 * and looks up divider and subsHeaderTitle. Neither binding can therefore bind the other's layout
 * without throwing.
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

public final class ItemTeamsSubsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so the layout may use any view type with this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView subsHeaderTitle;

  private ItemTeamsSubsHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView subsHeaderTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.subsHeaderTitle = subsHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamsSubsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamsSubsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_teams_subs_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamsSubsHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // divider is checked first, so when both children are absent the error names divider.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subsHeaderTitle;
      TextView subsHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsHeaderTitle == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a wrong root type surfaces as ClassCastException
      // only when the children exist.
      return new ItemTeamsSubsHeaderBinding((ConstraintLayout) rootView, divider, subsHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
