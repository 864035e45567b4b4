/*
 * Holds typed references to seventeen child views of the item_not_searching layout and to its
 * ConstraintLayout root. A caller either inflates the layout through inflate, which then calls
 * bind, or hands an already inflated root straight to bind. bind looks up each ID in a fixed order
 * and builds the binding only when all of them are present. The first absent ID ends the search
 * and raises an exception that names it, so a caller never receives a partly filled binding. After
 * construction the fields never change.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * ViewBinding class for the (item_not_searching) layout file.
 *
 * This class holds references to all views in the aforementioned layout file, and saves you from
 * calling findViewById. Read more about view binding here:
 * https://developer.android.com/topic/libraries/view-binding
 */
public final class ItemNotSearchingBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final MaterialCardView flagHolder;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView headerCount;

  @NonNull
  public final MaterialCardView homeOrAwayCard;

  @NonNull
  public final TextView homeOrAwayText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconOfType;

  @NonNull
  public final MaterialCardView imgCard;

  @NonNull
  public final CircularProgressIndicator loadingMoreSpinner;

  @NonNull
  public final MaterialCardView showMoreButton;

  @NonNull
  public final TextView showMoreText;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemNotSearchingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView country,
      @NonNull TextView dateText, @NonNull View divider, @NonNull ImageView flag,
      @NonNull MaterialCardView flagHolder, @NonNull TextView header,
      @NonNull TextView headerCount, @NonNull MaterialCardView homeOrAwayCard,
      @NonNull TextView homeOrAwayText, @NonNull ImageView icon, @NonNull ImageView iconOfType,
      @NonNull MaterialCardView imgCard, @NonNull CircularProgressIndicator loadingMoreSpinner,
      @NonNull MaterialCardView showMoreButton, @NonNull TextView showMoreText,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.country = country;
    this.dateText = dateText;
    this.divider = divider;
    this.flag = flag;
    this.flagHolder = flagHolder;
    this.header = header;
    this.headerCount = headerCount;
    this.homeOrAwayCard = homeOrAwayCard;
    this.homeOrAwayText = homeOrAwayText;
    this.icon = icon;
    this.iconOfType = iconOfType;
    this.imgCard = imgCard;
    this.loadingMoreSpinner = loadingMoreSpinner;
    this.showMoreButton = showMoreButton;
    this.showMoreText = showMoreText;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemNotSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params while the
    // caller still decides about attaching; with attachToParent true the parent must not be null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_not_searching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotSearchingBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so after a break it identifies the view that
    // was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below; reaching the return
    // means all seventeen views were found.
    missingId: {
      id = R.id.country;
      // findChildViewById searches the views under rootView for the ID and returns null when none
      // matches; the result is assigned to the declared type, so a view of another class with this
      // ID fails with ClassCastException.
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The lookup order decides which ID the error reports: if both date_text and title are
      // absent, the message names date_text.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag_holder;
      MaterialCardView flagHolder = ViewBindings.findChildViewById(rootView, id);
      if (flagHolder == null) {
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

      id = R.id.home_or_away_card;
      MaterialCardView homeOrAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (homeOrAwayCard == null) {
        break missingId;
      }

      id = R.id.home_or_away_text;
      TextView homeOrAwayText = ViewBindings.findChildViewById(rootView, id);
      if (homeOrAwayText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_of_type;
      ImageView iconOfType = ViewBindings.findChildViewById(rootView, id);
      if (iconOfType == null) {
        break missingId;
      }

      id = R.id.img_card;
      MaterialCardView imgCard = ViewBindings.findChildViewById(rootView, id);
      if (imgCard == null) {
        break missingId;
      }

      id = R.id.loading_more_spinner;
      CircularProgressIndicator loadingMoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingMoreSpinner == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      MaterialCardView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.show_more_text;
      TextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ItemNotSearchingBinding((ConstraintLayout) rootView, country, dateText, divider,
          flag, flagHolder, header, headerCount, homeOrAwayCard, homeOrAwayText, icon, iconOfType,
          imgCard, loadingMoreSpinner, showMoreButton, showMoreText, subTitle, title);
    }
    // Turns the numeric ID into its package:type/entry resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning null means no caller can receive a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
