/*
 * Gives typed access to the four sponsor image slots of the item_sponsor layout. inflate creates
 * the layout unattached, attaches it to the parent when asked, and calls bind. bind finds each
 * image by id and builds the binding, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemSponsorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four sponsor fields are all ImageView, so the compiler cannot catch a field bound to the
   * wrong slot; only the argument order in bind and the constructor keeps them right.
   */
  @NonNull
  public final ImageView firstSponsor;

  @NonNull
  public final ImageView fourthSponsor;

  @NonNull
  public final ImageView secondSponsor;

  @NonNull
  public final ImageView thirdSponsor;

  /**
   * Parameters run first, fourth, second, third, not in slot order, and bind passes them in that
   * same order; reordering one side alone would silently swap two images.
   */
  private ItemSponsorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView firstSponsor,
      @NonNull ImageView fourthSponsor, @NonNull ImageView secondSponsor,
      @NonNull ImageView thirdSponsor) {
    this.rootView = rootView;
    this.firstSponsor = firstSponsor;
    this.fourthSponsor = fourthSponsor;
    this.secondSponsor = secondSponsor;
    this.thirdSponsor = thirdSponsor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSponsorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own top view; attaching is done with
    // addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sponsor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSponsorBinding bind(@NonNull View rootView) {
    // Lookups run first, fourth, second, third. For example, with secondSponsor and fourthSponsor
    // both absent, the break happens at fourthSponsor and only that id is reported.
    int id;
    missingId: {
      id = R.id.firstSponsor;
      ImageView firstSponsor = ViewBindings.findChildViewById(rootView, id);
      if (firstSponsor == null) {
        break missingId;
      }

      id = R.id.fourthSponsor;
      ImageView fourthSponsor = ViewBindings.findChildViewById(rootView, id);
      if (fourthSponsor == null) {
        break missingId;
      }

      id = R.id.secondSponsor;
      ImageView secondSponsor = ViewBindings.findChildViewById(rootView, id);
      if (secondSponsor == null) {
        break missingId;
      }

      id = R.id.thirdSponsor;
      ImageView thirdSponsor = ViewBindings.findChildViewById(rootView, id);
      if (thirdSponsor == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemSponsorBinding((ConstraintLayout) rootView, firstSponsor, fourthSponsor,
          secondSponsor, thirdSponsor);
    }
    // Converts the numeric id to its resource name so the message names the missing slot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
