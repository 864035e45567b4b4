/*
 * Binds the match summary layout: a scrolling root with a background filler view, a constraint
 * Group and four included sections (error, key moments, match report, video highlights), each
 * wrapped in its own binding. bind looks up all six children in field order and wraps each include
 * as soon as it is found. It casts the root only at the end. The first child missing stops the
 * lookups and produces a NullPointerException naming it.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchSummaryBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Plain View; bind checks only that a view with this id exists.
   */
  @NonNull
  public final View backgroundFillerView;

  @NonNull
  public final LayoutMatchErrorBinding errorContainer;

  @NonNull
  public final LayoutSummaryKeyMomentsBinding keyMomentsContainer;

  /**
   * A ConstraintLayout helper found like any other child and kept apart from keyMomentsContainer,
   * which is exposed only through its wrapped binding.
   */
  @NonNull
  public final Group keyMomentsGroup;

  @NonNull
  public final ItemSummaryMatchReportBinding matchReportContainer;

  @NonNull
  public final ItemSummaryVideoHighlightsBinding videoHighlightsContainer;

  private FragmentMatchSummaryBinding(@NonNull NestedScrollView rootView,
      @NonNull View backgroundFillerView, @NonNull LayoutMatchErrorBinding errorContainer,
      @NonNull LayoutSummaryKeyMomentsBinding keyMomentsContainer,
      @NonNull Group keyMomentsGroup,
      @NonNull ItemSummaryMatchReportBinding matchReportContainer,
      @NonNull ItemSummaryVideoHighlightsBinding videoHighlightsContainer) {
    this.rootView = rootView;
    this.backgroundFillerView = backgroundFillerView;
    this.errorContainer = errorContainer;
    this.keyMomentsContainer = keyMomentsContainer;
    this.keyMomentsGroup = keyMomentsGroup;
    this.matchReportContainer = matchReportContainer;
    this.videoHighlightsContainer = videoHighlightsContainer;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_match_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchSummaryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.backgroundFillerView;
      View backgroundFillerView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFillerView == null) {
        break missingId;
      }

      id = R.id.errorContainer;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      LayoutMatchErrorBinding binding_errorContainer = LayoutMatchErrorBinding.bind(errorContainer);

      id = R.id.keyMomentsContainer;
      View keyMomentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyMomentsContainer == null) {
        break missingId;
      }
      LayoutSummaryKeyMomentsBinding binding_keyMomentsContainer = LayoutSummaryKeyMomentsBinding.bind(keyMomentsContainer);

      id = R.id.keyMomentsGroup;
      // Looked up after keyMomentsContainer is wrapped, so an absent include is reported before an
      // absent group.
      Group keyMomentsGroup = ViewBindings.findChildViewById(rootView, id);
      if (keyMomentsGroup == null) {
        break missingId;
      }

      id = R.id.matchReportContainer;
      View matchReportContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchReportContainer == null) {
        break missingId;
      }
      ItemSummaryMatchReportBinding binding_matchReportContainer = ItemSummaryMatchReportBinding.bind(matchReportContainer);

      id = R.id.videoHighlightsContainer;
      View videoHighlightsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoHighlightsContainer == null) {
        break missingId;
      }
      ItemSummaryVideoHighlightsBinding binding_videoHighlightsContainer = ItemSummaryVideoHighlightsBinding.bind(videoHighlightsContainer);

      // The cast throws ClassCastException if the root is not a NestedScrollView. It runs only
      // after all six lookups succeed.
      return new FragmentMatchSummaryBinding((NestedScrollView) rootView, backgroundFillerView,
          binding_errorContainer, binding_keyMomentsContainer, keyMomentsGroup,
          binding_matchReportContainer, binding_videoHighlightsContainer);
    }
    // Example: if the first two children exist but keyMomentsContainer does not, id holds
    // R.id.keyMomentsContainer, the remaining three lookups never run, and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
