/*
 * Holds typed references to the views of the list_item_chatting layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes its root to
 * bind. bind finds each of the ten required children by id, stops at the first one that is absent
 * and throws, and otherwise hands them with the root to the private constructor. The root and
 * children are stored in final fields and never reassigned.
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

public final class ListItemChattingBinding implements ViewBinding {
  /**
   * Kept private and read through getRoot, whose return type is narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerDateText;

  @NonNull
  public final ConstraintLayout ownComment;

  @NonNull
  public final ImageView ownCommentOptions;

  @NonNull
  public final TextView ownCommentText;

  @NonNull
  public final MaterialCardView ownHeaderDate;

  @NonNull
  public final TextView ownTimeStamp;

  @NonNull
  public final TextView parentCommentText;

  @NonNull
  public final MaterialCardView parentCommentTextCard;

  @NonNull
  public final ConstraintLayout parentCommentTextLayout;

  @NonNull
  public final View quoteBar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ListItemChattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerDateText, @NonNull ConstraintLayout ownComment,
      @NonNull ImageView ownCommentOptions, @NonNull TextView ownCommentText,
      @NonNull MaterialCardView ownHeaderDate, @NonNull TextView ownTimeStamp,
      @NonNull TextView parentCommentText, @NonNull MaterialCardView parentCommentTextCard,
      @NonNull ConstraintLayout parentCommentTextLayout, @NonNull View quoteBar) {
    this.rootView = rootView;
    this.headerDateText = headerDateText;
    this.ownComment = ownComment;
    this.ownCommentOptions = ownCommentOptions;
    this.ownCommentText = ownCommentText;
    this.ownHeaderDate = ownHeaderDate;
    this.ownTimeStamp = ownTimeStamp;
    this.parentCommentText = parentCommentText;
    this.parentCommentTextCard = parentCommentTextCard;
    this.parentCommentTextLayout = parentCommentTextLayout;
    this.quoteBar = quoteBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemChattingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the layout's root, so
    // whatever container later adds this view supplies its LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemChattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build LayoutParams for the root
    // without adding it; adding is left to the next step.
    View root = inflater.inflate(R.layout.list_item_chatting, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemChattingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every failed check breaks out past the return, so one throw at the end serves all ten
    // lookups. For example, if header_date_text is found and own_comment is not, id still holds
    // own_comment when the block is left.
    missingId: {
      id = R.id.header_date_text;
      // findChildViewById searches only below rootView, so an id set on rootView itself would not
      // match.
      TextView headerDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerDateText == null) {
        break missingId;
      }

      id = R.id.own_comment;
      ConstraintLayout ownComment = ViewBindings.findChildViewById(rootView, id);
      if (ownComment == null) {
        break missingId;
      }

      id = R.id.own_comment_options;
      ImageView ownCommentOptions = ViewBindings.findChildViewById(rootView, id);
      if (ownCommentOptions == null) {
        break missingId;
      }

      id = R.id.own_comment_text;
      TextView ownCommentText = ViewBindings.findChildViewById(rootView, id);
      if (ownCommentText == null) {
        break missingId;
      }

      id = R.id.own_header_date;
      MaterialCardView ownHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (ownHeaderDate == null) {
        break missingId;
      }

      id = R.id.own_time_stamp;
      TextView ownTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (ownTimeStamp == null) {
        break missingId;
      }

      id = R.id.parent_comment_text;
      TextView parentCommentText = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentText == null) {
        break missingId;
      }

      id = R.id.parent_comment_text_card;
      MaterialCardView parentCommentTextCard = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentTextCard == null) {
        break missingId;
      }

      id = R.id.parent_comment_text_layout;
      ConstraintLayout parentCommentTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentCommentTextLayout == null) {
        break missingId;
      }

      id = R.id.quote_bar;
      View quoteBar = ViewBindings.findChildViewById(rootView, id);
      if (quoteBar == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, such as a root from a
      // different layout.
      return new ListItemChattingBinding((ConstraintLayout) rootView, headerDateText, ownComment,
          ownCommentOptions, ownCommentText, ownHeaderDate, ownTimeStamp, parentCommentText,
          parentCommentTextCard, parentCommentTextLayout, quoteBar);
    }
    // getResourceName gives the full package:type/entry name, so the message names the missing id
    // instead of its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
