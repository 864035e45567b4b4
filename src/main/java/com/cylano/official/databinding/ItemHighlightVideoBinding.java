/*
 * Declares the binding for the highlight video list item. It exposes ten members: a nested
 * PlaylistToggleButtonBinding for the included toggle, two image views, a plain top bar view, and
 * six text views for the headline, fixture results and scores, competition, publication date and
 * duration. Overloads without a component forward to the matching overloads that take one, passing
 * DataBindingUtil's default component. Those reach ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_highlight_video. No data variable is declared, so the
 * binding only gives access to views.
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
 * Instances are created only through the static inflate and bind methods, because the constructor
 * is protected.
 */
public abstract class ItemHighlightVideoBinding extends ViewDataBinding {
  /**
   * Holds a binding rather than a view, so the toggle's inner views are reached through this
   * object's own fields.
   */
  @NonNull
  public final PlaylistToggleButtonBinding playlistToggleButton;

  @NonNull
  public final ImageView timeIcon;

  /**
   * Typed only as View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View topBar;

  @NonNull
  public final TextView videoCompetition;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final TextView videoFixtureResults;

  @NonNull
  public final TextView videoFixtureScores;

  @NonNull
  public final TextView videoListItemHeadline;

  @NonNull
  public final ImageView videoListItemImage;

  @NonNull
  public final TextView videoPublicationDate;

  /**
   * The nested binding and the views are stored as passed; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemHighlightVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlaylistToggleButtonBinding playlistToggleButton, ImageView timeIcon, View topBar,
      TextView videoCompetition, TextView videoDuration, TextView videoFixtureResults,
      TextView videoFixtureScores, TextView videoListItemHeadline, ImageView videoListItemImage,
      TextView videoPublicationDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playlistToggleButton = playlistToggleButton;
    this.timeIcon = timeIcon;
    this.topBar = topBar;
    this.videoCompetition = videoCompetition;
    this.videoDuration = videoDuration;
    this.videoFixtureResults = videoFixtureResults;
    this.videoFixtureScores = videoFixtureScores;
    this.videoListItemHeadline = videoListItemHeadline;
    this.videoListItemImage = videoListItemImage;
    this.videoPublicationDate = videoPublicationDate;
  }

  @NonNull
  public static ItemHighlightVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument overload called with DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHighlightVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated item is added to root; with false, root may be
    // null.
    return ViewDataBinding.<ItemHighlightVideoBinding>inflateInternal(inflater, R.layout.item_highlight_video, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHighlightVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that inflates with a null root and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHighlightVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false yield a detached item for the caller to place.
    return ViewDataBinding.<ItemHighlightVideoBinding>inflateInternal(inflater, R.layout.item_highlight_video, null, false, component);
  }

  public static ItemHighlightVideoBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHighlightVideoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an item_highlight_video layout for the returned binding to
    // match this type.
    return (ItemHighlightVideoBinding)bind(component, view, R.layout.item_highlight_video);
  }
}
