/*
 * Binds a drop-down menu button layout whose root is a MaterialCardView containing a chevron
 * image, a current-filter label and a title label. inflate inflates the layout detached and
 * attaches it to parent only on request, then calls bind. bind searches the root's children for
 * the three ids in order and throws a NullPointerException naming the first one that is absent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ViewMatchesDropDownMenuButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final TextView currentFilter;

  @NonNull
  public final TextView topTitle;

  private ViewMatchesDropDownMenuButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView chevron, @NonNull TextView currentFilter, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.currentFilter = currentFilter;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchesDropDownMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMatchesDropDownMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the card itself, while passing parent still lets the
    // root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.view_matches_drop_down_menu_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMatchesDropDownMenuButtonBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.current_filter;
      TextView currentFilter = ViewBindings.findChildViewById(rootView, id);
      if (currentFilter == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaterialCardView; any other type throws
      // ClassCastException.
      return new ViewMatchesDropDownMenuButtonBinding((MaterialCardView) rootView, chevron,
          currentFilter, topTitle);
    }
    // Example: if only the chevron is absent, the block stops at its first check and the message
    // names id/chevron, so the other two ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
