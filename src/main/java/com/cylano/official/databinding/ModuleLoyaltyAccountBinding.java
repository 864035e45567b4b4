/*
 * Wraps an inflated module_loyalty_account layout in an object holding typed, final references to
 * its LinearLayoutCompat root and thirteen views found beneath it, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout, optionally
 * adds it to a parent and then calls bind, or from bind directly on an existing view. bind
 * resolves every id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find, so a returned binding never has a null field.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * The constructor is private, so bind is the only path to an instance and every instance has
 * passed all thirteen lookups.
 */
public final class ModuleLoyaltyAccountBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also published as loyaltyAccountModule, because bind
   * fills both from the root.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Not found by id: bind casts the root itself into this field, so it always equals getRoot().
   */
  @NonNull
  public final LinearLayoutCompat loyaltyAccountModule;

  @NonNull
  public final LinearLayout loyaltyMembershipSection;

  @NonNull
  public final ImageView loyaltyModuleCloseButton;

  @NonNull
  public final View loyaltyModuleDivider;

  @NonNull
  public final TextView loyaltyModuleExpiry;

  @NonNull
  public final LinearLayout loyaltyModuleExpiryContainer;

  @NonNull
  public final TextView loyaltyModuleGreeting;

  @NonNull
  public final TextView loyaltyModuleMemberNumber;

  @NonNull
  public final TextView loyaltyModuleMemberNumberLabel;

  @NonNull
  public final TextView loyaltyModuleName;

  @NonNull
  public final TextView loyaltyModulePoints;

  @NonNull
  public final LinearLayout loyaltyModulePointsContainer;

  @NonNull
  public final ImageView loyaltyModuleTier;

  @NonNull
  public final ConstraintLayout loyaltyProfileSection;

  /**
   * Only stores its arguments; their non-null state comes from bind, which reaches this call only
   * after each lookup returned a view.
   */
  private ModuleLoyaltyAccountBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat loyaltyAccountModule,
      @NonNull LinearLayout loyaltyMembershipSection, @NonNull ImageView loyaltyModuleCloseButton,
      @NonNull View loyaltyModuleDivider, @NonNull TextView loyaltyModuleExpiry,
      @NonNull LinearLayout loyaltyModuleExpiryContainer, @NonNull TextView loyaltyModuleGreeting,
      @NonNull TextView loyaltyModuleMemberNumber,
      @NonNull TextView loyaltyModuleMemberNumberLabel, @NonNull TextView loyaltyModuleName,
      @NonNull TextView loyaltyModulePoints, @NonNull LinearLayout loyaltyModulePointsContainer,
      @NonNull ImageView loyaltyModuleTier, @NonNull ConstraintLayout loyaltyProfileSection) {
    this.rootView = rootView;
    this.loyaltyAccountModule = loyaltyAccountModule;
    this.loyaltyMembershipSection = loyaltyMembershipSection;
    this.loyaltyModuleCloseButton = loyaltyModuleCloseButton;
    this.loyaltyModuleDivider = loyaltyModuleDivider;
    this.loyaltyModuleExpiry = loyaltyModuleExpiry;
    this.loyaltyModuleExpiryContainer = loyaltyModuleExpiryContainer;
    this.loyaltyModuleGreeting = loyaltyModuleGreeting;
    this.loyaltyModuleMemberNumber = loyaltyModuleMemberNumber;
    this.loyaltyModuleMemberNumberLabel = loyaltyModuleMemberNumberLabel;
    this.loyaltyModuleName = loyaltyModuleName;
    this.loyaltyModulePoints = loyaltyModulePoints;
    this.loyaltyModulePointsContainer = loyaltyModulePointsContainer;
    this.loyaltyModuleTier = loyaltyModuleTier;
    this.loyaltyProfileSection = loyaltyProfileSection;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the view
   * comes back detached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ModuleLoyaltyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleLoyaltyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so LayoutInflater returns the layout root, not the parent,
    // which bind needs; parent is still passed so the root gets LayoutParams from it. Attaching is
    // done by hand afterwards, and with attachToParent true a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.module_loyalty_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required view is missing the exception is
    // thrown with the view already inside parent.
    return bind(root);
  }

  @NonNull
  public static ModuleLoyaltyAccountBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayoutCompat fails here
      // with a ClassCastException instead of the missing-view message.
      LinearLayoutCompat loyaltyAccountModule = (LinearLayoutCompat) rootView;
      // Lookups run in this order and stop at the first miss, so only that id is reported: if
      // loyaltyModuleExpiry and loyaltyModuleTier are both absent, the message names
      // loyaltyModuleExpiry and the later lookups never run.
      id = R.id.loyaltyMembershipSection;
      LinearLayout loyaltyMembershipSection = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyMembershipSection == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleCloseButton;
      ImageView loyaltyModuleCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleCloseButton == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleDivider;
      View loyaltyModuleDivider = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleDivider == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleExpiry;
      TextView loyaltyModuleExpiry = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleExpiry == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleExpiryContainer;
      LinearLayout loyaltyModuleExpiryContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleExpiryContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleGreeting;
      TextView loyaltyModuleGreeting = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleGreeting == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleMemberNumber;
      TextView loyaltyModuleMemberNumber = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleMemberNumber == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleMemberNumberLabel;
      TextView loyaltyModuleMemberNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleMemberNumberLabel == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleName;
      TextView loyaltyModuleName = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleName == null) {
        break missingId;
      }

      id = R.id.loyaltyModulePoints;
      TextView loyaltyModulePoints = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModulePoints == null) {
        break missingId;
      }

      id = R.id.loyaltyModulePointsContainer;
      LinearLayout loyaltyModulePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModulePointsContainer == null) {
        break missingId;
      }

      id = R.id.loyaltyModuleTier;
      ImageView loyaltyModuleTier = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyModuleTier == null) {
        break missingId;
      }

      id = R.id.loyaltyProfileSection;
      ConstraintLayout loyaltyProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyProfileSection == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view of the declared type.
      return new ModuleLoyaltyAccountBinding((LinearLayoutCompat) rootView, loyaltyAccountModule,
          loyaltyMembershipSection, loyaltyModuleCloseButton, loyaltyModuleDivider,
          loyaltyModuleExpiry, loyaltyModuleExpiryContainer, loyaltyModuleGreeting,
          loyaltyModuleMemberNumber, loyaltyModuleMemberNumberLabel, loyaltyModuleName,
          loyaltyModulePoints, loyaltyModulePointsContainer, loyaltyModuleTier,
          loyaltyProfileSection);
    }
    // getResourceName yields package:type/entry, e.g. "com.cylano.official:id/loyaltyModuleTier",
    // which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, because each step assigns id
    // before searching and break skips every later assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
