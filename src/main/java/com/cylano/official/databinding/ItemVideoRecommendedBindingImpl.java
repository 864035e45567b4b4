/*
 * Connects a Video to the recommended item views using two dirty bits: setVideo sets 0x1 and
 * invalidateAll sets 0x2. Each setter sets its bit under the lock and requests a rebind.
 * executeBindings later takes and clears the bits. If either bit is set, it reads the title and
 * duration from mVideo and passes them to the headline and duration TextViews. setVariable routes
 * the generic BR.video id to setVideo, so callers can set the variable by id.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

/**
 * Generated implementation of ItemVideoRecommendedBinding: slot 0 is the root, the views with ids follow in order.
 */
public class ItemVideoRecommendedBindingImpl extends ItemVideoRecommendedBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the indexes cast in the private constructor.
        sViewsWithIds.put(R.id.videoDuration, 1);
        sViewsWithIds.put(R.id.videoListItemHeadline, 2);
        sViewsWithIds.put(R.id.videoListItemImage, 3);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemVideoRecommendedBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 4 slots: the CardView root in slot 0 plus the three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVideoRecommendedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass writes the texts even before any video is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id returns false, which tells the caller the variable does not belong to this
        // layout.
        if (com.cylano.official.BR.video == variableId) {
            setVideo((com.cylano.official.video.Video) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(@Nullable com.cylano.official.video.Video Video) {
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that video changed. The views themselves are updated
        // only by the rebind requested next.
        notifyPropertyChanged(com.cylano.official.BR.video);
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
        java.lang.String videoTitle = null;
        java.lang.String videoDuration = null;
        com.cylano.official.video.Video video = mVideo;
        // The mask 0x3 covers both bits. After setVideo alone the flags are 0x1, and after
        // invalidateAll they are 0x2. Either gives a nonzero result, so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            // With no video, both strings stay null and null is passed to both views.
            if (video != null) {
                videoTitle = video.getTitle();
                videoDuration = video.getDuration();
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoListItemHeadline, videoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDuration, videoDuration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
