/*
 * Gives typed access to the eight child views of the edit-profile item layout: an EditText and its
 * MaterialCardView container, three TextViews, two ImageViews and one plain View. inflate creates
 * the layout and hands the root to bind; bind may also be called directly on a root inflated
 * elsewhere. bind finds the views one by one in a fixed order and returns a binding only when all
 * eight are present under a ConstraintLayout root; otherwise it throws.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * Typed only as View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View dropDownClicker;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView invalidInput;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView requiredAstrix;

  @NonNull
  public final MaterialCardView textBox;

  @NonNull
  public final ImageView tmIcon;

  /**
   * Only bind calls this, after checking that every argument is non-null, so each public field is
   * set once and is never null.
   */
  private ItemEditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull View dropDownClicker, @NonNull EditText editText, @NonNull TextView invalidInput,
      @NonNull TextView label, @NonNull TextView requiredAstrix,
      @NonNull MaterialCardView textBox, @NonNull ImageView tmIcon) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.dropDownClicker = dropDownClicker;
    this.editText = editText;
    this.invalidInput = invalidInput;
    this.label = label;
    this.requiredAstrix = requiredAstrix;
    this.textBox = textBox;
    this.tmIcon = tmIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root instead of the parent; the
    // parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.drop_down_clicker;
      // Looked up as a plain View, so any widget type with this id passes the check.
      View dropDownClicker = ViewBindings.findChildViewById(rootView, id);
      if (dropDownClicker == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // The declared type must match the view in the layout; a mismatch surfaces as a
      // ClassCastException at this assignment from the generic lookup.
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.invalid_input;
      TextView invalidInput = ViewBindings.findChildViewById(rootView, id);
      if (invalidInput == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.required_astrix;
      TextView requiredAstrix = ViewBindings.findChildViewById(rootView, id);
      if (requiredAstrix == null) {
        break missingId;
      }

      id = R.id.text_box;
      MaterialCardView textBox = ViewBindings.findChildViewById(rootView, id);
      if (textBox == null) {
        break missingId;
      }

      id = R.id.tm_icon;
      ImageView tmIcon = ViewBindings.findChildViewById(rootView, id);
      if (tmIcon == null) {
        break missingId;
      }

      return new ItemEditProfileBinding((ConstraintLayout) rootView, chevron, dropDownClicker,
          editText, invalidInput, label, requiredAstrix, textBox, tmIcon);
    }
    // When all eight views are found, control returns above, so this point follows a break; for
    // example, if label is absent, id still holds label's id and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
