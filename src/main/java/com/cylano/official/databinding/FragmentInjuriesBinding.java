/*
 * Binds the injuries layout: a RecyclerView for entries, an error state made of an image, a title,
 * a subtitle and a ConstraintLayout Group, plus another ImageView. bind resolves all six by id in
 * declaration order and throws a NullPointerException naming the first one missing. Otherwise it
 * passes them to the private constructor. ConstraintLayout applies a Group's visibility to the
 * views it references, so callers can show or hide that error state with one call on the Group.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentInjuriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView injuriesErrorImageView;

  @NonNull
  public final TextView injuriesErrorTextSubtitle;

  @NonNull
  public final TextView injuriesErrorTextTitle;

  /**
   * A Group draws nothing itself. Setting its visibility changes the views it references, and the
   * layout file decides which those are.
   */
  @NonNull
  public final Group injuriesGroupNoPlayers;

  @NonNull
  public final RecyclerView injuriesRecycleView;

  @NonNull
  public final ImageView injuryImageViewInjury;

  private FragmentInjuriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView injuriesErrorImageView, @NonNull TextView injuriesErrorTextSubtitle,
      @NonNull TextView injuriesErrorTextTitle, @NonNull Group injuriesGroupNoPlayers,
      @NonNull RecyclerView injuriesRecycleView, @NonNull ImageView injuryImageViewInjury) {
    this.rootView = rootView;
    this.injuriesErrorImageView = injuriesErrorImageView;
    this.injuriesErrorTextSubtitle = injuriesErrorTextSubtitle;
    this.injuriesErrorTextTitle = injuriesErrorTextTitle;
    this.injuriesGroupNoPlayers = injuriesGroupNoPlayers;
    this.injuriesRecycleView = injuriesRecycleView;
    this.injuryImageViewInjury = injuryImageViewInjury;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInjuriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInjuriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only. Attaching happens below, and only when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_injuries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInjuriesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is written before its lookup. On a null result the break skips the return, with id
    // still naming the missing view.
    missingId: {
      id = R.id.injuriesErrorImageView;
      ImageView injuriesErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (injuriesErrorImageView == null) {
        break missingId;
      }

      id = R.id.injuriesErrorTextSubtitle;
      TextView injuriesErrorTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (injuriesErrorTextSubtitle == null) {
        break missingId;
      }

      id = R.id.injuriesErrorTextTitle;
      TextView injuriesErrorTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (injuriesErrorTextTitle == null) {
        break missingId;
      }

      id = R.id.injuriesGroupNoPlayers;
      // The Group is found like any other child, because it is a View in the tree even though it
      // shows no content.
      Group injuriesGroupNoPlayers = ViewBindings.findChildViewById(rootView, id);
      if (injuriesGroupNoPlayers == null) {
        break missingId;
      }

      id = R.id.injuriesRecycleView;
      RecyclerView injuriesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (injuriesRecycleView == null) {
        break missingId;
      }

      id = R.id.injuryImageViewInjury;
      ImageView injuryImageViewInjury = ViewBindings.findChildViewById(rootView, id);
      if (injuryImageViewInjury == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout fails with ClassCastException
      // even after all six lookups succeed.
      return new FragmentInjuriesBinding((ConstraintLayout) rootView, injuriesErrorImageView,
          injuriesErrorTextSubtitle, injuriesErrorTextTitle, injuriesGroupNoPlayers,
          injuriesRecycleView, injuryImageViewInjury);
    }
    // Example: if only the RecyclerView is absent, the first four lookups pass and id is left at
    // injuriesRecycleView, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
