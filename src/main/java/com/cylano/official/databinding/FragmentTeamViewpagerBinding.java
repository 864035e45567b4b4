/*
 * Holds typed references to the team screen's sponsor header, tab strip and pager under a
 * LinearLayout root. The inflate overloads build the view tree from
 * R.layout.fragment_team_viewpager and pass it to bind. bind looks up each child by id and builds
 * the binding only when all three are found; otherwise it throws, naming the id that failed.
 * Callers use getRoot() as the fragment's content view and the public fields to link the tabs to
 * the pager.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cylano.official.R;
import com.cylano.official.custom_views.SponsoredHeaderView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_team_viewpager: sponsor header, tabs and the squad/injuries pager.
 */
public final class FragmentTeamViewpagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SponsoredHeaderView sponsorHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager teamViewPager;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private FragmentTeamViewpagerBinding(@NonNull LinearLayout rootView, @NonNull SponsoredHeaderView sponsorHeader, @NonNull TabLayout tabLayout, @NonNull ViewPager teamViewPager) {
    this.rootView = rootView;
    this.sponsorHeader = sponsorHeader;
    this.tabLayout = tabLayout;
    this.teamViewPager = teamViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent only supplies layout params; the optional add
    // happens below, and bind always receives the same root either way.
    View root = inflater.inflate(R.layout.fragment_team_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamViewpagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the lookup that
    // failed. For example, if tabLayout is absent, the exception names R.id.tabLayout and
    // teamViewPager is never looked up.
    missingId: {
      id = R.id.sponsorHeader;
      SponsoredHeaderView sponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (sponsorHeader == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.teamViewPager;
      ViewPager teamViewPager = ViewBindings.findChildViewById(rootView, id);
      if (teamViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new FragmentTeamViewpagerBinding((LinearLayout) rootView, sponsorHeader, tabLayout, teamViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
