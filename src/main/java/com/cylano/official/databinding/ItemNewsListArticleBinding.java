/*
 * View binding for a news list article card. bind finds each child by id under a MaterialCardView
 * root and returns a holder of final references, throwing as soon as a required view is missing.
 * The inflate overloads inflate R.layout.item_news_list_article detached, then add it to the
 * parent if asked, and bind it. Six views are required, while parentlayout may be absent and is
 * then stored as null. There is no dirty state or bound data; callers fill the views themselves.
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

public final class ItemNewsListArticleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to MaterialCardView before storing it here.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView emojiCount;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final TextView newsListItemHeadline;

  @NonNull
  public final ImageView newsListItemImage;

  /**
   * This is the only field that may hold null; bind stores whatever the lookup returned.
   */
  @Nullable
  public final ConstraintLayout parentlayout;

  private ItemNewsListArticleBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView commentIcon, @NonNull TextView commentsCount, @NonNull TextView emojiCount,
      @NonNull TextView emojiTextView, @NonNull TextView newsListItemHeadline,
      @NonNull ImageView newsListItemImage, @Nullable ConstraintLayout parentlayout) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentsCount = commentsCount;
    this.emojiCount = emojiCount;
    this.emojiTextView = emojiTextView;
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
  public static ItemNewsListArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a view with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsListArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand, so attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_news_list_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsListArticleBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order, so when several views are missing the first one checked,
    // comment_icon, is the one reported.
    missingId: {
      id = R.id.comment_icon;
      // The search is made among the root's descendants, so a view with a matching id outside this
      // card is never picked up.
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentIcon == null) {
        break missingId;
      }

      id = R.id.commentsCount;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.emojiCount;
      TextView emojiCount = ViewBindings.findChildViewById(rootView, id);
      if (emojiCount == null) {
        break missingId;
      }

      id = R.id.emojiTextView;
      TextView emojiTextView = ViewBindings.findChildViewById(rootView, id);
      if (emojiTextView == null) {
        break missingId;
      }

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

      // Optional view, may be absent in some layout variants
      ConstraintLayout parentlayout = ViewBindings.findChildViewById(rootView, R.id.parentlayout);

      // Throws ClassCastException if rootView is not a MaterialCardView.
      return new ItemNewsListArticleBinding((MaterialCardView) rootView, commentIcon,
          commentsCount, emojiCount, emojiTextView, newsListItemHeadline, newsListItemImage,
          parentlayout);
    }
    // Reached only through a break. Example: with commentsCount absent, id holds
    // R.id.commentsCount and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
