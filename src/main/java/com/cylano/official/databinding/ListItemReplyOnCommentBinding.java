/*
 * Binds the reply-on-comment list row, resolving fifteen child views once so adapters can read
 * them as fields. They include cards, like controls and counters, a load-more card with its
 * circular progress indicator, a profile image and text fields. inflate loads
 * R.layout.list_item_reply_on_comment detached, attaches it only if asked, and delegates to bind.
 * bind walks the IDs in a fixed order, stops at the first one not found and throws a
 * NullPointerException naming it. Only when all fifteen resolve does it build the holder around
 * the ConstraintLayout root. Each lookup searches only within the given root.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ListItemReplyOnCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final MaterialCardView cardReply;

  @NonNull
  public final ImageView commentOptions;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView initialsFallback;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout likeButtonHolder;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final MaterialCardView loadMoreRepliesButton;

  /**
   * The widget type is fixed by this field, so swapping the widget in XML means changing it here,
   * in the constructor and in bind.
   */
  @NonNull
  public final CircularProgressIndicator loadingSpinnerMoreReplies;

  @NonNull
  public final TextView numberOfLikes;

  @NonNull
  public final ImageView profilePicture;

  @NonNull
  public final TextView showReplies;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userName;

  /**
   * Private, so instances come only from bind, which ensures every argument has been found
   * non-null. The argument order must match the return statement in bind exactly.
   */
  private ListItemReplyOnCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardIcon, @NonNull MaterialCardView cardReply,
      @NonNull ImageView commentOptions, @NonNull TextView commentText,
      @NonNull TextView initialsFallback, @NonNull ImageView likeButton,
      @NonNull LinearLayout likeButtonHolder, @NonNull TextView likeText,
      @NonNull MaterialCardView loadMoreRepliesButton,
      @NonNull CircularProgressIndicator loadingSpinnerMoreReplies,
      @NonNull TextView numberOfLikes, @NonNull ImageView profilePicture,
      @NonNull TextView showReplies, @NonNull TextView timeStamp, @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardReply = cardReply;
    this.commentOptions = commentOptions;
    this.commentText = commentText;
    this.initialsFallback = initialsFallback;
    this.likeButton = likeButton;
    this.likeButtonHolder = likeButtonHolder;
    this.likeText = likeText;
    this.loadMoreRepliesButton = loadMoreRepliesButton;
    this.loadingSpinnerMoreReplies = loadingSpinnerMoreReplies;
    this.numberOfLikes = numberOfLikes;
    this.profilePicture = profilePicture;
    this.showReplies = showReplies;
    this.timeStamp = timeStamp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed in; callers attach or measure this view, not the
    // children.
    return rootView;
  }

  @NonNull
  public static ListItemReplyOnCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReplyOnCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_reply_on_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind, not inflate, does the view checks, so a layout missing any of the fifteen IDs fails
    // here at inflation time rather than later in an adapter.
    return bind(root);
  }

  @NonNull
  public static ListItemReplyOnCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The fifteen lookups share one exit: each stores its ID in id before searching, so breaking
    // out reports that ID. For example, if like_text is absent, the first seven lookups succeed
    // and the message names like_text.
    missingId: {
      id = R.id.card_icon;
      MaterialCardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      id = R.id.card_reply;
      MaterialCardView cardReply = ViewBindings.findChildViewById(rootView, id);
      if (cardReply == null) {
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

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_button_holder;
      // If the view with this ID is not a LinearLayout, the implicit cast on assignment throws
      // ClassCastException rather than reaching the missing-view path.
      LinearLayout likeButtonHolder = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonHolder == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.load_more_replies_button;
      MaterialCardView loadMoreRepliesButton = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreRepliesButton == null) {
        break missingId;
      }

      id = R.id.loading_spinner_more_replies;
      CircularProgressIndicator loadingSpinnerMoreReplies = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinnerMoreReplies == null) {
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

      id = R.id.show_replies;
      TextView showReplies = ViewBindings.findChildViewById(rootView, id);
      if (showReplies == null) {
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

      // The root itself is cast to ConstraintLayout, and the fifteen children are passed in the
      // constructor's parameter order.
      return new ListItemReplyOnCommentBinding((ConstraintLayout) rootView, cardIcon, cardReply,
          commentOptions, commentText, initialsFallback, likeButton, likeButtonHolder, likeText,
          loadMoreRepliesButton, loadingSpinnerMoreReplies, numberOfLikes, profilePicture,
          showReplies, timeStamp, userName);
    }
    // This is only reached via break, so id is the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
