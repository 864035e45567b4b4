/*
 * Builds the match-center teams layout and exposes typed references to its scrolling root, a
 * bottom spacer, the wrapped error section and the team list. Inflating always ends in bind. bind
 * checks bottomSpacer, then errorContainer, then teamRecyclerView, and it throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchCenterTeamsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Kept as a plain View: bind only requires that an element with this id exists and never narrows
   * its type.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  @NonNull
  public final RecyclerView teamRecyclerView;

  private FragmentMatchCenterTeamsBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomSpacer, @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull RecyclerView teamRecyclerView) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.errorContainer = errorContainer;
    this.teamRecyclerView = teamRecyclerView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchCenterTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchCenterTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done explicitly below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_center_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchCenterTeamsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The error include is wrapped before teamRecyclerView is looked up, so its binding is
      // already built even if that later lookup fails.
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.teamRecyclerView;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a NestedScrollView,
      // even after every child was found.
      return new FragmentMatchCenterTeamsBinding((NestedScrollView) rootView, bottomSpacer,
          binding_errorContainer, teamRecyclerView);
    }
    // Example: if only teamRecyclerView is missing, id was last set at that step, so
    // getResourceName yields its entry and the exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
