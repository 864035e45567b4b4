/*
 * Binds the fragment_participants layout, whose root must be a ConstraintLayout, into one holder
 * of typed view references. inflate creates the tree and hands it to bind, which resolves eight
 * child ids in order. If any id is absent, bind fails with a NullPointerException naming the first
 * one it cannot find. The two Guideline fields are layout helpers rather than visible content, yet
 * bind requires them like any other id, so removing them from the layout makes binding fail.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundTitle;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final RecyclerView participants;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topIcon;

  private FragmentParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundTitle, @NonNull ImageView closeButton, @NonNull View dividerTitle,
      @NonNull Guideline endGuideline, @NonNull RecyclerView participants,
      @NonNull Guideline startGuideline, @NonNull TextView title, @NonNull ImageView topIcon) {
    this.rootView = rootView;
    this.backgroundTitle = backgroundTitle;
    this.closeButton = closeButton;
    this.dividerTitle = dividerTitle;
    this.endGuideline = endGuideline;
    this.participants = participants;
    this.startGuideline = startGuideline;
    this.title = title;
    this.topIcon = topIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached and added afterward, which keeps the view handed to
    // bind equal to the layout root. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParticipantsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so a break leaves the missing one behind. The
    // order here decides which id is reported when several are absent: with both title and
    // top_icon gone, the message names title.
    missingId: {
      id = R.id.background_title;
      View backgroundTitle = ViewBindings.findChildViewById(rootView, id);
      if (backgroundTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.end_guideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.participants;
      RecyclerView participants = ViewBindings.findChildViewById(rootView, id);
      if (participants == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_icon;
      ImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; calling bind on any other view type
      // throws ClassCastException after all lookups pass.
      return new FragmentParticipantsBinding((ConstraintLayout) rootView, backgroundTitle,
          closeButton, dividerTitle, endGuideline, participants, startGuideline, title, topIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try block, but a layout that lacks a
    // required id fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
