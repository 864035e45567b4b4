/*
 * Binds the item_article layout: a MaterialCardView root containing a headline text, an image and
 * an inner ConstraintLayout. Both inflate overloads end in bind, which finds the three children by
 * id in that order. If any is absent, bind throws a NullPointerException naming the first one
 * missing; otherwise it returns a holder whose fields are final.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemArticleBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView newsListItemHeadline;

  @NonNull
  public final ImageView newsListItemImage;

  /**
   * A child view inside the card, separate from the root; getRoot returns the card itself.
   */
  @NonNull
  public final ConstraintLayout parentlayout;

  private ItemArticleBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView newsListItemHeadline, @NonNull ImageView newsListItemImage,
      @NonNull ConstraintLayout parentlayout) {
    this.rootView = rootView;
    this.newsListItemHeadline = newsListItemHeadline;
    this.newsListItemImage = newsListItemImage;
    this.parentlayout = parentlayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and returns the card root. Attaching is
    // done by the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource that was not found.
    int id;
    // Every lookup assigns id first and breaks on null, so exactly one absent view is reported
    // even if several are absent.
    missingId: {
      id = R.id.newsListItemHeadline;
      TextView newsListItemHeadline = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemHeadline == null) {
        break missingId;
      }

      id = R.id.newsListItemImage;
      ImageView newsListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (newsListItemImage == null) {
        break missingId;
      }

      id = R.id.parentlayout;
      ConstraintLayout parentlayout = ViewBindings.findChildViewById(rootView, id);
      if (parentlayout == null) {
        break missingId;
      }

      // The layout's root must be a MaterialCardView, or this cast throws ClassCastException.
      return new ItemArticleBinding((MaterialCardView) rootView, newsListItemHeadline,
          newsListItemImage, parentlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
