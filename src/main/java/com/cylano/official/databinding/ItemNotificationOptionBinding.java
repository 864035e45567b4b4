/*
 * Gives typed access to the item_notification_option layout, whose root ConstraintLayout is
 * exposed twice: privately as the root and publicly as arsenalButtonContainer. bind checks six
 * child IDs in a fixed order and creates the binding only if every one is found; otherwise it
 * throws with the missing ID's resource name. inflate builds the view tree and then delegates to
 * bind.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.materialswitch.MaterialSwitch;

/**
 * ViewBinding class for the (item_notification_option) layout file.
 *
 * This class holds references to all views in the aforementioned layout file, and saves you from
 * calling findViewById. Read more about view binding here:
 * https://developer.android.com/topic/libraries/view-binding
 */
public final class ItemNotificationOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind assigns the root itself here; a change made through
   * either field affects one view.
   */
  @NonNull
  public final ConstraintLayout arsenalButtonContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final View itemBackground;

  @NonNull
  public final TextView optionCategory;

  @NonNull
  public final TextView optionSubtitle;

  @NonNull
  public final MaterialSwitch optionSwitch;

  @NonNull
  public final TextView optionTitle;

  private ItemNotificationOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout arsenalButtonContainer, @NonNull View divider,
      @NonNull View itemBackground, @NonNull TextView optionCategory,
      @NonNull TextView optionSubtitle, @NonNull MaterialSwitch optionSwitch,
      @NonNull TextView optionTitle) {
    this.rootView = rootView;
    this.arsenalButtonContainer = arsenalButtonContainer;
    this.divider = divider;
    this.itemBackground = itemBackground;
    this.optionCategory = optionCategory;
    this.optionSubtitle = optionSubtitle;
    this.optionSwitch = optionSwitch;
    this.optionTitle = optionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params during inflation; with attachToParent true and
    // a null parent, addView fails.
    View root = inflater.inflate(R.layout.item_notification_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below; the variable id then still holds the ID that
    // was not found.
    missingId: {
      // The root is cast before any lookup, so a root of another class fails here with
      // ClassCastException even when every child exists.
      ConstraintLayout arsenalButtonContainer = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_background;
      View itemBackground = ViewBindings.findChildViewById(rootView, id);
      if (itemBackground == null) {
        break missingId;
      }

      id = R.id.option_category;
      TextView optionCategory = ViewBindings.findChildViewById(rootView, id);
      if (optionCategory == null) {
        break missingId;
      }

      id = R.id.option_subtitle;
      TextView optionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (optionSubtitle == null) {
        break missingId;
      }

      id = R.id.option_switch;
      // A view with this ID that is not a MaterialSwitch fails with ClassCastException at this
      // assignment.
      MaterialSwitch optionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (optionSwitch == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as arsenalButtonContainer.
      return new ItemNotificationOptionBinding((ConstraintLayout) rootView,
          arsenalButtonContainer, divider, itemBackground, optionCategory, optionSubtitle,
          optionSwitch, optionTitle);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
