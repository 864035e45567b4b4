/*
 * Binds the pay-per-view screen shown without video: home and away scores and badges, a background
 * image, a title, a description, divider and bar views, and two included sub-layouts. Both inflate
 * overloads inflate the layout and call bind. bind resolves thirteen children in field-name order
 * and throws naming the first absent id. The two included sections are handed to their own binding
 * classes, so this holder exposes bindings for them instead of raw views. All fields are final
 * once construction ends.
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

public final class LayoutPpvNoVideoShownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayScoreTextView;

  @NonNull
  public final ImageView awayTeamBadgeImageView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView description;

  /**
   * Typed as plain View, so the lookup only checks that some view with this id exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView homeScoreTextView;

  @NonNull
  public final ImageView homeTeamBadgeImageView;

  @NonNull
  public final TextView matchTitle;

  /**
   * Holds the nested binding built from the purchase_info child, not the child view itself.
   * Callers reach the purchase views through this object.
   */
  @NonNull
  public final ViewPpvPurchaseButtonsBinding purchaseInfo;

  /**
   * Nested binding for the purchased_views child, built the same way as purchaseInfo.
   */
  @NonNull
  public final ViewPpvPurchasedCompleteBinding purchasedViews;

  @NonNull
  public final TextView scoreDividerView;

  @NonNull
  public final TextView teamVsText;

  @NonNull
  public final View topBar;

  private LayoutPpvNoVideoShownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayScoreTextView, @NonNull ImageView awayTeamBadgeImageView,
      @NonNull ImageView backgroundImage, @NonNull TextView description, @NonNull View divider,
      @NonNull TextView homeScoreTextView, @NonNull ImageView homeTeamBadgeImageView,
      @NonNull TextView matchTitle, @NonNull ViewPpvPurchaseButtonsBinding purchaseInfo,
      @NonNull ViewPpvPurchasedCompleteBinding purchasedViews,
      @NonNull TextView scoreDividerView, @NonNull TextView teamVsText, @NonNull View topBar) {
    this.rootView = rootView;
    this.awayScoreTextView = awayScoreTextView;
    this.awayTeamBadgeImageView = awayTeamBadgeImageView;
    this.backgroundImage = backgroundImage;
    this.description = description;
    this.divider = divider;
    this.homeScoreTextView = homeScoreTextView;
    this.homeTeamBadgeImageView = homeTeamBadgeImageView;
    this.matchTitle = matchTitle;
    this.purchaseInfo = purchaseInfo;
    this.purchasedViews = purchasedViews;
    this.scoreDividerView = scoreDividerView;
    this.teamVsText = teamVsText;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPpvNoVideoShownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPpvNoVideoShownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, and addView runs only when
    // attachToParent is true. That path requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_ppv_no_video_shown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPpvNoVideoShownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      id = R.id.awayScoreTextView;
      TextView awayScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (awayScoreTextView == null) {
        break missingId;
      }

      id = R.id.awayTeamBadgeImageView;
      ImageView awayTeamBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (awayTeamBadgeImageView == null) {
        break missingId;
      }

      // The layout id is background_image, while the field is backgroundImage. Several ids in this
      // method use snake case and must match the layout exactly.
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.homeScoreTextView;
      TextView homeScoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeScoreTextView == null) {
        break missingId;
      }

      id = R.id.homeTeamBadgeImageView;
      ImageView homeTeamBadgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (homeTeamBadgeImageView == null) {
        break missingId;
      }

      id = R.id.match_title;
      TextView matchTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchTitle == null) {
        break missingId;
      }

      // Looked up first as a plain View so the missing-id check runs before any nested binding is
      // attempted. Only a found view is passed on to ViewPpvPurchaseButtonsBinding.bind.
      id = R.id.purchase_info;
      View purchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfo == null) {
        break missingId;
      }
      // The nested bind result replaces the raw view from here on. Only binding_purchaseInfo
      // reaches the constructor.
      ViewPpvPurchaseButtonsBinding binding_purchaseInfo = ViewPpvPurchaseButtonsBinding.bind(purchaseInfo);

      id = R.id.purchased_views;
      View purchasedViews = ViewBindings.findChildViewById(rootView, id);
      if (purchasedViews == null) {
        break missingId;
      }
      // Same pattern as purchaseInfo: the view is found and null-checked, then wrapped by
      // ViewPpvPurchasedCompleteBinding.bind.
      ViewPpvPurchasedCompleteBinding binding_purchasedViews = ViewPpvPurchasedCompleteBinding.bind(purchasedViews);

      // Declared as a TextView, so the view with this id must be a TextView or the assignment
      // throws ClassCastException.
      id = R.id.scoreDividerView;
      TextView scoreDividerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDividerView == null) {
        break missingId;
      }

      id = R.id.team_vs_text;
      TextView teamVsText = ViewBindings.findChildViewById(rootView, id);
      if (teamVsText == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Passes the two nested bindings in place of the purchase_info and purchased_views views.
      // The root is cast only here, after all thirteen lookups succeed, so a wrong root type
      // throws ClassCastException at this point.
      return new LayoutPpvNoVideoShownBinding((ConstraintLayout) rootView, awayScoreTextView,
          awayTeamBadgeImageView, backgroundImage, description, divider, homeScoreTextView,
          homeTeamBadgeImageView, matchTitle, binding_purchaseInfo, binding_purchasedViews,
          scoreDividerView, teamVsText, topBar);
    }
    // Example: purchase_info is found but purchased_views is not, so id is R.id.purchased_views
    // and the message names it. Later children such as top_bar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
