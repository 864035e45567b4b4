/*
 * Wraps the team matches layout: two drop-down filter buttons, a no-items error block, a fixtures
 * RecyclerView and a league table RecyclerView under a LinearLayout root. The inflate methods
 * build the view tree and pass it to bind. bind looks up each child by id, wraps the three
 * included layouts in their own bindings, and constructs the instance only when all five views are
 * found. A missing view stops the lookup at that point and fails with the resource name of its id.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cylano.official.R;

/**
 * Binding for fragment_matches_team: the two filter buttons, the empty state, the fixtures list and the league table.
 */
public final class FragmentMatchesTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewMatchesDropDownMenuButtonBinding leftFilterButton;

  @NonNull
  public final ViewMatchesDropDownMenuButtonBinding rightFilterButton;

  @NonNull
  public final LayoutNoItemsErrorBinding noItemsLayout;

  @NonNull
  public final RecyclerView matchesRv;

  @NonNull
  public final RecyclerView leagueTableRv;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a non-null view or
   * binding.
   */
  private FragmentMatchesTeamBinding(@NonNull LinearLayout rootView, @NonNull ViewMatchesDropDownMenuButtonBinding leftFilterButton, @NonNull ViewMatchesDropDownMenuButtonBinding rightFilterButton, @NonNull LayoutNoItemsErrorBinding noItemsLayout, @NonNull RecyclerView matchesRv, @NonNull RecyclerView leagueTableRv) {
    this.rootView = rootView;
    this.leftFilterButton = leftFilterButton;
    this.rightFilterButton = rightFilterButton;
    this.noItemsLayout = noItemsLayout;
    this.matchesRv = matchesRv;
    this.leagueTableRv = leagueTableRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. When attachToParent is true
    // the view is added afterwards, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_matches_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so after a break id names the first view not found. The
    // order of these checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.leftFilterButton;
      // findChildViewById searches the views below rootView, not rootView itself.
      View leftFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (leftFilterButton == null) {
        break missingId;
      }
      // The included binding's own bind checks its inner views and may throw for one of them
      // before the remaining ids here are tried.
      ViewMatchesDropDownMenuButtonBinding binding_leftFilterButton = ViewMatchesDropDownMenuButtonBinding.bind(leftFilterButton);

      id = R.id.rightFilterButton;
      View rightFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (rightFilterButton == null) {
        break missingId;
      }
      ViewMatchesDropDownMenuButtonBinding binding_rightFilterButton = ViewMatchesDropDownMenuButtonBinding.bind(rightFilterButton);

      id = R.id.noItemsLayout;
      View noItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noItemsLayout == null) {
        break missingId;
      }
      LayoutNoItemsErrorBinding binding_noItemsLayout = LayoutNoItemsErrorBinding.bind(noItemsLayout);

      id = R.id.matchesRv;
      // The RecyclerView type comes from the assignment target, so a view of another type under
      // this id fails with a ClassCastException.
      RecyclerView matchesRv = ViewBindings.findChildViewById(rootView, id);
      if (matchesRv == null) {
        break missingId;
      }

      id = R.id.leagueTableRv;
      RecyclerView leagueTableRv = ViewBindings.findChildViewById(rootView, id);
      if (leagueTableRv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentMatchesTeamBinding((LinearLayout) rootView, binding_leftFilterButton, binding_rightFilterButton, binding_noItemsLayout, matchesRv, leagueTableRv);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
