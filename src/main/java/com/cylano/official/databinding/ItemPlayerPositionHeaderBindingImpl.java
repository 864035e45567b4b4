/*
 * Binds a player position header that shows the position variable in one TextView. setPosition
 * stores the string, marks bit 0x1, notifies observers and requests a rebind. invalidateAll marks
 * bit 0x2. executeBindings writes the text whenever either bit was set, so a full refresh and a
 * variable change take the same path. setVariable routes BR.position to setPosition, which lets
 * generic code set the header by id.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import android.widget.TextView;

/**
 * Generated-form binding of ItemPlayerPositionHeaderBinding: the root sits in slot 0, the other views are found by id.
 */
public class ItemPlayerPositionHeaderBindingImpl extends ItemPlayerPositionHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.cylano.official.R.id.textPlayerPosition, 1);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPlayerPositionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root in slot 0 and textPlayerPosition in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPlayerPositionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It is separate from 0x1, which setPosition
                // raises for a changed position.
                mDirtyFlags = 0x2L;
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
        // Only BR.position is handled, and the object is cast to String; any other id returns
        // false without storing anything.
        if (com.cylano.official.BR.position == variableId) {
            setPosition((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(@Nullable String Position) {
        // The field is assigned before the flag is raised, so the pass that follows sees the new
        // value.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers that position changed; the view itself is updated later, in
        // executeBindings.
        notifyPropertyChanged(com.cylano.official.BR.position);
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
            mDirtyFlags = 0;
        }
        String position = mPosition;
        // 0x3 covers both bits. After the constructor the flags are 0x2, and 0x2 & 0x3 = 2, so the
        // text is set; after setPosition alone they are 0x1, which also passes. A null position is
        // passed on to the adapter unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textPlayerPosition, position);
        }
    }
}
