/*
 * Binds the notification settings screen's ConstraintLayout root to a TextView shown when all
 * notifications are disabled and to a RecyclerView of notification categories. inflate creates the
 * tree from fragment_notifications and delegates to bind. bind finds both children by id and
 * throws, naming the id, if either is missing.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

/**
 * Instances come only from bind, so the two public fields are always the views found under the
 * root.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allNotificationsDisabled;

  @NonNull
  public final RecyclerView notificationCategories;

  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allNotificationsDisabled, @NonNull RecyclerView notificationCategories) {
    this.rootView = rootView;
    this.allNotificationsDisabled = allNotificationsDisabled;
    this.notificationCategories = notificationCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that adding to the parent happens only through the branch below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // The disabled-notice text is looked up first, so if both views are missing, its id is the one
    // reported.
    missingId: {
      id = R.id.allNotificationsDisabled;
      TextView allNotificationsDisabled = ViewBindings.findChildViewById(rootView, id);
      if (allNotificationsDisabled == null) {
        break missingId;
      }

      id = R.id.notificationCategories;
      // The RecyclerView type is taken from the assignment, so a view of a different class with
      // this id throws ClassCastException.
      RecyclerView notificationCategories = ViewBindings.findChildViewById(rootView, id);
      if (notificationCategories == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, allNotificationsDisabled,
          notificationCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name, so the message identifies the missing view by
    // name rather than by number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
