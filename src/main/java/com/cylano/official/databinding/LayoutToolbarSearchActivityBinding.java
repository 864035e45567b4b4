/*
 * Binds the layout_toolbar_search_activity layout, rooted at a Toolbar, into typed fields for a
 * search box, its card container, an icon, a progress indicator and a text close button. inflate
 * builds the root detached, attaches it only on request, and passes it to bind. bind looks up each
 * required child by ID in turn and either returns the binding or throws, naming the first missing
 * ID.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutToolbarSearchActivityBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * A TextView here, unlike the ImageView found under the same close_button ID in
   * LayoutToolbarMainActivityBinding; each layout decides the type behind that ID.
   */
  @NonNull
  public final TextView closeButton;

  /**
   * Typed as the Material CircularProgressIndicator, so callers can use its API without casting.
   */
  @NonNull
  public final CircularProgressIndicator loadingSpinnerSearching;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final MaterialCardView searchContainer;

  @NonNull
  public final ImageView searchbarIcon;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarSearchActivityBinding(@NonNull Toolbar rootView,
      @NonNull TextView closeButton, @NonNull CircularProgressIndicator loadingSpinnerSearching,
      @NonNull EditText searchBox, @NonNull MaterialCardView searchContainer,
      @NonNull ImageView searchbarIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loadingSpinnerSearching = loadingSpinnerSearching;
    this.searchBox = searchBox;
    this.searchContainer = searchContainer;
    this.searchbarIcon = searchbarIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, comes back to bind.
    View root = inflater.inflate(R.layout.layout_toolbar_search_activity, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchActivityBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its ID.
    int id;
    // id tracks the ID being checked. On a null result the break jumps past the return with id
    // still naming that view.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading_spinner_searching;
      // The assignment casts the found view, so a view with this ID but another type throws
      // ClassCastException instead of breaking.
      CircularProgressIndicator loadingSpinnerSearching = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerSearching == null) {
        break missingId;
      }

      id = R.id.search_box;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_container;
      MaterialCardView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.searchbar_icon;
      ImageView searchbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchbarIcon == null) {
        break missingId;
      }

      // The toolbar field is the root itself, taken by cast with no lookup.
      Toolbar toolbar = (Toolbar) rootView;

      return new LayoutToolbarSearchActivityBinding((Toolbar) rootView, closeButton,
          loadingSpinnerSearching, searchBox, searchContainer, searchbarIcon, toolbar);
    }
    // Builds the message from the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
