/*
 * Ties the news screen's LinearLayout root to its ViewPager and TabLayout. inflate builds the tree
 * from fragment_news and hands it to bind. bind requires both views under the root and otherwise
 * throws with the resource name of the missing one.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_news: the category tabs and the pager of category pages, both required.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager fragmentNewsViewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentNewsBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager fragmentNewsViewPager, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.fragmentNewsViewPager = fragmentNewsViewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that addView below controls attaching; with attachToParent
    // true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The pager is checked before the tabs, so if both are missing, the pager's id is the one
    // reported.
    missingId: {
      id = R.id.fragmentNewsViewPager;
      ViewPager fragmentNewsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNewsViewPager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new FragmentNewsBinding((LinearLayout) rootView, fragmentNewsViewPager, tabLayout);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
