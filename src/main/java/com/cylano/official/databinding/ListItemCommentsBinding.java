/*
 * Holds typed references to the thirteen required views of the list_item_comments layout. Rows are
 * created through inflate, or an existing view is wrapped with bind. bind looks up each child by
 * id in alphabetical order of the id names. When several views are absent, only the first in that
 * order is named in the thrown NullPointerException. On success the root and all children go into
 * final fields, and getRoot returns the ConstraintLayout root.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemCommentsBinding implements ViewBinding {
  /**
   * getRoot returns this with its ConstraintLayout type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardComment;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final ImageView commentOptions;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView initialsFallback;

  @NonNull
  public final TextView like;

  /**
   * A LinearLayout here, while ListItemCommentsWithRepliesBinding binds the same like_button id as
   * an ImageView; each binding's type must match its own layout.
   */
  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final TextView numberOfLikes;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userName;

  /**
   * Reached only from bind once all thirteen lookups have succeeded, so every field is non-null.
   */
  private ListItemCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardComment, @NonNull MaterialCardView cardIcon,
      @NonNull ImageView commentOptions, @NonNull TextView commentText,
      @NonNull TextView initialsFallback, @NonNull TextView like, @NonNull LinearLayout likeButton,
      @NonNull TextView numberOfLikes, @NonNull ImageView profilePicture,
      @NonNull LinearLayout replyButton, @NonNull TextView replyText, @NonNull TextView timeStamp,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardComment = cardComment;
    this.cardIcon = cardIcon;
    this.commentOptions = commentOptions;
    this.commentText = commentText;
    this.initialsFallback = initialsFallback;
    this.like = like;
    this.likeButton = likeButton;
    this.numberOfLikes = numberOfLikes;
    this.profilePicture = profilePicture;
    this.replyButton = replyButton;
    this.replyText = replyText;
    this.timeStamp = timeStamp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater drops the layout_ attributes on the root; use the
    // three-argument form when a container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes the root's LayoutParams; whether to add
    // the view is decided by the flag below.
    View root = inflater.inflate(R.layout.list_item_comments, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so a layout lacking any required id fails here
    // rather than later.
    return bind(root);
  }

  @NonNull
  public static ListItemCommentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each check records its id before searching, so on a break the throw below knows which view
    // was missing. With comment_text present but initials_fallback absent, the message names
    // initials_fallback and the later lookups are not run.
    missingId: {
      id = R.id.card_comment;
      MaterialCardView cardComment = ViewBindings.findChildViewById(rootView, id);
      if (cardComment == null) {
        break missingId;
      }

      id = R.id.card_icon;
      MaterialCardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.comment_options;
      ImageView commentOptions = ViewBindings.findChildViewById(rootView, id);
      if (commentOptions == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.initials_fallback;
      TextView initialsFallback = ViewBindings.findChildViewById(rootView, id);
      if (initialsFallback == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_button;
      // findChildViewById casts to the declared type, so if the layout has a view of another type
      // under this id, the assignment throws ClassCastException instead of returning null.
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.number_of_likes;
      TextView numberOfLikes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLikes == null) {
        break missingId;
      }

      id = R.id.profile_picture;
      ImageView profilePicture = ViewBindings.findChildViewById(rootView, id);
      if (profilePicture == null) {
        break missingId;
      }

      id = R.id.reply_button;
      LinearLayout replyButton = ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = R.id.reply_text;
      TextView replyText = ViewBindings.findChildViewById(rootView, id);
      if (replyText == null) {
        break missingId;
      }

      id = R.id.time_stamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ListItemCommentsBinding((ConstraintLayout) rootView, cardComment, cardIcon,
          commentOptions, commentText, initialsFallback, like, likeButton, numberOfLikes,
          profilePicture, replyButton, replyText, timeStamp, userName);
    }
    // getResourceName maps the failed id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
