/*
 * Wraps one inflated match-report summary item and exposes its header, headline and description
 * texts and its image as public fields. Both inflate overloads inflate the layout and hand the
 * root to bind. Callers that already hold a root can call bind directly. bind looks up every child
 * by id and passes them to the private constructor, so an instance exists only after all four
 * views were found. The fields are final and are set only in that constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemSummaryMatchReportBinding implements ViewBinding {
  /**
   * Root of the item, returned by getRoot. bind casts the passed view to ConstraintLayout only
   * after every child lookup succeeds, so a root of another type throws ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matchReportHeader;

  @NonNull
  public final TextView matchReportItemDescription;

  @NonNull
  public final TextView matchReportItemHeadline;

  @NonNull
  public final ImageView matchReportItemImage;

  private ItemSummaryMatchReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matchReportHeader, @NonNull TextView matchReportItemDescription,
      @NonNull TextView matchReportItemHeadline, @NonNull ImageView matchReportItemImage) {
    this.rootView = rootView;
    this.matchReportHeader = matchReportHeader;
    this.matchReportItemDescription = matchReportItemDescription;
    this.matchReportItemHeadline = matchReportItemHeadline;
    this.matchReportItemImage = matchReportItemImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryMatchReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until someone
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryMatchReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout's own root rather than the
    // parent, which bind needs, while the parent is still used for layout params. Calling with
    // attachToParent true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_summary_match_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryMatchReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order and the first null stops the rest. For example, if both the
    // header and the image are absent, the message names only matchReportHeader.
    missingId: {
      id = R.id.matchReportHeader;
      TextView matchReportHeader = ViewBindings.findChildViewById(rootView, id);
      if (matchReportHeader == null) {
        break missingId;
      }

      id = R.id.matchReportItemDescription;
      TextView matchReportItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (matchReportItemDescription == null) {
        break missingId;
      }

      id = R.id.matchReportItemHeadline;
      TextView matchReportItemHeadline = ViewBindings.findChildViewById(rootView, id);
      if (matchReportItemHeadline == null) {
        break missingId;
      }

      id = R.id.matchReportItemImage;
      ImageView matchReportItemImage = ViewBindings.findChildViewById(rootView, id);
      if (matchReportItemImage == null) {
        break missingId;
      }

      return new ItemSummaryMatchReportBinding((ConstraintLayout) rootView, matchReportHeader,
          matchReportItemDescription, matchReportItemHeadline, matchReportItemImage);
    }
    // getResourceName turns the numeric id into a package:type/entry name, for example
    // com.cylano.official:id/matchReportItemImage, so the exception message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
