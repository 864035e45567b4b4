/*
 * Binds the home_league_tables layout, whose ConstraintLayout root holds one RecyclerView. Both
 * inflate overloads end in bind, which finds the list by id and throws a NullPointerException
 * naming that id when the list is absent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class HomeLeagueTablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leagueRecyclerView;

  private HomeLeagueTablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leagueRecyclerView) {
    this.rootView = rootView;
    this.leagueRecyclerView = leagueRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLeagueTablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLeagueTablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent.
    // attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.home_league_tables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLeagueTablesBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // A failed lookup breaks to the throw below. With only one required view, the message always
    // names leagueRecyclerView.
    missingId: {
      id = R.id.leagueRecyclerView;
      RecyclerView leagueRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (leagueRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new HomeLeagueTablesBinding((ConstraintLayout) rootView, leagueRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
