/*
 * Holds typed references to the sixteen child views of the item_search_result layout, covering
 * text, images, cards, a divider, a show-more control and a loading spinner. Both inflate
 * overloads inflate the layout unattached, optionally add it to the parent, and pass the root to
 * bind. bind looks up every child by id in a fixed order and builds the binding through the
 * private constructor only when all sixteen are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The row therefore always carries every view, and callers choose
 * what to show rather than testing for null.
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

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView country;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView flag;

  /**
   * flagHolder, homeOrAwayCard, imgCard and showMoreButton are typed as MaterialCardView. The view
   * found at each id is cast to that type when it is assigned in bind, so a different view class
   * at that id throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView flagHolder;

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

  /**
   * Typed as CircularProgressIndicator, so the view at loading_more_spinner must be that class or
   * a subclass.
   */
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
   * Private, so bind is the only way to build an instance, and it passes a view for every field
   * only after all lookups have succeeded.
   */
  private ItemSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull TextView country, @NonNull TextView dateText, @NonNull View divider,
      @NonNull ImageView flag, @NonNull MaterialCardView flagHolder,
      @NonNull MaterialCardView homeOrAwayCard, @NonNull TextView homeOrAwayText,
      @NonNull ImageView icon, @NonNull ImageView iconOfType, @NonNull MaterialCardView imgCard,
      @NonNull CircularProgressIndicator loadingMoreSpinner,
      @NonNull MaterialCardView showMoreButton, @NonNull TextView showMoreText,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.country = country;
    this.dateText = dateText;
    this.divider = divider;
    this.flag = flag;
    this.flagHolder = flagHolder;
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
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that root is the layout's own top view; addView attaches
    // it afterwards, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. Lookups run in field order from chevron to title,
    // so with both flag and title absent the break happens at flag, and only flag is reported.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.country;
      TextView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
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

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.flag_holder;
      // The generic result is cast to MaterialCardView at this assignment, which is where a view
      // of another type would fail.
      MaterialCardView flagHolder = ViewBindings.findChildViewById(rootView, id);
      if (flagHolder == null) {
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
      // Same cast rule: the view at loading_more_spinner must be a CircularProgressIndicator.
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

      // The cast requires the layout's root to be a ConstraintLayout, and argument order must
      // match the constructor, since several parameters share a type.
      return new ItemSearchResultBinding((ConstraintLayout) rootView, chevron, country, dateText,
          divider, flag, flagHolder, homeOrAwayCard, homeOrAwayText, icon, iconOfType, imgCard,
          loadingMoreSpinner, showMoreButton, showMoreText, subTitle, title);
    }
    // Only reached through a break; the numeric id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
