/*
 * Holds the views of the fragment_change_password layout. These are three password EditTexts with
 * their titles, a close icon, an error TextView, a CircularProgressIndicator, a divider, a title,
 * and an included round button wrapped in ViewDefaultButtonRoundBinding. inflate creates the tree
 * and passes it to bind, which resolves each id in a fixed sequence and throws on the first one
 * absent. As a result, every field of a returned instance is non-null. changePassContentBounds is
 * never looked up by id; it is the same object that getRoot returns.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds the included layout's own binding rather than a plain View, so the button's
   * inner views are reached through this object.
   */
  @NonNull
  public final ViewDefaultButtonRoundBinding changePassButton;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout changePassContentBounds;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText confirmNewPwEditText;

  @NonNull
  public final TextView confirmNewPwEditTextTitle;

  @NonNull
  public final EditText currentPwEditText;

  @NonNull
  public final TextView currentPwEditTextTitle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final EditText newPwEditText;

  @NonNull
  public final TextView newPwEditTextTitle;

  @NonNull
  public final TextView topTitle;

  /**
   * Thirteen views follow the root, including three EditTexts and five TextViews, so passing
   * arguments out of order compiles but swaps fields.
   */
  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewDefaultButtonRoundBinding changePassButton,
      @NonNull ConstraintLayout changePassContentBounds, @NonNull ImageView closeButton,
      @NonNull EditText confirmNewPwEditText, @NonNull TextView confirmNewPwEditTextTitle,
      @NonNull EditText currentPwEditText, @NonNull TextView currentPwEditTextTitle,
      @NonNull View divider, @NonNull TextView errorMsg,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull EditText newPwEditText,
      @NonNull TextView newPwEditTextTitle, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.changePassButton = changePassButton;
    this.changePassContentBounds = changePassContentBounds;
    this.closeButton = closeButton;
    this.confirmNewPwEditText = confirmNewPwEditText;
    this.confirmNewPwEditTextTitle = confirmNewPwEditTextTitle;
    this.currentPwEditText = currentPwEditText;
    this.currentPwEditTextTitle = currentPwEditTextTitle;
    this.divider = divider;
    this.errorMsg = errorMsg;
    this.loadingIndicator = loadingIndicator;
    this.newPwEditText = newPwEditText;
    this.newPwEditTextTitle = newPwEditTextTitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here because inflating with attach true returns the parent, and the cast
    // in bind would then be applied to the parent. addView attaches the view instead, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break exits the labeled block it names the view that
    // failed.
    int id;
    missingId: {
      id = R.id.changePassButton;
      View changePassButton = ViewBindings.findChildViewById(rootView, id);
      if (changePassButton == null) {
        break missingId;
      }
      // The view found under the include id is the root of the included button layout; its own
      // binding class wraps it.
      ViewDefaultButtonRoundBinding binding_changePassButton = ViewDefaultButtonRoundBinding.bind(changePassButton);

      // The root layout itself is the content bounds view
      ConstraintLayout changePassContentBounds = (ConstraintLayout) rootView;

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Each R.id constant must match the layout's android:id exactly, whether it is written in
      // snake case or camel case.
      id = R.id.confirm_new_pw_edit_text;
      EditText confirmNewPwEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPwEditText == null) {
        break missingId;
      }

      id = R.id.confirm_new_pw_edit_text_title;
      TextView confirmNewPwEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPwEditTextTitle == null) {
        break missingId;
      }

      id = R.id.currentPwEditText;
      EditText currentPwEditText = ViewBindings.findChildViewById(rootView, id);
      if (currentPwEditText == null) {
        break missingId;
      }

      id = R.id.currentPwEditTextTitle;
      TextView currentPwEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (currentPwEditTextTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is taken as a plain View, so any view type with this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      // findChildViewById is generic, so its type is checked only at this assignment. A view with
      // this id of another class throws ClassCastException here, not the NullPointerException
      // below.
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.newPwEditText;
      EditText newPwEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPwEditText == null) {
        break missingId;
      }

      id = R.id.newPwEditTextTitle;
      TextView newPwEditTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (newPwEditTextTitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // rootView is cast and passed twice, once as the root and once as changePassContentBounds,
      // so both fields refer to one ConstraintLayout.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, binding_changePassButton,
          changePassContentBounds, closeButton, confirmNewPwEditText, confirmNewPwEditTextTitle,
          currentPwEditText, currentPwEditTextTitle, divider, errorMsg, loadingIndicator,
          newPwEditText, newPwEditTextTitle, topTitle);
    }
    // For example, if top_title is absent, every earlier lookup succeeds, id still equals
    // R.id.top_title, and the message ends in ":id/top_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
