/*
 * Binds the loyalty dialog layout: five TextViews, one Button, a ProgressBar and a nested
 * ConstraintLayout, all under a ConstraintLayout root. Both inflate overloads inflate the layout
 * and delegate to bind. bind checks all eight ids in declaration order and builds the binding only
 * when every view is found. Otherwise it throws a NullPointerException naming the first missing
 * id. The fields are final and public, so callers reach the views directly through the returned
 * object.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentLoyaltyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Capitalised like its id R.id.FaqButton, so at call sites it reads like a type name even though
   * it is an instance field.
   */
  @NonNull
  public final TextView FaqButton;

  @NonNull
  public final TextView arsenalRewardsButton;

  @NonNull
  public final TextView editProfileButton;

  /**
   * Declared as Button while the other action views are TextViews. Button extends TextView, so
   * code that treats them alike can use the TextView type.
   */
  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ProgressBar loyaltyLoading;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; it is found by its own
   * id.
   */
  @NonNull
  public final ConstraintLayout loyaltyModule;

  @NonNull
  public final TextView pingitButton;

  @NonNull
  public final TextView ticketMasterButton;

  private FragmentLoyaltyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView FaqButton, @NonNull TextView arsenalRewardsButton,
      @NonNull TextView editProfileButton, @NonNull Button logoutButton,
      @NonNull ProgressBar loyaltyLoading, @NonNull ConstraintLayout loyaltyModule,
      @NonNull TextView pingitButton, @NonNull TextView ticketMasterButton) {
    this.rootView = rootView;
    this.FaqButton = FaqButton;
    this.arsenalRewardsButton = arsenalRewardsButton;
    this.editProfileButton = editProfileButton;
    this.logoutButton = logoutButton;
    this.loyaltyLoading = loyaltyLoading;
    this.loyaltyModule = loyaltyModule;
    this.pingitButton = pingitButton;
    this.ticketMasterButton = ticketMasterButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching goes through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in field order, so with several views absent, only the earliest one in
    // this sequence appears in the exception.
    missingId: {
      id = R.id.FaqButton;
      TextView FaqButton = ViewBindings.findChildViewById(rootView, id);
      if (FaqButton == null) {
        break missingId;
      }

      id = R.id.arsenalRewardsButton;
      TextView arsenalRewardsButton = ViewBindings.findChildViewById(rootView, id);
      if (arsenalRewardsButton == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      TextView editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.loyaltyLoading;
      ProgressBar loyaltyLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoading == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so this nested layout is found wherever
      // it sits in the tree below the root.
      id = R.id.loyaltyModule;
      ConstraintLayout loyaltyModule = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModule == null) {
        break missingId;
      }

      id = R.id.pingitButton;
      TextView pingitButton = ViewBindings.findChildViewById(rootView, id);
      if (pingitButton == null) {
        break missingId;
      }

      id = R.id.ticketMasterButton;
      TextView ticketMasterButton = ViewBindings.findChildViewById(rootView, id);
      if (ticketMasterButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here. A root of another type fails with
      // ClassCastException instead of the missing-id message.
      return new FragmentLoyaltyDialogBinding((ConstraintLayout) rootView, FaqButton,
          arsenalRewardsButton, editProfileButton, logoutButton, loyaltyLoading, loyaltyModule,
          pingitButton, ticketMasterButton);
    }
    // The numeric id left by the failed lookup becomes its readable resource name, so a missing
    // logout view gives a message ending in id/logoutButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
