/*
 * View binding for the fragment_search layout, holding eleven views or nested bindings under a
 * ConstraintLayout root. inflate loads the layout and passes its root to bind. bind finds each
 * child by id in a fixed order, wraps the included toolbar in its own binding, and throws a
 * NullPointerException naming the first id it cannot find. All lookups start from the root, so the
 * same ids may be reused in other layouts without clashing.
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

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final ImageView infoImg;

  @NonNull
  public final TextView infoText;

  /**
   * One of two progress indicators with distinct ids; callers choose which one to show.
   */
  @NonNull
  public final CircularProgressIndicator initialLoadingSpinner;

  @NonNull
  public final CircularProgressIndicator loadingSpinnerContent;

  @NonNull
  public final TextView loadingSpinnerContentText;

  /**
   * One of three RecyclerViews; the layout gives each a separate id, so each can be shown or
   * hidden on its own.
   */
  @NonNull
  public final RecyclerView notSearchingContent;

  @NonNull
  public final RecyclerView searchFilters;

  @NonNull
  public final RecyclerView searchResults;

  /**
   * A nested binding over the included toolbar layout, not a plain view, so its children are
   * reached through it.
   */
  @NonNull
  public final LayoutToolbarSearchActivityBinding toolbarLayout;

  /**
   * A separate view from the toolbarLayout above, with its own id, so it is looked up on its own.
   */
  @NonNull
  public final ConstraintLayout toolbarLayoutContainer;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ImageView infoImg, @NonNull TextView infoText,
      @NonNull CircularProgressIndicator initialLoadingSpinner,
      @NonNull CircularProgressIndicator loadingSpinnerContent,
      @NonNull TextView loadingSpinnerContentText, @NonNull RecyclerView notSearchingContent,
      @NonNull RecyclerView searchFilters, @NonNull RecyclerView searchResults,
      @NonNull LayoutToolbarSearchActivityBinding toolbarLayout,
      @NonNull ConstraintLayout toolbarLayoutContainer) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.infoImg = infoImg;
    this.infoText = infoText;
    this.initialLoadingSpinner = initialLoadingSpinner;
    this.loadingSpinnerContent = loadingSpinnerContent;
    this.loadingSpinnerContentText = loadingSpinnerContentText;
    this.notSearchingContent = notSearchingContent;
    this.searchFilters = searchFilters;
    this.searchResults = searchResults;
    this.toolbarLayout = toolbarLayout;
    this.toolbarLayoutContainer = toolbarLayoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first view not found for the
    // message below.
    missingId: {
      id = R.id.bg_img;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.info_img;
      ImageView infoImg = ViewBindings.findChildViewById(rootView, id);
      if (infoImg == null) {
        break missingId;
      }

      id = R.id.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.initial_loading_spinner;
      // The generic lookup returns the type the local variable declares, so a view of a different
      // class under this id fails with a ClassCastException.
      CircularProgressIndicator initialLoadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (initialLoadingSpinner == null) {
        break missingId;
      }

      id = R.id.loading_spinner_content;
      CircularProgressIndicator loadingSpinnerContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerContent == null) {
        break missingId;
      }

      id = R.id.loading_spinner_content_text;
      TextView loadingSpinnerContentText = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerContentText == null) {
        break missingId;
      }

      id = R.id.not_searching_content;
      RecyclerView notSearchingContent = ViewBindings.findChildViewById(rootView, id);
      if (notSearchingContent == null) {
        break missingId;
      }

      id = R.id.search_filters;
      RecyclerView searchFilters = ViewBindings.findChildViewById(rootView, id);
      if (searchFilters == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Found as a plain View first, because the included layout is then wrapped by its own
      // binding.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs before the container lookup, so a view missing inside the toolbar throws from that
      // bind first.
      LayoutToolbarSearchActivityBinding binding_toolbarLayout = LayoutToolbarSearchActivityBinding.bind(toolbarLayout);

      id = R.id.toolbarLayoutContainer;
      // Searched from the root, not from the toolbar binding, so it is found wherever it sits in
      // the root's view tree.
      ConstraintLayout toolbarLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutContainer == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the cast requires fragment_search to have a
      // ConstraintLayout root.
      return new FragmentSearchBinding((ConstraintLayout) rootView, bgImg, infoImg, infoText,
          initialLoadingSpinner, loadingSpinnerContent, loadingSpinnerContentText,
          notSearchingContent, searchFilters, searchResults, binding_toolbarLayout,
          toolbarLayoutContainer);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
