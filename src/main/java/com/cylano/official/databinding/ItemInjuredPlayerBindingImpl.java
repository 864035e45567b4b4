/*
 * Implements the injured-player binding. The public constructor gathers the layout's views into an
 * 11-slot array through mapBindings. The private constructor hands ten of those views to the
 * parent class and keeps slot 0 as the root card. Changes are tracked in mDirtyFlags, a bit set
 * guarded by synchronized(this): setPlayer sets 0x1, invalidateAll sets 0x2, and each requests a
 * rebind. executeBindings takes and clears the flags in one locked step. If either bit was set, it
 * reads the player's names and injury details and writes them to four TextViews.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ItemInjuredPlayerBindingImpl extends ItemInjuredPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 5 through 10 of the bindings array. Slots 0 through 4 have no
        // entry here, and the constructor clears the tags of exactly those five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.injuryImagePlayer, 5);
        sViewsWithIds.put(R.id.injuryImageViewInjury, 6);
        sViewsWithIds.put(R.id.injuryDivider, 7);
        sViewsWithIds.put(R.id.injuryTextLastUpdated, 8);
        sViewsWithIds.put(R.id.injuryTextInfo, 9);
        sViewsWithIds.put(R.id.injuryTextLastGameDate, 10);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemInjuredPlayerBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 11 covers slots 0 through 10, the highest index used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemInjuredPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count. This binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.injuryTextLastGameResult.setTag(null);
        this.injuryTextViewFirstName.setTag(null);
        this.injuryTextViewLastName.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewPlayerNationality.setTag(null);
        setRootTag(root);
        // Sets flag 0x2 and schedules a rebind, so the views are filled once even if setPlayer is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. It replaces the all-ones initial value and any
                // pending 0x1 bit, and 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind has been requested but not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the "player" binding variable
        if (4 == variableId) {
            // A non-Player value fails the cast with ClassCastException. A null value is accepted
            // and clears the player.
            setPlayer((com.cylano.official.data.model.Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable com.cylano.official.data.model.Player Player) {
        this.mPlayer = Player;
        synchronized(this) {
            // The OR keeps a pending 0x2 bit, so an earlier invalidateAll is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the bound player property before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means that a setPlayer arriving during this bind sets
        // its bit again afterwards. That triggers another pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerLastName = null;
        com.cylano.official.data.model.Player player = mPlayer;
        java.lang.String playerFirstName = null;
        java.lang.String injuryInjuryType = null;
        com.cylano.official.data.model.Injury playerInjury = null;
        java.lang.String injuryInjuryLastPlayedInfo = null;

        // The mask 0x3 covers both flag bits. For example, after setPlayer the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the values are reread. With flags of 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null player, the names and the injury all stay null.
                if (player != null) {
                    // read player.lastName
                    playerLastName = player.getLastName();
                    // read player.firstName
                    playerFirstName = player.getFirstName();
                    // read player.injury
                    playerInjury = player.getInjury();
                }


                // A player without an injury still gets first and last names shown, while both
                // injury strings stay null.
                if (playerInjury != null) {
                    // read player.injury.injuryType
                    injuryInjuryType = playerInjury.getInjuryType();
                    // read player.injury.injuryLastPlayedInfo
                    injuryInjuryLastPlayedInfo = playerInjury.getInjuryLastPlayedInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Values are passed to setText as read, including nulls. The nationality view receives
            // the injury type, and the last-game result view receives the last-played info.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.injuryTextLastGameResult, injuryInjuryLastPlayedInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.injuryTextViewFirstName, playerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.injuryTextViewLastName, playerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPlayerNationality, injuryInjuryType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): set by invalidateAll
    flag mapping end*/
}
