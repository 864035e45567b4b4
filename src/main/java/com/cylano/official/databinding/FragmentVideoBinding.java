/*
 * Wraps the video screen's layout: a tab strip, a ViewPager2 of categories and a loading spinner
 * under a LinearLayout root. inflate creates the tree from R.layout.fragment_video and hands it to
 * bind. bind resolves the three children by id and throws if any is absent, so a binding that
 * exists always has all its fields set.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * View binding for fragment_video: the playlist tabs and the pager of video categories.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 fragmentVideoViewPager;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only reachable through bind, after every lookup has returned a non-null view.
   */
  private FragmentVideoBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 fragmentVideoViewPager, @NonNull ProgressBar loading, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentVideoViewPager = fragmentVideoViewPager;
    this.loading = loading;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added by hand only when attachToParent is true; passing
    // true with a null parent is not supported.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: pager, spinner, then tabs. The first null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.fragmentVideoViewPager;
      ViewPager2 fragmentVideoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentVideoViewPager == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Assumes the layout root is a LinearLayout, matching the type getRoot() returns.
      return new FragmentVideoBinding((LinearLayout) rootView, fragmentVideoViewPager, loading, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its resource name, so the message reads like
    // "...ID: com.cylano.official:id/loading".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
