/*
 * Binds a reusable row layout with a title, a description, a status icon, an actionNext image, a
 * switch and two Barrier helpers, all inside a ConstraintLayout root. Both inflate overloads build
 * the view and pass it to bind. bind resolves seven children in field-name order and throws on the
 * first absent one; otherwise it fills a holder of final fields. arsenalButtonContainer is the
 * root itself, not a child.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class LayoutOverflowButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that is itself a View, so it is found and typed like any
   * other child and must exist in the layout.
   */
  @NonNull
  public final Barrier actionBarrier;

  @NonNull
  public final ImageView actionNext;

  @NonNull
  public final Switch actionSwitch;

  /**
   * Same object as rootView, obtained by casting the root.
   */
  @NonNull
  public final ConstraintLayout arsenalButtonContainer;

  @NonNull
  public final TextView buttonDescription;

  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final Barrier statusBarrier;

  @NonNull
  public final ImageView statusIcon;

  private LayoutOverflowButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier actionBarrier, @NonNull ImageView actionNext, @NonNull Switch actionSwitch,
      @NonNull ConstraintLayout arsenalButtonContainer, @NonNull TextView buttonDescription,
      @NonNull TextView buttonTitle, @NonNull Barrier statusBarrier,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.actionBarrier = actionBarrier;
    this.actionNext = actionNext;
    this.actionSwitch = actionSwitch;
    this.arsenalButtonContainer = arsenalButtonContainer;
    this.buttonDescription = buttonDescription;
    this.buttonTitle = buttonTitle;
    this.statusBarrier = statusBarrier;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOverflowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOverflowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at inflate time. The view is attached by the separate
    // addView call, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_overflow_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOverflowButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported.
    int id;
    // Seven lookups run from actionBarrier to statusIcon. For example, if both statusBarrier and
    // statusIcon are missing, the break happens at statusBarrier and only that id is reported.
    missingId: {
      id = R.id.actionBarrier;
      Barrier actionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (actionBarrier == null) {
        break missingId;
      }

      id = R.id.actionNext;
      ImageView actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.actionSwitch;
      // findChildViewById is generic, so a view with this id that is not a Switch fails on
      // assignment with ClassCastException, not with the missing-view exception.
      Switch actionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (actionSwitch == null) {
        break missingId;
      }

      // No null check is needed because the root always exists. A non-ConstraintLayout root throws
      // ClassCastException here, before buttonDescription is looked up.
      ConstraintLayout arsenalButtonContainer = (ConstraintLayout) rootView;

      id = R.id.buttonDescription;
      TextView buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) {
        break missingId;
      }

      id = R.id.buttonTitle;
      TextView buttonTitle = ViewBindings.findChildViewById(rootView, id);
      if (buttonTitle == null) {
        break missingId;
      }

      id = R.id.statusBarrier;
      Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (statusBarrier == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // Constructor arguments follow the field order. Swapping two views of the same type, such as
      // the two Barriers or two TextViews, would still compile but bind the wrong views.
      return new LayoutOverflowButtonBinding((ConstraintLayout) rootView, actionBarrier, actionNext,
          actionSwitch, arsenalButtonContainer, buttonDescription, buttonTitle, statusBarrier,
          statusIcon);
    }
    // id holds the value set just before the failed lookup, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
