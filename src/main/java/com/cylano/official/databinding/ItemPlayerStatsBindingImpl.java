/*
 * Fills a competition stats row from a CompetitionStats value. mapBindings puts the root in slot 0
 * and the five TextViews in slots 1 to 5, which the constructor hands to the base class.
 * setCompStats and invalidateAll raise the dirty bits 0x1 and 0x2. executeBindings clears them
 * under a lock and, when either bit was set and compStats is non-null, writes the league name,
 * appearances and goals. The two header TextViews are held but never written here.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Generated-form binding of ItemPlayerStatsBinding: the root sits in slot 0, the other views are found by id.
 */
public class ItemPlayerStatsBindingImpl extends ItemPlayerStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers 1 to 5 fix the order of the casts passed to the base class; the headers sit
        // in slots 2 and 4.
        sViewsWithIds.put(com.cylano.official.R.id.compStatsCompetitionName, 1);
        sViewsWithIds.put(com.cylano.official.R.id.compStatsAppearancesHeader, 2);
        sViewsWithIds.put(com.cylano.official.R.id.compStatsAppearances, 3);
        sViewsWithIds.put(com.cylano.official.R.id.compStatsGoalsHeader, 4);
        sViewsWithIds.put(com.cylano.official.R.id.compStatsGoals, 5);
    }

    /**
     * Every bit is set at first; invalidateAll in the constructor then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemPlayerStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five TextViews listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPlayerStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for a full refresh. setCompStats uses 0x1, so the two sources stay
                // distinct.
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
        // Only BR.compStats is accepted; the cast throws ClassCastException if a different type is
        // passed under that id.
        if (com.cylano.official.BR.compStats == variableId) {
            setCompStats((com.cylano.official.player_profile.model.CompetitionStats) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCompStats(@Nullable com.cylano.official.player_profile.model.CompetitionStats CompStats) {
        // Stored before the flag is raised, so the scheduled pass reads this value.
        this.mCompStats = CompStats;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the compStats property; the text is applied later, when
        // executeBindings runs.
        notifyPropertyChanged(com.cylano.official.BR.compStats);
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
        com.cylano.official.player_profile.model.CompetitionStats compStats = mCompStats;
        // Runs when bit 0x1 or 0x2 is set and a value exists. For example, right after
        // construction the flags are 0x2 but compStats is null, so nothing is written; after
        // setCompStats they are 0x1 and the three texts are filled. Setting null leaves the texts
        // as they were.
        if ((dirtyFlags & 0x3L) != 0 && compStats != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compStatsCompetitionName, compStats.getLeagueName());
            // String.valueOf turns each count into text, so 12 appearances shows as "12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compStatsAppearances, String.valueOf(compStats.getAppearances()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.compStatsGoals, String.valueOf(compStats.getGoals()));
        }
    }
}
