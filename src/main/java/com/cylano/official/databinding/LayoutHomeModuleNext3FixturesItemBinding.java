/*
 * Typed view access for one fixture row of layout_home_module_next_3_fixtures_item: two
 * ImageViews, date and time TextViews and a divider View. It is used both on its own through
 * inflate and nested, since LayoutHomeModuleNext3FixturesItemsBinding calls bind once per included
 * row. bind fills the final fields only after all five children are found, and otherwise reports
 * the first missing one by resource name.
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

public final class LayoutHomeModuleNext3FixturesItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView broadcasterLogo;

  @NonNull
  public final ImageView clubLogo;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  private LayoutHomeModuleNext3FixturesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView broadcasterLogo, @NonNull ImageView clubLogo, @NonNull TextView dateText,
      @NonNull View divider, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.broadcasterLogo = broadcasterLogo;
    this.clubLogo = clubLogo;
    this.dateText = dateText;
    this.divider = divider;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but attaching happens through addView, so
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_home_module_next_3_fixtures_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeModuleNext3FixturesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Lookups search beneath the given root only. The same child ids can therefore appear in
    // several rows, and each bind call picks up the views of its own row.
    missingId: {
      id = R.id.broadcaster_logo;
      ImageView broadcasterLogo = ViewBindings.findChildViewById(rootView, id);
      if (broadcasterLogo == null) {
        break missingId;
      }

      id = R.id.club_logo;
      ImageView clubLogo = ViewBindings.findChildViewById(rootView, id);
      if (clubLogo == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // When this bind runs from the container binding, the row root it receives must itself be a
      // ConstraintLayout, or this cast fails.
      return new LayoutHomeModuleNext3FixturesItemBinding((ConstraintLayout) rootView,
          broadcasterLogo, clubLogo, dateText, divider, timeText);
    }
    // A NullPointerException thrown here while binding a row propagates straight out of the
    // container's bind. Its message names the missing child inside the row, for example
    // id/club_logo, rather than the row's own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
