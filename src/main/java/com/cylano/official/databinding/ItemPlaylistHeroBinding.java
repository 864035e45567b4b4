/*
 * Exposes ten views of the item_playlist_hero layout as typed final fields: an image, title and
 * duration texts, a MaterialButton, two labels, two plain View bars and two RecyclerViews. The
 * static inflate methods create that layout through ViewDataBinding.inflateInternal, and the bind
 * methods wrap a view already inflated from it. In both cases the runtime supplies a concrete
 * subclass that fills the constructor. The one-argument inflate always returns a detached row,
 * while the three-argument form lets the caller choose the parent and whether to attach.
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
 * Binding for item_playlist_hero: the views the code reads, found by id.
 */
public abstract class ItemPlaylistHeroBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView videoListItemImage;

  @NonNull
  public final android.widget.TextView videoDuration;

  @NonNull
  public final android.widget.TextView videoTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton playlistToggleButton;

  @NonNull
  public final android.widget.TextView nextText;

  @NonNull
  public final android.widget.TextView myPlaylist;

  /**
   * Typed as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final android.view.View bottomBarNext;

  @NonNull
  public final android.view.View bottomBarPlaylist;

  /**
   * The first of two RecyclerViews; subclasses pass it from slot 9 and myPaylistRecyclerView from
   * slot 10.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView listRecyclerview;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView myPaylistRecyclerView;

  /**
   * The parameter order is fixed. Subclasses pass casts of binding slots 1 to 10 in exactly this
   * order, so reordering the parameters would make every subclass cast the wrong view.
   */
  protected ItemPlaylistHeroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView videoListItemImage,
      android.widget.TextView videoDuration,
      android.widget.TextView videoTitle,
      com.google.android.material.button.MaterialButton playlistToggleButton,
      android.widget.TextView nextText,
      android.widget.TextView myPlaylist,
      android.view.View bottomBarNext,
      android.view.View bottomBarPlaylist,
      androidx.recyclerview.widget.RecyclerView listRecyclerview,
      androidx.recyclerview.widget.RecyclerView myPaylistRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoListItemImage = videoListItemImage;
    this.videoDuration = videoDuration;
    this.videoTitle = videoTitle;
    this.playlistToggleButton = playlistToggleButton;
    this.nextText = nextText;
    this.myPlaylist = myPlaylist;
    this.bottomBarNext = bottomBarNext;
    this.bottomBarPlaylist = bottomBarPlaylist;
    this.listRecyclerview = listRecyclerview;
    this.myPaylistRecyclerView = myPaylistRecyclerView;
  }

  @NonNull
  public static ItemPlaylistHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlaylistHeroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_playlist_hero and returns the binding that the runtime creates
    // for it.
    return ViewDataBinding.<ItemPlaylistHeroBinding>inflateInternal(inflater, R.layout.item_playlist_hero, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPlaylistHeroBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent until the
    // caller adds it.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPlaylistHeroBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPlaylistHeroBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_playlist_hero; the runtime selects the binding by that
    // layout id.
    return (ItemPlaylistHeroBinding)bind(component, view, R.layout.item_playlist_hero);
  }
}
