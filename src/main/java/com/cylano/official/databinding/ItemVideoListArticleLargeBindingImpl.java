/*
 * Binds the large list card layout and keeps its headline in step with the Video's title. setVideo
 * stores the Video, sets dirty bit 0x1, notifies listeners of property 6 and requests a rebind,
 * while invalidateAll sets bit 0x2 instead. executeBindings takes and clears the mask under the
 * lock. When either bit is set it reads getTitle from the Video and writes the result to the
 * headline, using null when no Video is set.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cylano.official.R;

public class ItemVideoListArticleLargeBindingImpl extends ItemVideoListArticleLargeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The two image views and the description are found by id. The card at slot 0 and the headline
    // at slot 1 are located by their binding tags.
    sViewsWithIds.put(R.id.videoListItemImageLarge, 2);
    sViewsWithIds.put(R.id.videoPlayImage, 3);
    sViewsWithIds.put(R.id.videoListItemDescription, 4);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  /**
   * Starts as -1 so every bit is set until the constructor's invalidateAll replaces it with 2.
   */
  private long mDirtyFlags = -1L;

  public ItemVideoListArticleLargeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the card, the headline, the two images and the description.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemVideoListArticleLargeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order: slot 4 feeds the description first, then
    // slot 1 the headline, then slots 2 and 3 the images.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    // Only the card and the headline carry binding tags, so only they are cleared here.
    this.videoListItemHeadline.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 6 is the binding id of the video variable
    if (6 == variableId) {
      // A value that is not a Video throws ClassCastException here.
      setVideo((com.cylano.official.video.Video) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVideo(@Nullable com.cylano.official.video.Video Video) {
    this.mVideo = Video;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // 6 is the same id that setVariable accepts for the video, so observers of that property hear
    // about the change.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the mask together means a setVideo after this point sets a new bit and
      // triggers another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.cylano.official.video.Video video = mVideo;
    java.lang.String videoTitle = null;
    com.cylano.official.video.Video videoVideo = null;

    // For example, after setVideo alone the mask is 1 and 1 & 3 = 1; after invalidateAll it is 2
    // and 2 & 3 = 2. Either case reads the title.
    if ((dirtyFlags & 0x3L) != 0) {

        if (video != null) {
          videoVideo = video;
        }


        // The null check guards getTitle, so a null Video leaves videoTitle null and that null is
        // passed to setText.
        if (videoVideo != null) {
          videoTitle = videoVideo.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.videoListItemHeadline, videoTitle);
    }
  }
}
