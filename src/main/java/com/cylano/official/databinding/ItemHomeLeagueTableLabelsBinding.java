/*
 * Binds the item_home_league_table_labels layout to typed view references, using the same
 * inflate-then-bind path as the row binding. inflate builds the view, bind finds six children by
 * id, and the private constructor stores them next to the root. The first missing child ends
 * binding with a NullPointerException that carries its resource name.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ItemHomeLeagueTableLabelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the inflated root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout bg;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView goalsDifference;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final TextView played;

  @NonNull
  public final TextView points;

  private ItemHomeLeagueTableLabelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bg, @NonNull TextView goals, @NonNull TextView goalsDifference,
      @NonNull Guideline guideline, @NonNull LinearLayout labels, @NonNull TextView played,
      @NonNull TextView points) {
    this.rootView = rootView;
    this.bg = bg;
    this.goals = goals;
    this.goalsDifference = goalsDifference;
    this.guideline = guideline;
    this.labels = labels;
    this.played = played;
    this.points = points;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLeagueTableLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view has no container-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLeagueTableLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attachToParent true, addView needs a non-null
    // parent, otherwise it throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_league_table_labels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLeagueTableLabelsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // id always holds the id currently being looked up. Any null result jumps past the return, to
    // the code that reports that id.
    missingId: {
      // Taken from the root with no lookup. This throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout bg = (ConstraintLayout) rootView;

      id = R.id.goals;
      TextView goals = ViewBindings.findChildViewById(rootView, id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.goals_difference;
      TextView goalsDifference = ViewBindings.findChildViewById(rootView, id);
      if (goalsDifference == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.labels;
      LinearLayout labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.played;
      TextView played = ViewBindings.findChildViewById(rootView, id);
      if (played == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = ViewBindings.findChildViewById(rootView, id);
      if (points == null) {
        break missingId;
      }

      // Reached only after goals, goalsDifference, guideline, labels, played and points were all
      // found.
      return new ItemHomeLeagueTableLabelsBinding((ConstraintLayout) rootView, bg, goals,
          goalsDifference, guideline, labels, played, points);
    }
    // Converts the failing id to a name such as "com.cylano.official:id/points" so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
