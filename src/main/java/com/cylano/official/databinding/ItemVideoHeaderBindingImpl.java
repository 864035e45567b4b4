/*
 * Implements the header binding by tracking pending work in a bit mask: bit 0x1 marks a new date
 * and bit 0x2 marks a full refresh. setDate and invalidateAll set bits and request a rebind.
 * executeBindings later reads and clears the mask under the same lock and copies the date into the
 * text view when either bit is set.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemVideoHeaderBindingImpl extends ItemVideoHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts as -1 so every bit reads as dirty until the constructor's invalidateAll narrows it to
   * 2.
   */
  private long mDirtyFlags = -1L;

  public ItemVideoHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot is enough because the root TextView is the only bound view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }
  private ItemVideoHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[0]
        );
    this.videoDate.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR is enough here, since bit 2 alone already forces every binding
        // in executeBindings.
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
    // 2 is the binding id of the date variable
    if (2 == variableId) {
      // A value that is not a String throws ClassCastException here.
      setDate((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setDate(@Nullable String Date) {
    this.mDate = Date;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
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
      dirtyFlags = mDirtyFlags;
      // Clearing inside the lock means a setDate arriving after this point sets a fresh bit and
      // schedules another pass rather than being lost.
      mDirtyFlags = 0;
    }
    java.lang.String date = mDate;
    // Mask 0x3 covers both bits; for example, after invalidateAll the mask is 2 and 2 & 3 = 2, so
    // the text is set even if date is still null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.videoDate, date);
    }
  }
}
