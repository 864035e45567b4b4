/*
 * Abstract binding for the news list's header article card, holding nine child views and a
 * bindable NewsArticle. getNews returns mNews while setNews is left to a subclass. The subclass in
 * this package only stores the article, so no view is updated from it through the binding. Every
 * inflate overload goes through ViewDataBinding.inflateInternal with
 * R.layout.item_news_list_header_article, and bind goes through ViewDataBinding.bind; all of them
 * default to DataBindingUtil's default component.
 */
package com.cylano.official.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.news.model.NewsArticle;

public abstract class ItemNewsListHeaderArticleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView commentIcon;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final TextView emojiCount;

  @NonNull
  public final TextView emojiTextView;

  @NonNull
  public final ImageView newsListHeaderImage;

  /**
   * The subclass in this package passes null here, as it does for newsListHeaderItemHeadline and
   * newsListItemVideoIcon, so access to any of these needs a null check.
   */
  @NonNull
  public final TextView newsListHeaderItemDescription;

  @NonNull
  public final TextView newsListHeaderItemHeadline;

  @NonNull
  public final TextView newsListItemHeadline;

  @NonNull
  public final ImageView newsListItemVideoIcon;

  @Bindable
  protected NewsArticle mNews;

  /**
   * Arguments are positional, and the subclass fills them by slot index, so reordering them here
   * requires the same change there.
   */
  protected ItemNewsListHeaderArticleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView commentIcon, TextView commentsCount, TextView emojiCount,
      TextView emojiTextView, ImageView newsListHeaderImage,
      TextView newsListHeaderItemDescription, TextView newsListHeaderItemHeadline,
      TextView newsListItemHeadline, ImageView newsListItemVideoIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentIcon = commentIcon;
    this.commentsCount = commentsCount;
    this.emojiCount = emojiCount;
    this.emojiTextView = emojiTextView;
    this.newsListHeaderImage = newsListHeaderImage;
    this.newsListHeaderItemDescription = newsListHeaderItemDescription;
    this.newsListHeaderItemHeadline = newsListHeaderItemHeadline;
    this.newsListItemHeadline = newsListItemHeadline;
    this.newsListItemVideoIcon = newsListItemVideoIcon;
  }

  @Nullable
  public NewsArticle getNews() {
    // Null until setNews is called.
    return mNews;
  }

  /**
   * getNews reads mNews, so an implementation has to store the argument there.
   */
  public abstract void setNews(@Nullable NewsArticle news);

  @NonNull
  public static ItemNewsListHeaderArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsListHeaderArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ItemNewsListHeaderArticleBinding>inflateInternal(inflater, R.layout.item_news_list_header_article, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewsListHeaderArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemNewsListHeaderArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ItemNewsListHeaderArticleBinding>inflateInternal(inflater, R.layout.item_news_list_header_article, null, false, component);
  }

  public static ItemNewsListHeaderArticleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewsListHeaderArticleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view's layout must map to a subclass of this type, or the cast fails.
    return (ItemNewsListHeaderArticleBinding)bind(component, view, R.layout.item_news_list_header_article);
  }
}
