/*
 * Binds the fragment_academy_matches_viewpager layout: an app bar, a TabLayout and a ViewPager
 * under a ConstraintLayout root. Both inflate overloads end in bind. bind checks appBarLayout,
 * fragmentMatchesViewPager and tabLayout in that order and stops at the first one that is missing.
 * The class only keeps references to these views and sets nothing on them.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cylano.official.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentAcademyMatchesViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ViewPager fragmentMatchesViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentAcademyMatchesViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ViewPager fragmentMatchesViewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.fragmentMatchesViewPager = fragmentMatchesViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcademyMatchesViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcademyMatchesViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through addView afterwards makes bind
    // receive the inflated root rather than the parent. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.fragment_academy_matches_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcademyMatchesViewpagerBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves it naming the missing view for the
    // message below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.fragmentMatchesViewPager;
      ViewPager fragmentMatchesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMatchesViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // findChildViewById is generic, so its type is checked only at this assignment; a view with
      // this id of another type throws ClassCastException rather than the NullPointerException
      // below.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentAcademyMatchesViewpagerBinding((ConstraintLayout) rootView, appBarLayout,
          fragmentMatchesViewPager, tabLayout);
    }
    // For example, if tabLayout is absent, the message ends in ":id/tabLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
