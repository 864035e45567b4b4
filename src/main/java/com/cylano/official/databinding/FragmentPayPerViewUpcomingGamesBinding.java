/*
 * Connects the upcoming pay-per-view games layout, R.layout.fragment_pay_per_view_upcoming_games,
 * rooted in a FrameLayout, to its views. These are a RecyclerView of packages, a title, a spinner,
 * two guidelines and two nested bindings, one for a network error layout and one for an
 * empty-state layout. inflate creates the view tree and delegates to bind. bind looks up each
 * child by ID and, for the two included layouts, wraps the found view with that layout's own bind.
 * Any missing child stops the lookups and raises an error, so no partly filled instance is made.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentPayPerViewUpcomingGamesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  @NonNull
  public final LayoutNetworkErrorBinding networkLoadingError;

  /**
   * Binding built by LayoutNoPackagesPvvBinding.bind from the included view with ID
   * no_games_availble, not the view itself.
   */
  @NonNull
  public final LayoutNoPackagesPvvBinding noGamesAvailble;

  /**
   * The list view as found; nothing in this class sets an adapter or layout manager on it, so the
   * caller has to.
   */
  @NonNull
  public final RecyclerView ppvPackages;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  private FragmentPayPerViewUpcomingGamesBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline endGuideline, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull LayoutNetworkErrorBinding networkLoadingError,
      @NonNull LayoutNoPackagesPvvBinding noGamesAvailble, @NonNull RecyclerView ppvPackages,
      @NonNull Guideline startGuideline, @NonNull TextView title) {
    this.rootView = rootView;
    this.endGuideline = endGuideline;
    this.loadingSpinner = loadingSpinner;
    this.networkLoadingError = networkLoadingError;
    this.noGamesAvailble = noGamesAvailble;
    this.ppvPackages = ppvPackages;
    this.startGuideline = startGuideline;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPerViewUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPerViewUpcomingGamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from parent while
    // the returned view stays the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.fragment_pay_per_view_upcoming_games, parent, false);
    // Requires a non-null parent in this case, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPerViewUpcomingGamesBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Break target: a failed lookup jumps past the return to the error path with id still set to
    // that lookup's ID.
    missingId: {
      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.network_loading_error;
      View networkLoadingError = ViewBindings.findChildViewById(rootView, id);
      if (networkLoadingError == null) {
        break missingId;
      }
      // The nested bind runs as soon as its view is found, so an error inside the included layout
      // is thrown before the lookups that follow.
      LayoutNetworkErrorBinding binding_networkLoadingError = LayoutNetworkErrorBinding.bind(networkLoadingError);

      id = R.id.no_games_availble;
      View noGamesAvailble = ViewBindings.findChildViewById(rootView, id);
      if (noGamesAvailble == null) {
        break missingId;
      }
      LayoutNoPackagesPvvBinding binding_noGamesAvailble = LayoutNoPackagesPvvBinding.bind(noGamesAvailble);

      id = R.id.ppv_packages;
      RecyclerView ppvPackages = ViewBindings.findChildViewById(rootView, id);
      if (ppvPackages == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed.
      return new FragmentPayPerViewUpcomingGamesBinding((FrameLayout) rootView, endGuideline,
          loadingSpinner, binding_networkLoadingError, binding_noGamesAvailble, ppvPackages,
          startGuideline, title);
    }
    // For example, if only title is missing, id is R.id.title here and the message ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
