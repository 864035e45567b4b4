/*
 * Binds the fragment_chant layout, which shows a chant's title, text and author with a close icon
 * on a ConstraintLayout root. inflate creates the tree and defers to bind. bind resolves
 * chant_author, chant_text, chant_title and close_button in that order and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentChantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chantAuthor;

  @NonNull
  public final TextView chantText;

  @NonNull
  public final TextView chantTitle;

  @NonNull
  public final ImageView closeButton;

  /**
   * The three TextView parameters are filled by position in the order author, text, title;
   * swapping them compiles but shows content in the wrong view.
   */
  private FragmentChantBinding(@NonNull ConstraintLayout rootView, @NonNull TextView chantAuthor,
      @NonNull TextView chantText, @NonNull TextView chantTitle, @NonNull ImageView closeButton) {
    this.rootView = rootView;
    this.chantAuthor = chantAuthor;
    this.chantText = chantText;
    this.chantTitle = chantTitle;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches afterwards so that bind receives
    // the new root rather than the parent. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_chant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChantBinding bind(@NonNull View rootView) {
    // Each lookup first writes its id here, so after a break this variable identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.chant_author;
      TextView chantAuthor = ViewBindings.findChildViewById(rootView, id);
      if (chantAuthor == null) {
        break missingId;
      }

      id = R.id.chant_text;
      TextView chantText = ViewBindings.findChildViewById(rootView, id);
      if (chantText == null) {
        break missingId;
      }

      id = R.id.chant_title;
      TextView chantTitle = ViewBindings.findChildViewById(rootView, id);
      if (chantTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      // Unlike chant_author and the other ids here, this lookup uses close_button, while
      // FragmentChangePasswordBinding looks up closeButton; each constant must match this layout's
      // own android:id.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentChantBinding((ConstraintLayout) rootView, chantAuthor, chantText,
          chantTitle, closeButton);
    }
    // For example, a missing chant_text stops the search after chant_author, and the message ends
    // in ":id/chant_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
