/*
 * Holds typed references to the nine required views of the list_item_chatting_other layout.
 * inflate builds the tree and passes its root to bind, which looks up each child in a fixed order.
 * The first lookup that returns null ends the search with a NullPointerException naming that id.
 * Otherwise the private constructor stores the root and all children in final fields, and getRoot
 * returns the root.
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
import com.google.android.material.card.MaterialCardView;

public final class ListItemChattingOtherBinding implements ViewBinding {
  /**
   * Returned through getRoot with the ConstraintLayout type, the same type bind casts it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout otherComment;

  @NonNull
  public final TextView otherCommentText;

  @NonNull
  public final MaterialCardView otherHeaderDate;

  @NonNull
  public final TextView otherHeaderDateText;

  @NonNull
  public final TextView otherTimeStamp;

  @NonNull
  public final TextView otherUserName;

  @NonNull
  public final MaterialCardView parentCommentOtherTextCard;

  @NonNull
  public final TextView parentCommentText;

  @NonNull
  public final View quoteBar;

  /**
   * Only bind calls this, after every view has been found, so none of the fields can be null.
   */
  private ListItemChattingOtherBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout otherComment, @NonNull TextView otherCommentText,
      @NonNull MaterialCardView otherHeaderDate, @NonNull TextView otherHeaderDateText,
      @NonNull TextView otherTimeStamp, @NonNull TextView otherUserName,
      @NonNull MaterialCardView parentCommentOtherTextCard, @NonNull TextView parentCommentText,
      @NonNull View quoteBar) {
    this.rootView = rootView;
    this.otherComment = otherComment;
    this.otherCommentText = otherCommentText;
    this.otherHeaderDate = otherHeaderDate;
    this.otherHeaderDateText = otherHeaderDateText;
    this.otherTimeStamp = otherTimeStamp;
    this.otherUserName = otherUserName;
    this.parentCommentOtherTextCard = parentCommentOtherTextCard;
    this.parentCommentText = parentCommentText;
    this.quoteBar = quoteBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChattingOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null here, so the layout_ attributes on the inflated root are not applied
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChattingOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching; parent only supplies LayoutParams, and any attach is done
    // explicitly below.
    View root = inflater.inflate(R.layout.list_item_chatting_other, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChattingOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id set to that view's id and jumps to the throw; later lookups are
    // not tried, so only the first absent view is reported.
    missingId: {
      id = R.id.other_comment;
      ConstraintLayout otherComment = ViewBindings.findChildViewById(rootView, id);
      if (otherComment == null) {
        break missingId;
      }

      id = R.id.other_comment_text;
      TextView otherCommentText = ViewBindings.findChildViewById(rootView, id);
      if (otherCommentText == null) {
        break missingId;
      }

      id = R.id.other_header_date;
      MaterialCardView otherHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (otherHeaderDate == null) {
        break missingId;
      }

      id = R.id.other_header_date_text;
      TextView otherHeaderDateText = ViewBindings.findChildViewById(rootView, id);
      if (otherHeaderDateText == null) {
        break missingId;
      }

      id = R.id.other_time_stamp;
      TextView otherTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (otherTimeStamp == null) {
        break missingId;
      }

      id = R.id.other_user_name;
      TextView otherUserName = ViewBindings.findChildViewById(rootView, id);
      if (otherUserName == null) {
        break missingId;
      }

      id = R.id.parent_comment_other_text_card;
      MaterialCardView parentCommentOtherTextCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentOtherTextCard == null) {
        break missingId;
      }

      // parent_comment_text and quote_bar are also looked up by ListItemChattingBinding; each
      // search stays under its own rootView, so sharing the ids causes no clash.
      id = R.id.parent_comment_text;
      TextView parentCommentText = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentText == null) {
        break missingId;
      }

      id = R.id.quote_bar;
      View quoteBar = ViewBindings.findChildViewById(rootView, id);
      if (quoteBar == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemChattingOtherBinding((ConstraintLayout) rootView, otherComment,
          otherCommentText, otherHeaderDate, otherHeaderDateText, otherTimeStamp, otherUserName,
          parentCommentOtherTextCard, parentCommentText, quoteBar);
    }
    // Reached only through a break. The name lookup turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
