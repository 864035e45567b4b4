/*
 * View binding for the fragment_search_detail layout: a ConstraintLayout root with a close button,
 * two header texts, a loading indicator and a results list. inflate loads the layout and passes
 * its root to bind. bind looks up the five children by id in a fixed order and throws a
 * NullPointerException naming the first one not found, so a binding only exists when all five
 * views are present.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentSearchDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView header;

  /**
   * A second header text, distinct from header, looked up by its own id.
   */
  @NonNull
  public final TextView headerCount;

  /**
   * Uses the same id name as the search layout's spinner; this is safe because lookups stay inside
   * this layout's root.
   */
  @NonNull
  public final CircularProgressIndicator initialLoadingSpinner;

  @NonNull
  public final RecyclerView searchResults;

  private FragmentSearchDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull TextView header, @NonNull TextView headerCount,
      @NonNull CircularProgressIndicator initialLoadingSpinner,
      @NonNull RecyclerView searchResults) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.header = header;
    this.headerCount = headerCount;
    this.initialLoadingSpinner = initialLoadingSpinner;
    this.searchResults = searchResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; adding it to the parent below
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the first missing view's id to the
    // error below.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_count;
      TextView headerCount = ViewBindings.findChildViewById(rootView, id);
      if (headerCount == null) {
        break missingId;
      }

      id = R.id.initial_loading_spinner;
      CircularProgressIndicator initialLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      // The cast requires fragment_search_detail to have a ConstraintLayout as its root.
      return new FragmentSearchDetailBinding((ConstraintLayout) rootView, closeButton, header,
          headerCount, initialLoadingSpinner, searchResults);
    }
    // Turns the numeric id into its resource name so the exception names the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
