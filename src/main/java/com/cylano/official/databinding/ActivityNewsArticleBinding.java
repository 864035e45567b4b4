/*
 * Binds the activity_news_article layout, the largest of these screens, to one object holding
 * thirty-four named children plus the root. Inflate creates the tree and calls bind. Bind walks
 * the ids in a fixed order, checks that each one exists, and wraps each included sub-layout in its
 * own binding class. Only when every lookup succeeds does it call the private constructor, which
 * copies each reference into a public final field. Callers then read the fields directly instead
 * of searching the tree again. The first id that cannot be found stops the walk and is reported by
 * name in a NullPointerException.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;
import com.cylano.official.audio.MiniPlayerView;
import com.cylano.official.custom_views.SponsoredHeaderView;
import com.google.android.material.card.MaterialCardView;

public final class ActivityNewsArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout articleContentLayout;

  @NonNull
  public final TextView authorTextView;

  @NonNull
  public final EditText commentEditText;

  @NonNull
  public final MaterialCardView commentEditTextCard;

  /**
   * The comments, like and tts buttons share one included layout type, so each holds a separate
   * ViewDefaultButtonRoundGreyBinding instance over its own copy of that layout.
   */
  @NonNull
  public final ViewDefaultButtonRoundGreyBinding commentsButton;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView emojiLabel;

  /**
   * Two separate RecyclerViews, emojis and emojisWithCount, are each looked up under their own id.
   * The adapters and data they show are set outside this class.
   */
  @NonNull
  public final RecyclerView emojis;

  @NonNull
  public final RecyclerView emojisWithCount;

  @NonNull
  public final TextView emptyCommentsPlaceHolderText;

  @NonNull
  public final LinearLayout galleriesLinearLayout;

  @NonNull
  public final TextView headlineTextView;

  /**
   * A ConstraintLayout helper. It is looked up and checked like any other child, so it must exist
   * in the layout even though callers may only need it for constraints.
   */
  @NonNull
  public final Barrier imageBarrier;

  /**
   * A nested ConstraintLayout found by id under the root. Its own children, such as the comment
   * edit text and send icon, are also looked up directly from the root rather than through this
   * view.
   */
  @NonNull
  public final ConstraintLayout inputViews;

  @NonNull
  public final RecyclerView latestArticles;

  @NonNull
  public final RecyclerView latestComments;

  @NonNull
  public final TextView latestNewsTitle;

  @NonNull
  public final ViewDefaultButtonRoundGreyBinding likeButton;

  @NonNull
  public final MiniPlayerView miniPlayer;

  @NonNull
  public final TextView numberOfComments;

  @NonNull
  public final TextView numberOfLikes;

  /**
   * The start and end containers are bound only as LinearLayouts; whatever is placed inside them
   * is added at run time, not bound here.
   */
  @NonNull
  public final LinearLayout publisherAdViewEnd;

  @NonNull
  public final LinearLayout publisherAdViewStart;

  @NonNull
  public final RecyclerView reactions;

  /**
   * The scroll view and the constraint layout inside it are both bound, so callers can scroll the
   * view or reach the content layout without a cast.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout scrollableConstraintLayout;

  @NonNull
  public final ImageView sendIcon;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final SponsoredHeaderView sponsorHeader;

  /**
   * The toolbar and the article header are includes, so they are exposed as their own bindings and
   * checked by their own bind methods.
   */
  @NonNull
  public final LayoutToolbarBinding toolbarLayout;

  @NonNull
  public final ViewArticleHeaderBinding topContentView;

  @NonNull
  public final ViewDefaultButtonRoundGreyBinding ttsButton;

  @NonNull
  public final WebView webview;

  /**
   * The parameter order must match both the field list and the single call at the end of bind.
   * Reordering either side without the other would silently swap views of the same type, for
   * example two TextViews.
   */
  private ActivityNewsArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout articleContentLayout, @NonNull TextView authorTextView,
      @NonNull EditText commentEditText, @NonNull MaterialCardView commentEditTextCard,
      @NonNull ViewDefaultButtonRoundGreyBinding commentsButton,
      @NonNull TextView commentsTitle, @NonNull TextView dateTextView, @NonNull TextView emojiLabel,
      @NonNull RecyclerView emojis, @NonNull RecyclerView emojisWithCount,
      @NonNull TextView emptyCommentsPlaceHolderText,
      @NonNull LinearLayout galleriesLinearLayout, @NonNull TextView headlineTextView,
      @NonNull Barrier imageBarrier, @NonNull ConstraintLayout inputViews,
      @NonNull RecyclerView latestArticles, @NonNull RecyclerView latestComments,
      @NonNull TextView latestNewsTitle, @NonNull ViewDefaultButtonRoundGreyBinding likeButton,
      @NonNull MiniPlayerView miniPlayer, @NonNull TextView numberOfComments,
      @NonNull TextView numberOfLikes,
      @NonNull LinearLayout publisherAdViewEnd,
      @NonNull LinearLayout publisherAdViewStart,
      @NonNull RecyclerView reactions, @NonNull ScrollView scrollView,
      @NonNull ConstraintLayout scrollableConstraintLayout, @NonNull ImageView sendIcon,
      @NonNull ImageView shareButton, @NonNull SponsoredHeaderView sponsorHeader,
      @NonNull LayoutToolbarBinding toolbarLayout,
      @NonNull ViewArticleHeaderBinding topContentView,
      @NonNull ViewDefaultButtonRoundGreyBinding ttsButton, @NonNull WebView webview) {
    // Every field is assigned exactly once here and is final, so the set of views cannot change
    // after bind returns.
    this.rootView = rootView;
    this.articleContentLayout = articleContentLayout;
    this.authorTextView = authorTextView;
    this.commentEditText = commentEditText;
    this.commentEditTextCard = commentEditTextCard;
    this.commentsButton = commentsButton;
    this.commentsTitle = commentsTitle;
    this.dateTextView = dateTextView;
    this.emojiLabel = emojiLabel;
    this.emojis = emojis;
    this.emojisWithCount = emojisWithCount;
    this.emptyCommentsPlaceHolderText = emptyCommentsPlaceHolderText;
    this.galleriesLinearLayout = galleriesLinearLayout;
    this.headlineTextView = headlineTextView;
    this.imageBarrier = imageBarrier;
    this.inputViews = inputViews;
    this.latestArticles = latestArticles;
    this.latestComments = latestComments;
    this.latestNewsTitle = latestNewsTitle;
    this.likeButton = likeButton;
    this.miniPlayer = miniPlayer;
    this.numberOfComments = numberOfComments;
    this.numberOfLikes = numberOfLikes;
    this.publisherAdViewEnd = publisherAdViewEnd;
    this.publisherAdViewStart = publisherAdViewStart;
    this.reactions = reactions;
    this.scrollView = scrollView;
    this.scrollableConstraintLayout = scrollableConstraintLayout;
    this.sendIcon = sendIcon;
    this.shareButton = shareButton;
    this.sponsorHeader = sponsorHeader;
    this.toolbarLayout = toolbarLayout;
    this.topContentView = topContentView;
    this.ttsButton = ttsButton;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Used as the content view or as a child; it is the same view that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent layout params; the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs.
    // With true, the inflater would return the parent instead. Attaching is therefore done
    // afterwards by addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.activity_news_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsArticleBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id so it can be reported.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view. The
    // checks run in the order listed here, starting with articleContentLayout and ending with
    // webview.
    missingId: {
      id = R.id.articleContentLayout;
      LinearLayout articleContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (articleContentLayout == null) {
        break missingId;
      }

      id = R.id.authorTextView;
      TextView authorTextView = ViewBindings.findChildViewById(rootView, id);
      if (authorTextView == null) {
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

      id = R.id.comments_button;
      // An included layout is first found as a plain View, checked for null, and only then handed
      // to the nested bind, which checks its own children and may throw on its own.
      View commentsButton = ViewBindings.findChildViewById(rootView, id);
      if (commentsButton == null) {
        break missingId;
      }
      ViewDefaultButtonRoundGreyBinding binding_commentsButton = ViewDefaultButtonRoundGreyBinding.bind(commentsButton);

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.emojiLabel;
      TextView emojiLabel = ViewBindings.findChildViewById(rootView, id);
      if (emojiLabel == null) {
        break missingId;
      }

      id = R.id.emojis;
      RecyclerView emojis = ViewBindings.findChildViewById(rootView, id);
      if (emojis == null) {
        break missingId;
      }

      id = R.id.emojisWithCount;
      RecyclerView emojisWithCount = ViewBindings.findChildViewById(rootView, id);
      if (emojisWithCount == null) {
        break missingId;
      }

      id = R.id.empty_comments_place_holder_text;
      TextView emptyCommentsPlaceHolderText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCommentsPlaceHolderText == null) {
        break missingId;
      }

      id = R.id.galleriesLinearLayout;
      LinearLayout galleriesLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleriesLinearLayout == null) {
        break missingId;
      }

      id = R.id.headlineTextView;
      TextView headlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (headlineTextView == null) {
        break missingId;
      }

      id = R.id.imageBarrier;
      // findChildViewById returns the view typed as the local's declared type, so a view of a
      // different class under this id would fail with ClassCastException here, not with the
      // missing-view error.
      Barrier imageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (imageBarrier == null) {
        break missingId;
      }

      id = R.id.input_views;
      ConstraintLayout inputViews = ViewBindings.findChildViewById(rootView, id);
      if (inputViews == null) {
        break missingId;
      }

      id = R.id.latestArticles;
      RecyclerView latestArticles = ViewBindings.findChildViewById(rootView, id);
      if (latestArticles == null) {
        break missingId;
      }

      id = R.id.latestComments;
      RecyclerView latestComments = ViewBindings.findChildViewById(rootView, id);
      if (latestComments == null) {
        break missingId;
      }

      id = R.id.latest_news_title;
      TextView latestNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsTitle == null) {
        break missingId;
      }

      id = R.id.like_button;
      View likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }
      // A second instance of the same button binding type, bound to a different include than
      // commentsButton.
      ViewDefaultButtonRoundGreyBinding binding_likeButton = ViewDefaultButtonRoundGreyBinding.bind(likeButton);

      id = R.id.mini_player;
      MiniPlayerView miniPlayer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayer == null) {
        break missingId;
      }

      id = R.id.number_of_comments;
      TextView numberOfComments = ViewBindings.findChildViewById(rootView, id);
      if (numberOfComments == null) {
        break missingId;
      }

      id = R.id.number_of_likes;
      TextView numberOfLikes = ViewBindings.findChildViewById(rootView, id);
      if (numberOfLikes == null) {
        break missingId;
      }

      id = R.id.publisherAdViewEnd;
      LinearLayout publisherAdViewEnd = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdViewEnd == null) {
        break missingId;
      }

      id = R.id.publisherAdViewStart;
      LinearLayout publisherAdViewStart = ViewBindings.findChildViewById(rootView, id);
      if (publisherAdViewStart == null) {
        break missingId;
      }

      id = R.id.reactions;
      RecyclerView reactions = ViewBindings.findChildViewById(rootView, id);
      if (reactions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.scrollableConstraintLayout;
      ConstraintLayout scrollableConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollableConstraintLayout == null) {
        break missingId;
      }

      id = R.id.send_icon;
      ImageView sendIcon = ViewBindings.findChildViewById(rootView, id);
      if (sendIcon == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.sponsorHeader;
      SponsoredHeaderView sponsorHeader = ViewBindings.findChildViewById(rootView, id);
      if (sponsorHeader == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any missing view inside the toolbar include is reported by LayoutToolbarBinding.bind,
      // before any later ids here are checked.
      LayoutToolbarBinding binding_toolbarLayout = LayoutToolbarBinding.bind(toolbarLayout);

      id = R.id.topContentView;
      View topContentView = ViewBindings.findChildViewById(rootView, id);
      if (topContentView == null) {
        break missingId;
      }
      // The article header include gets its own binding, so its children are not fields of this
      // class.
      ViewArticleHeaderBinding binding_topContentView = ViewArticleHeaderBinding.bind(topContentView);

      id = R.id.ttsButton;
      View ttsButton = ViewBindings.findChildViewById(rootView, id);
      if (ttsButton == null) {
        break missingId;
      }
      // The third separate grey button binding, bound to the tts include.
      ViewDefaultButtonRoundGreyBinding binding_ttsButton = ViewDefaultButtonRoundGreyBinding.bind(ttsButton);

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups have passed, so every constructor argument is
      // non-null, matching the NonNull annotations.
      return new ActivityNewsArticleBinding((ConstraintLayout) rootView, articleContentLayout,
          authorTextView, commentEditText, commentEditTextCard, binding_commentsButton,
          commentsTitle, dateTextView, emojiLabel, emojis, emojisWithCount,
          emptyCommentsPlaceHolderText, galleriesLinearLayout, headlineTextView, imageBarrier,
          inputViews, latestArticles, latestComments, latestNewsTitle, binding_likeButton,
          miniPlayer, numberOfComments, numberOfLikes, publisherAdViewEnd, publisherAdViewStart,
          reactions, scrollView, scrollableConstraintLayout, sendIcon, shareButton, sponsorHeader,
          binding_toolbarLayout, binding_topContentView, binding_ttsButton, webview);
    }
    // Reached only by a break. The int id is turned into its resource name, such as
    // package:id/webview, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
