/*
 * Holds the single emoji TextView of the small-emoji list row. The inflate overloads load
 * R.layout.list_item_small_emoji detached, attach it only if asked, and call bind. bind looks up
 * the one child and wraps it together with the ConstraintLayout root.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ListItemSmallEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emojiTextView;

  private ListItemSmallEmojiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emojiTextView) {
    this.rootView = rootView;
    this.emojiTextView = emojiTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSmallEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSmallEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_small_emoji, parent, false);
    // Attaching happens after inflation, so the binding is built from the same root either way.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSmallEmojiBinding bind(@NonNull View rootView) {
    // With one child there is no shared-exit block; the ID constant is used directly, both for the
    // lookup and for the error message.
    TextView emojiTextView = ViewBindings.findChildViewById(rootView, R.id.emojiTextView);
    if (emojiTextView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.emojiTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout; another root type throws ClassCastException.
    return new ListItemSmallEmojiBinding((ConstraintLayout) rootView, emojiTextView);
  }
}
