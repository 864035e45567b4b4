/*
 * View binding for the fragment_ppv_teams layout, holding its root NestedScrollView and five child
 * views. inflate loads the layout and hands the root to bind, which looks up each child by id in a
 * fixed order. The first id not found aborts with a NullPointerException naming that resource, so
 * a binding is only built when every view exists.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentPpvTeamsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView teamRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titleBackground;

  private FragmentPpvTeamsBinding(@NonNull NestedScrollView rootView, @NonNull View bottomSpacer,
      @NonNull ImageView closeButton, @NonNull RecyclerView teamRecyclerView,
      @NonNull TextView title, @NonNull View titleBackground) {
    this.rootView = rootView;
    this.bottomSpacer = bottomSpacer;
    this.closeButton = closeButton;
    this.teamRecyclerView = teamRecyclerView;
    this.title = title;
    this.titleBackground = titleBackground;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the layout's root, the view a fragment would return from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentPpvTeamsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPpvTeamsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when a parent is given, so the parent supplies layout params
    // only; attaching is done below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ppv_teams, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPpvTeamsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before the lookup, so breaking out leaves id holding the first missing
    // view for the error below.
    missingId: {
      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.teamRecyclerView;
      RecyclerView teamRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (teamRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleBackground;
      View titleBackground = ViewBindings.findChildViewById(rootView, id);
      if (titleBackground == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a NestedScrollView.
      return new FragmentPpvTeamsBinding((NestedScrollView) rootView, bottomSpacer, closeButton,
          teamRecyclerView, title, titleBackground);
    }
    // getResourceName turns the numeric id into its resource name so the message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
