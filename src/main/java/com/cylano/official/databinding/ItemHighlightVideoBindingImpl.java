/*
 * Binds the highlight video item, which has no variables. The constructor pulls twelve slots from
 * the inflated tree and wraps slot 2 in a PlaylistToggleButtonBinding. It clears the tags on the
 * CardView root and the inner ConstraintLayout. A single dirty bit, 0x1, is set by invalidateAll,
 * and hasPendingBindings reports true until executeBindings clears it. executeBindings only resets
 * the mask, because no value is written to any view here.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ItemHighlightVideoBindingImpl extends ItemHighlightVideoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The ten ids fill slots 2 to 11; slots 0 and 1 hold the root CardView and the inner
        // ConstraintLayout.
        sViewsWithIds.put(R.id.playlist_toggle_button, 2);
        sViewsWithIds.put(R.id.videoListItemImage, 3);
        sViewsWithIds.put(R.id.timeIcon, 4);
        sViewsWithIds.put(R.id.videoListItemHeadline, 5);
        sViewsWithIds.put(R.id.videoFixtureResults, 6);
        sViewsWithIds.put(R.id.videoFixtureScores, 7);
        sViewsWithIds.put(R.id.videoCompetition, 8);
        sViewsWithIds.put(R.id.videoPublicationDate, 9);
        sViewsWithIds.put(R.id.videoDuration, 10);
        sViewsWithIds.put(R.id.topBar, 11);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public ItemHighlightVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size, covering slots 0 to 11, where 11 (topBar) is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemHighlightVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. A nested binding for the toggle is created only when slot 2 holds a
        // view; otherwise null is passed. The other slots map as time icon 4, top bar 11,
        // competition 8, duration 10, results 6, scores 7, headline 5, image 3, date 9.
        super(bindingComponent, root, 0
            , (bindings[2] != null) ? PlaylistToggleButtonBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Only these two container views have their tags reset; the views found by id keep theirs.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so a first, empty pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; the all-ones starting value is replaced, not merged.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones mask, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, since the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the mask under the lock is the whole pass, and afterwards
            // hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
