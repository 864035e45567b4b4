/*
 * Resolves the five required views of the favorite-player layout into final public fields for
 * direct use. The inflate overloads inflate the layout and hand it to bind. bind looks up each
 * child by id in declaration order and throws a NullPointerException naming the first id it cannot
 * find. Nothing is cached or shared between instances, and each call builds a new binding over the
 * given view tree.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class FragmentFavoritePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed as plain View, so a view of any class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout listsHolder;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView topTitle;

  private FragmentFavoritePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull View divider, @NonNull LinearLayout listsHolder,
      @NonNull TextView subtitle, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.divider = divider;
    this.listsHolder = listsHolder;
    this.subtitle = subtitle;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoritePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the root takes layout params from the
    // parent without being added to it. addView below attaches it when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_favorite_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoritePlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports the view that was
    // actually missing rather than the last one tried.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.lists_holder;
      LinearLayout listsHolder = ViewBindings.findChildViewById(rootView, id);
      if (listsHolder == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }

      // All five lookups have succeeded by this point. The root is cast, so a layout whose top
      // view is not a ConstraintLayout fails here with ClassCastException instead of a missing-id
      // error.
      return new FragmentFavoritePlayerBinding((ConstraintLayout) rootView, closeButton, divider,
          listsHolder, subtitle, topTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
