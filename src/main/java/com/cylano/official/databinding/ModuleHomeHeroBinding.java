/*
 * Wraps the inflated module_home_hero layout, whose root is a CardView, in one object that holds
 * its child views as final fields, so callers avoid repeated lookups. Both inflate overloads end
 * in bind, which finds each view by id below the root. Four views are optional and may stay null.
 * The rest are required, and bind throws as soon as one of them is absent.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylano.official.R;

public final class ModuleHomeHeroBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Nullable because bind stores the lookup result for this id unchecked. This field and the next
   * three need a null check before use.
   */
  @Nullable
  public final ImageView commentIcon;

  @Nullable
  public final TextView commentsCount;

  @Nullable
  public final TextView emojiCount;

  @Nullable
  public final TextView emojiTextView;

  @NonNull
  public final RecyclerView heroArticleRecyclerView;

  /**
   * Same object as getRoot(). bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final CardView moduleHeroCardView;

  @NonNull
  public final ConstraintLayout moduleHeroConstrainLayout;

  @NonNull
  public final View moduleHeroDividerA;

  @NonNull
  public final View moduleHeroDividerB;

  @NonNull
  public final ImageView moduleHeroImage;

  @NonNull
  public final ImageView moduleHeroLargeVideoIcon;

  @NonNull
  public final TextView moduleHeroTextTitle;

  @NonNull
  public final ImageView moduleHeroVideoPlayImage;

  private ModuleHomeHeroBinding(@NonNull CardView rootView, @Nullable ImageView commentIcon,
      @Nullable TextView commentsCount, @Nullable TextView emojiCount,
      @Nullable TextView emojiTextView, @NonNull RecyclerView heroArticleRecyclerView,
      @NonNull CardView moduleHeroCardView, @NonNull ConstraintLayout moduleHeroConstrainLayout,
      @NonNull View moduleHeroDividerA, @NonNull View moduleHeroDividerB,
      @NonNull ImageView moduleHeroImage, @NonNull ImageView moduleHeroLargeVideoIcon,
      @NonNull TextView moduleHeroTextTitle, @NonNull ImageView moduleHeroVideoPlayImage) {
    this.rootView = rootView;
    this.commentIcon = commentIcon;
    this.commentsCount = commentsCount;
    this.emojiCount = emojiCount;
    this.emojiTextView = emojiTextView;
    this.heroArticleRecyclerView = heroArticleRecyclerView;
    this.moduleHeroCardView = moduleHeroCardView;
    this.moduleHeroConstrainLayout = moduleHeroConstrainLayout;
    this.moduleHeroDividerA = moduleHeroDividerA;
    this.moduleHeroDividerB = moduleHeroDividerB;
    this.moduleHeroImage = moduleHeroImage;
    this.moduleHeroLargeVideoIcon = moduleHeroLargeVideoIcon;
    this.moduleHeroTextTitle = moduleHeroTextTitle;
    this.moduleHeroVideoPlayImage = moduleHeroVideoPlayImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModuleHomeHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from the layout file alone, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModuleHomeHeroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params. The addView below does the attach, which keeps the returned root the inflated
    // CardView rather than the parent.
    View root = inflater.inflate(R.layout.module_home_hero, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModuleHomeHeroBinding bind(@NonNull View rootView) {
    // Holds the id of the required view being checked, so that after a break the error names the
    // missing one.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw. The block
    // cannot end any other way, because it finishes with a return.
    missingId: {
      // Optional views; these may be null.
      ImageView commentIcon = ViewBindings.findChildViewById(rootView, R.id.comment_icon);
      TextView commentsCount = ViewBindings.findChildViewById(rootView, R.id.commentsCount);
      TextView emojiCount = ViewBindings.findChildViewById(rootView, R.id.emojiCount);
      TextView emojiTextView = ViewBindings.findChildViewById(rootView, R.id.emojiTextView);

      // Set before each required lookup, and checks run in declaration order. If the recycler view
      // and a divider are both missing, only the recycler view id is reported.
      id = R.id.heroArticleRecyclerView;
      RecyclerView heroArticleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (heroArticleRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a CardView.
      CardView moduleHeroCardView = (CardView) rootView;

      id = R.id.moduleHeroConstrainLayout;
      ConstraintLayout moduleHeroConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroConstrainLayout == null) {
        break missingId;
      }

      id = R.id.moduleHeroDividerA;
      View moduleHeroDividerA = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroDividerA == null) {
        break missingId;
      }

      id = R.id.moduleHeroDividerB;
      View moduleHeroDividerB = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroDividerB == null) {
        break missingId;
      }

      id = R.id.moduleHeroImage;
      ImageView moduleHeroImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroImage == null) {
        break missingId;
      }

      id = R.id.moduleHeroLargeVideoIcon;
      ImageView moduleHeroLargeVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroLargeVideoIcon == null) {
        break missingId;
      }

      id = R.id.moduleHeroTextTitle;
      TextView moduleHeroTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroTextTitle == null) {
        break missingId;
      }

      id = R.id.moduleHeroVideoPlayImage;
      ImageView moduleHeroVideoPlayImage = ViewBindings.findChildViewById(rootView, id);
      if (moduleHeroVideoPlayImage == null) {
        break missingId;
      }

      return new ModuleHomeHeroBinding((CardView) rootView, commentIcon, commentsCount, emojiCount,
          emojiTextView, heroArticleRecyclerView, moduleHeroCardView, moduleHeroConstrainLayout,
          moduleHeroDividerA, moduleHeroDividerB, moduleHeroImage, moduleHeroLargeVideoIcon,
          moduleHeroTextTitle, moduleHeroVideoPlayImage);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // names the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
