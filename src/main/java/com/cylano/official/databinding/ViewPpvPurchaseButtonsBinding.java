/*
 * Wraps the view_ppv_purchase_buttons layout and gives typed, non-null references to its root
 * ConstraintLayout and four child views. Both inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the root to bind. bind looks up each child by id and builds an instance
 * only if every child is found. If one is absent, bind throws a NullPointerException that names
 * the first missing id.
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
import com.google.android.material.card.MaterialCardView;

public final class ViewPpvPurchaseButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final MaterialCardView buyButton;

  @NonNull
  public final TextView priceTextLarge;

  @NonNull
  public final TextView purchased;

  private ViewPpvPurchaseButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonText, @NonNull MaterialCardView buyButton,
      @NonNull TextView priceTextLarge, @NonNull TextView purchased) {
    this.rootView = rootView;
    this.buttonText = buttonText;
    this.buyButton = buyButton;
    this.priceTextLarge = priceTextLarge;
    this.purchased = purchased;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPpvPurchaseButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPpvPurchaseButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means the parent only supplies layout parameters, so the root is never
    // attached twice. Attaching is done explicitly just below.
    View root = inflater.inflate(R.layout.view_ppv_purchase_buttons, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPpvPurchaseButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any break leaves this block before the return and falls through to the throw, with id still
    // holding the lookup that failed. For example, if button_text is found but buy_button is not,
    // id equals R.id.buy_button and the message names that id.
    missingId: {
      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.buy_button;
      MaterialCardView buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.price_text_large;
      TextView priceTextLarge = ViewBindings.findChildViewById(rootView, id);
      if (priceTextLarge == null) {
        break missingId;
      }

      id = R.id.purchased;
      TextView purchased = ViewBindings.findChildViewById(rootView, id);
      if (purchased == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ViewPpvPurchaseButtonsBinding((ConstraintLayout) rootView, buttonText, buyButton,
          priceTextLarge, purchased);
    }
    // getResourceName returns the package:type/entry form, so the message names the layout id
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
