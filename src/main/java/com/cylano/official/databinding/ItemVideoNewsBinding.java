/*
 * Exposes ten views of the item_video_news layout as typed final fields: a header, a card, a main
 * image with title, a duration icon and text, a comment icon and count, and two emoji texts. The
 * inflate methods create that layout through ViewDataBinding.inflateInternal, and the bind methods
 * wrap a view already inflated from it. The runtime then supplies a subclass that resolves the
 * views. The one-argument inflate returns a row with no parent, while the three-argument form
 * follows the caller's root and attachToRoot.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

/**
 * Binding for item_video_news: the views the code reads, found by id.
 */
public abstract class ItemVideoNewsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView headerTitle;

  /**
   * A CardView inside the row; subclasses fill it from slot 2, not from the root slot.
   */
  @NonNull
  public final androidx.cardview.widget.CardView cardView;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.ImageView durationIcon;

  @NonNull
  public final android.widget.TextView duration;

  /**
   * The comment icon and its count text are separate views, passed from slots 7 and 8.
   */
  @NonNull
  public final android.widget.ImageView commentIcon;

  @NonNull
  public final android.widget.TextView commentsCount;

  @NonNull
  public final android.widget.TextView emojiTextView;

  @NonNull
  public final android.widget.TextView emojiCount;

  /**
   * The parameter order must match the slot casts in subclasses, where slot n feeds the nth view
   * parameter. For example, slot 9 feeds emojiTextView.
   */
  protected ItemVideoNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView headerTitle,
      androidx.cardview.widget.CardView cardView,
      android.widget.ImageView image,
      android.widget.TextView title,
      android.widget.ImageView durationIcon,
      android.widget.TextView duration,
      android.widget.ImageView commentIcon,
      android.widget.TextView commentsCount,
      android.widget.TextView emojiTextView,
      android.widget.TextView emojiCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.cardView = cardView;
    this.image = image;
    this.title = title;
    this.durationIcon = durationIcon;
    this.duration = duration;
    this.commentIcon = commentIcon;
    this.commentsCount = commentsCount;
    this.emojiTextView = emojiTextView;
    this.emojiCount = emojiCount;
  }

  @NonNull
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_video_news and returns the binding that the runtime creates for it.
    return ViewDataBinding.<ItemVideoNewsBinding>inflateInternal(inflater, R.layout.item_video_news, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVideoNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the caller to attach getRoot().
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemVideoNewsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoNewsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_video_news, whose layout id drives the
    // runtime's choice of binding.
    return (ItemVideoNewsBinding)bind(component, view, R.layout.item_video_news);
  }
}
