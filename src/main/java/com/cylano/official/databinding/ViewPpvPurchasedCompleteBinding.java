/*
 * Wraps the view_ppv_purchased_complete layout and exposes its root ConstraintLayout, a price
 * TextView and the reminder button as a nested binding. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ViewPpvPurchasedCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceText;

  /**
   * Holds a nested binding for the reminder view rather than a plain View, so callers reach that
   * view's own typed children through this field.
   */
  @NonNull
  public final ViewDefaultButtonRoundBinding reminderButton;

  private ViewPpvPurchasedCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceText, @NonNull ViewDefaultButtonRoundBinding reminderButton) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.reminderButton = reminderButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPpvPurchasedCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPpvPurchasedCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so addView below is the only place it
    // joins the parent.
    View root = inflater.inflate(R.layout.view_ppv_purchased_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPpvPurchasedCompleteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A break jumps to the throw with id set to whichever of price_text or reminder_button was not
    // found.
    missingId: {
      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.reminder_button;
      View reminderButton = ViewBindings.findChildViewById(rootView, id);
      if (reminderButton == null) {
        break missingId;
      }
      // The missingId check only covers finding the view. Any failure inside
      // ViewDefaultButtonRoundBinding.bind comes from that call and is not reported through the
      // missingId path.
      ViewDefaultButtonRoundBinding binding_reminderButton = ViewDefaultButtonRoundBinding.bind(reminderButton);

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new ViewPpvPurchasedCompleteBinding((ConstraintLayout) rootView, priceText,
          binding_reminderButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
