/*
 * Holds typed references to the twenty-one required views of the list_item_comments_with_replies
 * layout, whose root is a FrameLayout. Either inflate overload builds the tree and passes its root
 * to bind. bind searches below the root for each child in alphabetical order of the id names,
 * recording each id before searching. The first absent view makes bind throw a
 * NullPointerException that names its id. Otherwise every reference goes to the private
 * constructor and is kept in a final field for the binding's lifetime.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.google.android.material.card.MaterialCardView;

public final class ListItemCommentsWithRepliesBinding implements ViewBinding {
  /**
   * Unlike ListItemCommentsBinding, the root here is a FrameLayout, and getRoot returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView cardComment;

  @NonNull
  public final MaterialCardView cardIcon;

  @NonNull
  public final ImageView commentOptions;

  /**
   * An EditText, so callers can read and change its text through this field.
   */
  @NonNull
  public final EditText commentReplyText;

  @NonNull
  public final TextView commentText;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final MaterialCardView disclaimerCardview;

  @NonNull
  public final TextView initialsFallback;

  @NonNull
  public final MaterialCardView inputCard;

  @NonNull
  public final TextView like;

  /**
   * An ImageView here, while ListItemCommentsBinding binds the like_button id as a LinearLayout;
   * changing either layout's view type requires changing the matching binding field.
   */
  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final LinearLayout likeLayout;

  /**
   * A ConstraintLayout found below the FrameLayout root; it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView numberOfLikes;

  @NonNull
  public final ImageView profilePicture;

  /**
   * bind only finds this RecyclerView; it configures nothing on it.
   */
  @NonNull
  public final RecyclerView repliesItems;

  @NonNull
  public final LinearLayout replyButton;

  @NonNull
  public final TextView replyText;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final TextView timeStamp;

  @NonNull
  public final TextView userName;

  /**
   * Private; only bind calls it, after all twenty-one lookups have returned non-null views.
   */
  private ListItemCommentsWithRepliesBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView cardComment, @NonNull MaterialCardView cardIcon,
      @NonNull ImageView commentOptions, @NonNull EditText commentReplyText,
      @NonNull TextView commentText, @NonNull TextView disclaimer,
      @NonNull MaterialCardView disclaimerCardview, @NonNull TextView initialsFallback,
      @NonNull MaterialCardView inputCard, @NonNull TextView like, @NonNull ImageView likeButton,
      @NonNull LinearLayout likeLayout, @NonNull ConstraintLayout mainLayout,
      @NonNull TextView numberOfLikes, @NonNull ImageView profilePicture,
      @NonNull RecyclerView repliesItems, @NonNull LinearLayout replyButton,
      @NonNull TextView replyText, @NonNull ImageView sendIcon, @NonNull TextView timeStamp,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.cardComment = cardComment;
    this.cardIcon = cardIcon;
    this.commentOptions = commentOptions;
    this.commentReplyText = commentReplyText;
    this.commentText = commentText;
    this.disclaimer = disclaimer;
    this.disclaimerCardview = disclaimerCardview;
    this.initialsFallback = initialsFallback;
    this.inputCard = inputCard;
    this.like = like;
    this.likeButton = likeButton;
    this.likeLayout = likeLayout;
    this.mainLayout = mainLayout;
    this.numberOfLikes = numberOfLikes;
    this.profilePicture = profilePicture;
    this.repliesItems = repliesItems;
    this.replyButton = replyButton;
    this.replyText = replyText;
    this.sendIcon = sendIcon;
    this.timeStamp = timeStamp;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCommentsWithRepliesBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout_ attributes on the FrameLayout root are ignored until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCommentsWithRepliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams; the explicit add
    // below is the only way the view gets attached.
    View root = inflater.inflate(R.layout.list_item_comments_with_replies, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCommentsWithRepliesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id equal to the first missing view's id, and the lookups after it are
    // skipped. If card_comment and card_icon are found but comment_options is not, the error names
    // comment_options even if other views are also absent.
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

      id = R.id.comment_reply_text;
      // The declared type comes from the variable; a view of another type under comment_reply_text
      // would throw ClassCastException here rather than break to the error.
      EditText commentReplyText = ViewBindings.findChildViewById(rootView, id);
      if (commentReplyText == null) {
        break missingId;
      }

      id = R.id.comment_text;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.disclaimer_cardview;
      MaterialCardView disclaimerCardview = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerCardview == null) {
        break missingId;
      }

      id = R.id.initials_fallback;
      TextView initialsFallback = ViewBindings.findChildViewById(rootView, id);
      if (initialsFallback == null) {
        break missingId;
      }

      id = R.id.input_card;
      MaterialCardView inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.like;
      TextView like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_button;
      ImageView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.like_layout;
      LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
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

      id = R.id.replies_items;
      // findChildViewById searches the whole subtree under rootView, so views nested inside
      // mainLayout are found directly from the root.
      RecyclerView repliesItems = ViewBindings.findChildViewById(rootView, id);
      if (repliesItems == null) {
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

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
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

      // The cast requires a FrameLayout root; passing the root of another layout, such as a
      // ConstraintLayout, throws ClassCastException.
      return new ListItemCommentsWithRepliesBinding((FrameLayout) rootView, cardComment, cardIcon,
          commentOptions, commentReplyText, commentText, disclaimer, disclaimerCardview,
          initialsFallback, inputCard, like, likeButton, likeLayout, mainLayout, numberOfLikes,
          profilePicture, repliesItems, replyButton, replyText, sendIcon, timeStamp, userName);
    }
    // Turns the integer id into its full package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
