/*
 * Holds typed references to the views of a league-table module layout: a TextView, a TabLayout and
 * a ViewPager2 under a ConstraintLayout root. Both inflate overloads build that layout and pass
 * its root to bind. bind looks up each child by id and builds the holder only when all three are
 * found; otherwise it throws with the resource name of the first missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.cylano.official.R;
import com.google.android.material.tabs.TabLayout;

public final class ModuleHomeLeagueTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView competitionName;

  @NonNull
  public final TabLayout dotIndicator;

  @NonNull
  public final ViewPager2 moduleLeagueRecyclerView;

  private ModuleHomeLeagueTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView competitionName, @NonNull TabLayout dotIndicator,
      @NonNull ViewPager2 moduleLeagueRecyclerView) {
    this.rootView = rootView;
    this.competitionName = competitionName;
    this.dotIndicator = dotIndicator;
    this.moduleLeagueRecyclerView = moduleLeagueRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeLeagueTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeLeagueTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step. If attachToParent is true, parent must be
    // non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.module_home_league_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeLeagueTableBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.competition_name;
      TextView competitionName = ViewBindings.findChildViewById(rootView, id);
      if (competitionName == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      TabLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.moduleLeagueRecyclerView;
      ViewPager2 moduleLeagueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (moduleLeagueRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ModuleHomeLeagueTableBinding((ConstraintLayout) rootView, competitionName,
          dotIndicator, moduleLeagueRecyclerView);
    }
    // getResourceName returns the package:type/entry form, so a missing TabLayout is reported with
    // a name ending in id/dot_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
