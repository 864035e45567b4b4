/*
 * Declares the binding for the hero article list item. It holds typed references to eight views:
 * the headline, the comment icon and count, two emoji text views, the hero image and two video
 * icons. It declares no data variable or setter, so it only gives access to views. Each overload
 * without a component forwards to the matching overload that takes one, passing DataBindingUtil's
 * default component. Those reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.item_hero_article_list.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

/**
 * Abstract with a protected constructor, so instances come only from the static inflate and bind
 * methods, typed as this class.
 */
public abstract class ItemHeroArticleListBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleListItemHeadline;

  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView emojiCount;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final ImageView heroImageListItemImage;

  @NonNull
  public final ImageView heroListItemVideoIcon;

  @NonNull
  public final ImageView heroListVideoPlayImage;

  /**
   * The view references are stored as given; _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  protected ItemHeroArticleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView articleListItemHeadline, ImageView commentIcon, TextView commentsCount,
      TextView emojiCount, TextView emojiTextView, ImageView heroImageListItemImage,
      ImageView heroListItemVideoIcon, ImageView heroListVideoPlayImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleListItemHeadline = articleListItemHeadline;
    this.commentIcon = commentIcon;
    this.commentsCount = commentsCount;
    this.emojiCount = emojiCount;
    this.emojiTextView = emojiTextView;
    this.heroImageListItemImage = heroImageListItemImage;
    this.heroListItemVideoIcon = heroListItemVideoIcon;
    this.heroListVideoPlayImage = heroListVideoPlayImage;
  }

  @NonNull
  public static ItemHeroArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, the same as calling the four-argument overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeroArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The item is added to root only when attachToRoot is true, and root may be null when
    // attachToRoot is false.
    return ViewDataBinding.<ItemHeroArticleListBinding>inflateInternal(inflater, R.layout.item_hero_article_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHeroArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, by way of the overload that passes a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHeroArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false produce a detached item, which the caller must add to a parent
    // itself.
    return ViewDataBinding.<ItemHeroArticleListBinding>inflateInternal(inflater, R.layout.item_hero_article_list, null, false, component);
  }

  public static ItemHeroArticleListBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHeroArticleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an item_hero_article_list layout for the cast to
    // succeed.
    return (ItemHeroArticleListBinding)bind(component, view, R.layout.item_hero_article_list);
  }
}
