/*
 * Binds a highlights section that holds a header text, a ConstraintLayout guideline and two nested
 * video cards. bind finds the guideline first, then each card's root view, and wraps each root at
 * once with ItemSummaryVideoBinding.bind. As a result, videoStart and videoEnd are full bindings
 * rather than plain views. Construction succeeds only when the four outer children and the three
 * children inside each card all exist. An absent view stops binding at the first failure in that
 * order.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemSummaryVideoHighlightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ItemSummaryVideoBinding videoEnd;

  @NonNull
  public final TextView videoHighlightsHeader;

  @NonNull
  public final ItemSummaryVideoBinding videoStart;

  private ItemSummaryVideoHighlightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ItemSummaryVideoBinding videoEnd,
      @NonNull TextView videoHighlightsHeader, @NonNull ItemSummaryVideoBinding videoStart) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.videoEnd = videoEnd;
    this.videoHighlightsHeader = videoHighlightsHeader;
    this.videoStart = videoStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryVideoHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryVideoHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_summary_video_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryVideoHighlightsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order decides which error surfaces: guideline, then videoEnd and its insides, then the
    // header, then videoStart and its insides.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.videoEnd;
      // Held as a plain View here, since its real type is enforced only by the CardView cast
      // inside the nested bind.
      View videoEnd = ViewBindings.findChildViewById(rootView, id);
      if (videoEnd == null) {
        break missingId;
      }
      // A child missing inside this card throws from the nested bind with the nested id, for
      // example videoPlayImage. That happens before the header or videoStart are looked up, and
      // the outer id is never read.
      ItemSummaryVideoBinding binding_videoEnd = ItemSummaryVideoBinding.bind(videoEnd);

      id = R.id.videoHighlightsHeader;
      TextView videoHighlightsHeader = ViewBindings.findChildViewById(rootView, id);
      if (videoHighlightsHeader == null) {
        break missingId;
      }

      id = R.id.videoStart;
      View videoStart = ViewBindings.findChildViewById(rootView, id);
      if (videoStart == null) {
        break missingId;
      }
      // The second card gets its own binding instance, so the two cards' child views are never
      // shared between videoStart and videoEnd.
      ItemSummaryVideoBinding binding_videoStart = ItemSummaryVideoBinding.bind(videoStart);

      return new ItemSummaryVideoHighlightsBinding((ConstraintLayout) rootView, guideline,
          binding_videoEnd, videoHighlightsHeader, binding_videoStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
