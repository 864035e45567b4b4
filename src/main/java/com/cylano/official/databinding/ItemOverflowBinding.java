/*
 * Binds the item_overflow layout, a ConstraintLayout root holding a Button, an ImageButton and a
 * plain View. bind finds the three by ID in that order and throws, naming the first missing ID.
 * inflate creates the views and then calls bind.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * ViewBinding class for the (item_overflow) layout file.
 *
 * This class holds references to all views in the aforementioned layout file, and saves you from
 * calling findViewById. Read more about view binding here:
 * https://developer.android.com/topic/libraries/view-binding
 */
public final class ItemOverflowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button itemButton;

  @NonNull
  public final ImageButton itemImage;

  @NonNull
  public final View itemMoreDiv;

  private ItemOverflowBinding(@NonNull ConstraintLayout rootView, @NonNull Button itemButton,
      @NonNull ImageButton itemImage, @NonNull View itemMoreDiv) {
    this.rootView = rootView;
    this.itemButton = itemButton;
    this.itemImage = itemImage;
    this.itemMoreDiv = itemMoreDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOverflowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOverflowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params without attaching; attaching happens below only
    // when requested, and a null parent then fails in addView.
    View root = inflater.inflate(R.layout.item_overflow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOverflowBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.itemButton;
      Button itemButton = ViewBindings.findChildViewById(rootView, id);
      if (itemButton == null) {
        break missingId;
      }

      id = R.id.itemImage;
      ImageButton itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.itemMoreDiv;
      View itemMoreDiv = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreDiv == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemOverflowBinding((ConstraintLayout) rootView, itemButton, itemImage,
          itemMoreDiv);
    }
    // Converts the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
