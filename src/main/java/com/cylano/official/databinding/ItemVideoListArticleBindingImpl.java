/*
 * Maps the default list card layout onto ItemVideoListArticleBinding. The constructor asks
 * mapBindings for eight slots. Slots 0 and 1 hold the card and its inner constraint layout, and
 * slots 2 to 7 hold views found by id through sViewsWithIds. Each slot then feeds one constructor
 * argument, and videoPlayImage is passed as null. setVideo only stores the value and
 * executeBindings only clears the dirty mask, so a binding pass changes no view content.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ItemVideoListArticleBindingImpl extends ItemVideoListArticleBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Keys are view ids and values are slot indexes in the array mapBindings returns; for example,
    // R.id.videoDuration maps to 6, which the constructor casts to TextView for videoDuration.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.playlist_toggle_button, 2);
    sViewsWithIds.put(R.id.videoListItemImage, 3);
    sViewsWithIds.put(R.id.timeIcon, 4);
    sViewsWithIds.put(R.id.videoListItemHeadline, 5);
    sViewsWithIds.put(R.id.videoDuration, 6);
    sViewsWithIds.put(R.id.topBar, 7);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  /**
   * Starts at -1 so all is dirty until invalidateAll sets it to 2; executeBindings resets it to 0,
   * and hasPendingBindings reads it.
   */
  private long mDirtyFlags = -1L;

  public ItemVideoListArticleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemVideoListArticleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order: timeIcon comes from slot 4
    // and topBar from slot 7.
    super(bindingComponent, root, 0
        , bindings[2] != null ? PlaylistToggleButtonBinding.bind((android.view.View) bindings[2]) : null
        , (android.widget.ImageView) bindings[4]
        , (android.view.View) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , null
        );
    // The card and inner layout stay private; clearing their tags drops the markers mapBindings
    // used to find them.
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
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
      setVideo((com.cylano.official.video.Video) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the value, with no dirty bit and no notifyPropertyChanged call, so assigning a
   * Video schedules no rebind.
   */
  public void setVideo(@Nullable com.cylano.official.video.Video Video) {
    this.mVideo = Video;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the mask makes hasPendingBindings return false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
