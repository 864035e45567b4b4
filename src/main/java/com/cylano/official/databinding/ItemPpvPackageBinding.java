/*
 * Holds typed references to the views of the item_ppv_package layout, so callers can reach them
 * without looking each one up again. Both inflate overloads inflate the layout without attaching
 * it and hand the root to bind. bind finds each required child by id, wraps the purchase_info
 * child in its own nested binding, and builds the instance through the private constructor. If any
 * of the seven children is absent, bind throws a NullPointerException naming the first missing id,
 * so callers never receive a partly filled binding.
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

public final class ItemPpvPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerImage;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final TextView gameTitle;

  /**
   * Held as a nested binding over the purchase_info child rather than as a plain View, so that
   * child's own views are reached through this field.
   */
  @NonNull
  public final ViewPpvPurchaseButtonsBinding purchaseInfo;

  @NonNull
  public final View topBar;

  private ItemPpvPackageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull View divider, @NonNull View dividerImage, @NonNull ImageView gameImage,
      @NonNull TextView gameTitle, @NonNull ViewPpvPurchaseButtonsBinding purchaseInfo,
      @NonNull View topBar) {
    this.rootView = rootView;
    this.description = description;
    this.divider = divider;
    this.dividerImage = dividerImage;
    this.gameImage = gameImage;
    this.gameTitle = gameTitle;
    this.purchaseInfo = purchaseInfo;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPpvPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is inflated with no container to supply layout
    // params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPpvPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attaching is asked for, addView runs afterwards, so
    // root stays the layout's own top view and not the parent. A non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ppv_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPpvPackageBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a break leaves the labeled block it still holds the
    // id of the view that was not found.
    int id;
    missingId: {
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

      id = R.id.divider_image;
      View dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.game_image;
      ImageView gameImage = ViewBindings.findChildViewById(rootView, id);
      if (gameImage == null) {
        break missingId;
      }

      id = R.id.game_title;
      TextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.purchase_info;
      View purchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (purchaseInfo == null) {
        break missingId;
      }
      // The nested bind runs its own checks on purchase_info's children and throws on its own,
      // before top_bar is ever checked.
      ViewPpvPurchaseButtonsBinding binding_purchaseInfo = ViewPpvPurchaseButtonsBinding.bind(purchaseInfo);

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemPpvPackageBinding((ConstraintLayout) rootView, description, divider,
          dividerImage, gameImage, gameTitle, binding_purchaseInfo, topBar);
    }
    // Only reached through a break: the numeric id is turned into its resource name so the
    // exception message reads as a view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
