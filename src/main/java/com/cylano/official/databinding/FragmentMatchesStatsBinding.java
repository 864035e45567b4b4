/*
 * Binds the match stats layout: a NestedScrollView root that also serves as scroller and holds a
 * single required ComposeView. The inflate overloads create the root and defer to bind. bind
 * checks compose_view, casts the root and builds the binding, and it throws a NullPointerException
 * naming compose_view if that child is missing.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchesStatsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ComposeView composeView;

  /**
   * Same object as getRoot() returns; bind assigns both from rootView.
   */
  @NonNull
  public final NestedScrollView scroller;

  private FragmentMatchesStatsBinding(@NonNull NestedScrollView rootView,
      @NonNull ComposeView composeView, @NonNull NestedScrollView scroller) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.scroller = scroller;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_matches_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesStatsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      // compose_view is the only child looked up, so it is the only id this method's exception can
      // name.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView; it runs only
      // after compose_view was found.
      NestedScrollView scroller = (NestedScrollView) rootView;

      return new FragmentMatchesStatsBinding((NestedScrollView) rootView, composeView, scroller);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
