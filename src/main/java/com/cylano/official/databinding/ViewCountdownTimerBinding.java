/*
 * Binds the view_countdown_timer layout: TextViews for day, hour and minute values and their
 * labels, two separator views, two team icons, and the ConstraintLayout root. The inflate
 * overloads inflate the layout and call bind, which looks up ten children in a fixed order and
 * fills an immutable holder. Callers update the countdown through these fields rather than through
 * repeated view searches. Any absent child makes bind throw, naming the first missing ID.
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

public final class ViewCountdownTimerBinding implements ViewBinding {
  /**
   * This is the same object as countdownWidget, so getRoot() and countdownWidget can be used
   * interchangeably.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownDays;

  @NonNull
  public final TextView countdownHours;

  @NonNull
  public final TextView countdownMinutes;

  /**
   * Not a child lookup: this field holds the root view itself, set from the cast in bind.
   */
  @NonNull
  public final ConstraintLayout countdownWidget;

  @NonNull
  public final View daySeparator;

  @NonNull
  public final TextView days;

  @NonNull
  public final ImageView firstTeamIcon;

  @NonNull
  public final View hourSeparator;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView minutes;

  @NonNull
  public final ImageView secondTeamIcon;

  private ViewCountdownTimerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countdownDays, @NonNull TextView countdownHours,
      @NonNull TextView countdownMinutes, @NonNull ConstraintLayout countdownWidget,
      @NonNull View daySeparator, @NonNull TextView days, @NonNull ImageView firstTeamIcon,
      @NonNull View hourSeparator, @NonNull TextView hours, @NonNull TextView minutes,
      @NonNull ImageView secondTeamIcon) {
    this.rootView = rootView;
    this.countdownDays = countdownDays;
    this.countdownHours = countdownHours;
    this.countdownMinutes = countdownMinutes;
    this.countdownWidget = countdownWidget;
    this.daySeparator = daySeparator;
    this.days = days;
    this.firstTeamIcon = firstTeamIcon;
    this.hourSeparator = hourSeparator;
    this.hours = hours;
    this.minutes = minutes;
    this.secondTeamIcon = secondTeamIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCountdownTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while keeping attach false lets the inflater build layout params for it.
    // Attaching happens only through addView below, which fails on a null parent if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_countdown_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCountdownTimerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the order of the fields, and the first null breaks out with id naming
    // that view. Views after it are never searched.
    missingId: {
      id = R.id.countdown_days;
      TextView countdownDays = ViewBindings.findChildViewById(rootView, id);
      if (countdownDays == null) {
        break missingId;
      }

      id = R.id.countdown_hours;
      TextView countdownHours = ViewBindings.findChildViewById(rootView, id);
      if (countdownHours == null) {
        break missingId;
      }

      id = R.id.countdown_minutes;
      TextView countdownMinutes = ViewBindings.findChildViewById(rootView, id);
      if (countdownMinutes == null) {
        break missingId;
      }

      // The widget is the root cast to ConstraintLayout, so it needs no lookup and cannot be
      // missing. The cast fails with ClassCastException if the layout root is of another type.
      ConstraintLayout countdownWidget = (ConstraintLayout) rootView;

      id = R.id.day_separator;
      View daySeparator = ViewBindings.findChildViewById(rootView, id);
      if (daySeparator == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.first_team_icon;
      ImageView firstTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamIcon == null) {
        break missingId;
      }

      id = R.id.hour_separator;
      View hourSeparator = ViewBindings.findChildViewById(rootView, id);
      if (hourSeparator == null) {
        break missingId;
      }

      id = R.id.hours;
      TextView hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      id = R.id.minutes;
      TextView minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      id = R.id.second_team_icon;
      ImageView secondTeamIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamIcon == null) {
        break missingId;
      }

      // rootView and countdownWidget are passed the same reference here.
      return new ViewCountdownTimerBinding((ConstraintLayout) rootView, countdownDays,
          countdownHours, countdownMinutes, countdownWidget, daySeparator, days, firstTeamIcon,
          hourSeparator, hours, minutes, secondTeamIcon);
    }
    // For example, if every view up to hours is found but minutes is absent, id is R.id.minutes
    // and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
