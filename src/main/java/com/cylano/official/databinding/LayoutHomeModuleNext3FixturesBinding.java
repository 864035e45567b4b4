/*
 * Gives typed access to the four required children of the layout_home_module_next_3_fixtures
 * layout: two TextViews, a TabLayout and a ViewPager2. The inflate overloads build the tree and
 * pass it to bind. bind looks each child up by id and, only when all are present, stores them
 * through the private constructor in final fields. A missing child, or a root that is not a
 * ConstraintLayout, stops binding with an exception, so a returned binding always holds every
 * view.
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

public final class LayoutHomeModuleNext3FixturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allFixtures;

  @NonNull
  public final TabLayout dotIndicator;

  @NonNull
  public final ViewPager2 fixtures;

  @NonNull
  public final TextView teamName;

  private LayoutHomeModuleNext3FixturesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allFixtures, @NonNull TabLayout dotIndicator,
      @NonNull ViewPager2 fixtures, @NonNull TextView teamName) {
    this.rootView = rootView;
    this.allFixtures = allFixtures;
    this.dotIndicator = dotIndicator;
    this.fixtures = fixtures;
    this.teamName = teamName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent's layout params for the root while leaving
    // attachment to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_module_next_3_fixtures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The order of lookups decides which id is named when several are missing. With both
    // dot_indicator and team_name absent, the block breaks at dot_indicator and only that id is
    // reported.
    missingId: {
      id = R.id.all_fixtures;
      TextView allFixtures = ViewBindings.findChildViewById(rootView, id);
      if (allFixtures == null) {
        break missingId;
      }

      id = R.id.dot_indicator;
      TabLayout dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.fixtures;
      ViewPager2 fixtures = ViewBindings.findChildViewById(rootView, id);
      if (fixtures == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind throws ClassCastException if the given
      // view is not a ConstraintLayout, even when all four children exist.
      return new LayoutHomeModuleNext3FixturesBinding((ConstraintLayout) rootView, allFixtures,
          dotIndicator, fixtures, teamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
