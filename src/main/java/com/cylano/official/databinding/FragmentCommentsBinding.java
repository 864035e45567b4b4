/*
 * Maps the views of the fragment_comments layout onto typed fields, including one nested binding
 * for an included sub-layout. inflate creates the tree from that layout and hands it to bind; bind
 * can also be called on an existing tree. bind resolves each required child by id in a fixed
 * order. When it resolves empty_comments_player_holder, it immediately wraps that subtree in its
 * own DividerTextCommentsPageBinding. On the first missing id, bind throws with that id's resource
 * name. A returned instance therefore has every field set, and the nested binding is ready to use.
 * The root here is a FrameLayout, not a ConstraintLayout.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.sports_talk.comments.SwipeRefreshMotionLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentCommentsBinding implements ViewBinding {
  /**
   * Root of the tree as a FrameLayout; getRoot returns it, and topViewgroup holds the same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backGround;

  @NonNull
  public final View backgroundMessageInput;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final MaterialCardView commentEditTextCard;

  @NonNull
  public final ConstraintLayout commentViews;

  @NonNull
  public final ImageView commentsCountIcon;

  @NonNull
  public final RecyclerView commentsItems;

  /**
   * A binding object, not a view: it wraps the subtree found under empty_comments_player_holder,
   * so its views are reached through its own fields.
   */
  @NonNull
  public final DividerTextCommentsPageBinding emptyCommentsPlayerHolder;

  @NonNull
  public final View gradient;

  @NonNull
  public final ConstraintLayout inputViews;

  @NonNull
  public final CircularProgressIndicator loadingSpinner;

  /**
   * Uses the layout's SwipeRefreshMotionLayout type, so bind returns that exact class from the
   * lookup and does not downcast later.
   */
  @NonNull
  public final SwipeRefreshMotionLayout motionScene;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final TextView sortSelection;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final LinearLayout textHolder;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView topImage;

  /**
   * Same FrameLayout as rootView, taken by casting the root in bind rather than by id.
   */
  @NonNull
  public final FrameLayout topViewgroup;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private FragmentCommentsBinding(@NonNull FrameLayout rootView, @NonNull View backGround,
      @NonNull View backgroundMessageInput, @NonNull ImageView closeButton,
      @NonNull TextView commentCount, @NonNull EditText commentEditText,
      @NonNull MaterialCardView commentEditTextCard, @NonNull ConstraintLayout commentViews,
      @NonNull ImageView commentsCountIcon, @NonNull RecyclerView commentsItems,
      @NonNull DividerTextCommentsPageBinding emptyCommentsPlayerHolder, @NonNull View gradient,
      @NonNull ConstraintLayout inputViews, @NonNull CircularProgressIndicator loadingSpinner,
      @NonNull SwipeRefreshMotionLayout motionScene, @NonNull ImageView sendIcon,
      @NonNull ImageView sortIcon, @NonNull TextView sortSelection,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull LinearLayout textHolder,
      @NonNull TextView title, @NonNull ImageView topImage, @NonNull FrameLayout topViewgroup) {
    this.rootView = rootView;
    this.backGround = backGround;
    this.backgroundMessageInput = backgroundMessageInput;
    this.closeButton = closeButton;
    this.commentCount = commentCount;
    this.commentEditText = commentEditText;
    this.commentEditTextCard = commentEditTextCard;
    this.commentViews = commentViews;
    this.commentsCountIcon = commentsCountIcon;
    this.commentsItems = commentsItems;
    this.emptyCommentsPlayerHolder = emptyCommentsPlayerHolder;
    this.gradient = gradient;
    this.inputViews = inputViews;
    this.loadingSpinner = loadingSpinner;
    this.motionScene = motionScene;
    this.sendIcon = sendIcon;
    this.sortIcon = sortIcon;
    this.sortSelection = sortSelection;
    this.swipeRefresh = swipeRefresh;
    this.textHolder = textHolder;
    this.title = title;
    this.topImage = topImage;
    this.topViewgroup = topViewgroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, while attachment is done by hand below, so
    // that root is the inflated view and not the parent.
    View root = inflater.inflate(R.layout.fragment_comments, parent, false);
    // With the flag true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the steps matters: id always holds the id being sought, so the first gap
    // decides the message; for example, if comment_count is missing, the later lookups such as
    // comment_edit_text are skipped and id stays R.id.comment_count.
    missingId: {
      id = R.id.back_ground;
      View backGround = ViewBindings.findChildViewById(rootView, id);
      if (backGround == null) {
        break missingId;
      }

      id = R.id.background_message_input;
      View backgroundMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMessageInput == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_edit_text;
      EditText commentEditText = ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.comment_edit_text_card;
      MaterialCardView commentEditTextCard = ViewBindings.findChildViewById(rootView, id);
      if (commentEditTextCard == null) {
        break missingId;
      }

      id = R.id.comment_views;
      ConstraintLayout commentViews = ViewBindings.findChildViewById(rootView, id);
      if (commentViews == null) {
        break missingId;
      }

      id = R.id.comments_count_icon;
      ImageView commentsCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (commentsCountIcon == null) {
        break missingId;
      }

      id = R.id.comments_items;
      RecyclerView commentsItems = ViewBindings.findChildViewById(rootView, id);
      if (commentsItems == null) {
        break missingId;
      }

      // Only the container view is checked here; its inner views are handled by the nested bind
      // call that follows.
      id = R.id.empty_comments_player_holder;
      View emptyCommentsPlayerHolder = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentsPlayerHolder == null) {
        break missingId;
      }
      // Runs only after the null check above, so it receives a present view; what it requires
      // inside that subtree is decided by DividerTextCommentsPageBinding.bind, not here.
      DividerTextCommentsPageBinding binding_emptyCommentsPlayerHolder = DividerTextCommentsPageBinding.bind(emptyCommentsPlayerHolder);

      // id is reassigned only after the nested bind returns, so a missing gradient is reported
      // under its own id.
      id = R.id.gradient;
      View gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.input_views;
      ConstraintLayout inputViews = ViewBindings.findChildViewById(rootView, id);
      if (inputViews == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      CircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      // The declared type must match the inflated view's class, since findChildViewById returns it
      // as this type.
      id = R.id.motion_scene;
      SwipeRefreshMotionLayout motionScene = ViewBindings.findChildViewById(rootView, id);
      if (motionScene == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.sort_icon;
      ImageView sortIcon = ViewBindings.findChildViewById(rootView, id);
      if (sortIcon == null) {
        break missingId;
      }

      id = R.id.sort_selection;
      TextView sortSelection = ViewBindings.findChildViewById(rootView, id);
      if (sortSelection == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.text_holder;
      LinearLayout textHolder = ViewBindings.findChildViewById(rootView, id);
      if (textHolder == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      // The root cannot be found as its own child, so it is cast; a root that is not a FrameLayout
      // throws ClassCastException here instead of the missing-view error.
      FrameLayout topViewgroup = (FrameLayout) rootView;

      // The nested binding object, not the raw view, is passed for emptyCommentsPlayerHolder.
      return new FragmentCommentsBinding((FrameLayout) rootView, backGround, backgroundMessageInput,
          closeButton, commentCount, commentEditText, commentEditTextCard, commentViews,
          commentsCountIcon, commentsItems, binding_emptyCommentsPlayerHolder, gradient,
          inputViews, loadingSpinner, motionScene, sendIcon, sortIcon, sortSelection, swipeRefresh,
          textHolder, title, topImage, topViewgroup);
    }
    // getResourceName makes the numeric id readable, for example package:id/comment_count, for the
    // NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
