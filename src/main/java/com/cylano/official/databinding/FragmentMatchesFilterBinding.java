/*
 * Binds the matches filter dialog layout, whose ConstraintLayout root also serves as dialogRoot
 * and holds a title, a RadioGroup and a result button. The inflate overloads create the root and
 * pass it to bind. bind casts the root first, then resolves the title, radio group and button in
 * that order. It throws with the resource name of the first child it cannot find.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentMatchesFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as getRoot() returns, since bind assigns both from rootView.
   */
  @NonNull
  public final ConstraintLayout dialogRoot;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final Button showResultButton;

  private FragmentMatchesFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogRoot, @NonNull TextView dialogTitle,
      @NonNull RadioGroup radioGroup, @NonNull Button showResultButton) {
    this.rootView = rootView;
    this.dialogRoot = dialogRoot;
    this.dialogTitle = dialogTitle;
    this.radioGroup = radioGroup;
    this.showResultButton = showResultButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchesFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchesFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_matches_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchesFilterBinding bind(@NonNull View rootView) {
    // The root view itself serves as dialogRoot.
    ConstraintLayout dialogRoot = (ConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // The root cast above runs before this block, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any child check.
    missingId: {
      // The layout ids are snake_case (dialog_title, radio_group, show_result_button) while the
      // fields are camelCase; a missing-view message names the snake_case entry.
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.show_result_button;
      Button showResultButton = ViewBindings.findChildViewById(rootView, id);
      if (showResultButton == null) {
        break missingId;
      }

      return new FragmentMatchesFilterBinding((ConstraintLayout) rootView, dialogRoot, dialogTitle,
          radioGroup, showResultButton);
    }
    // Example: if only show_result_button is absent, id holds that value and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
