/*
 * Fills the player list item from a Player. The constructor collects eight views from the inflated
 * tree and keeps a bitmask of pending changes. On each rebind it copies the player's names,
 * nationality and squad number into text views and shows or hides the injury icon and the squad
 * number. setPlayer, and setVariable with id 4, set bit 0x1 and request a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes a snapshot of the mask, clears it, and
 * refreshes every bound view when either bit is set. Every method here touches mDirtyFlags inside
 * synchronized(this).
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;
import com.cylano.official.data.model.Player;

public class ItemFirstTeamPlayerBindingImpl extends ItemFirstTeamPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // mapBindings places the views found by these ids into slots 6 (imagePlayer) and 7
        // (imageFlag), and the constructor reads them from those slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imagePlayer, 6);
        sViewsWithIds.put(R.id.imageFlag, 7);
    }
    /**
     * Root CardView taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFirstTeamPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, slots 0 to 7, which covers the highest slot, 7
        // (imageFlag).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFirstTeamPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has nothing to react to. The slots
        // map to the superclass parameters as flag 7, player 6, injury 5, first name 1, last name
        // 2, nationality 3, squad position 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are reset to null only on views that receive values in executeBindings and on the
        // root; imagePlayer and imageFlag keep theirs.
        this.imageViewInjury.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewFirstName.setTag(null);
        this.textViewLastName.setTag(null);
        this.textViewPlayerNationality.setTag(null);
        this.textViewSquadPosition.setTag(null);
        // Records this binding on the root view, so the binding can later be fetched from that
        // view.
        setRootTag(root);
        // Forces a first pass even with no player. With mPlayer null, that pass sets both name
        // texts and the nationality to null, the squad text to "0" and invisible, and the injury
        // icon to invisible.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the initial all-ones mask with the single
                // 0x2 bit. executeBindings treats 0x2 the same as 0x1 through its 0x3 test.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value before the
            // constructor runs invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the binding id of the player variable
        if (4 == variableId) {
            // A null variable passes the cast and clears the player; a non-Player value throws
            // ClassCastException.
            setPlayer((Player) variable);
        }
        else {
            // Any id other than 4 is reported as not handled, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayer(@Nullable Player Player) {
        // The field is written outside the lock, but the dirty bit is set inside it. The rebind is
        // requested after notifyPropertyChanged(4) tells listeners of the player property.
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark anything dirty here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the lock means a setPlayer that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerLastName = null;
        int playerSquadNumber = 0;
        boolean playerSquadNumberGtZero = false;
        java.lang.String stringValueOfPlayerSquadNumber = null;
        int playerSquadNumberGtZeroViewVISIBLEViewINVISIBLE = 0;
        com.cylano.official.data.model.Player player = mPlayer;
        java.lang.String playerNationality = null;
        java.lang.String playerFirstName = null;
        java.lang.Object playerInjuryGtNull = null;
        boolean playerInjuryGtNullJavaLangObjectNull = false;
        int playerInjuryGtNullPlayerInjuryViewVISIBLEViewINVISIBLE = 0;

        // Only bits 0x1 (player set) and 0x2 (full invalidate) lead to any work.
        if ((dirtyFlags & 0x3L) != 0) {



                // When player is null, every value keeps its default: null strings, squad number 0
                // and injury null.
                if (player != null) {
                    // read player.lastName
                    playerLastName = player.getLastName();
                    // read player.firstName
                    playerFirstName = player.getFirstName();
                    // read player.squadNumber
                    playerSquadNumber = player.getSquadNumber();
                    // read player.nationality
                    playerNationality = player.getNationality();
                    // read player.injury
                    playerInjuryGtNull = player.getInjury();
                }


                // read player.squadNumber > 0
                playerSquadNumberGtZero = (playerSquadNumber) > (0);
                // read `` + (player.squadNumber)
                stringValueOfPlayerSquadNumber = java.lang.Integer.toString(playerSquadNumber);
            // Bits 0x20 and 0x10 note on the local copy which branch of squadNumber > 0 was taken,
            // as described in the flag mapping.
            if((dirtyFlags & 0x3L) != 0) {
                if(playerSquadNumberGtZero) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read player.injury != null
                playerInjuryGtNullJavaLangObjectNull = (playerInjuryGtNull) != (null);
            // Bits 0x8 and 0x4 likewise note whether injury was non-null.
            if((dirtyFlags & 0x3L) != 0) {
                if(playerInjuryGtNullJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read player.squadNumber > 0 ? View.VISIBLE : View.INVISIBLE
                playerSquadNumberGtZeroViewVISIBLEViewINVISIBLE = ((playerSquadNumberGtZero) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read player.injury != null ? View.VISIBLE : View.INVISIBLE
                playerInjuryGtNullPlayerInjuryViewVISIBLEViewINVISIBLE = ((playerInjuryGtNullJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Example: squadNumber 9 gives text "9" shown; squadNumber 0 gives text "0" set but
        // INVISIBLE, so the view still takes up its space. Any non-null injury object shows the
        // icon.
        if ((dirtyFlags & 0x3L) != 0) {

            // Only whether the injury is null is used; its contents are never shown.
            this.imageViewInjury.setVisibility(playerInjuryGtNullPlayerInjuryViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFirstName, playerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLastName, playerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPlayerNationality, playerNationality);
            // The number text is set even when it is hidden, so it is already in place if the
            // number later turns positive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewSquadPosition, stringValueOfPlayerSquadNumber);
            this.textViewSquadPosition.setVisibility(playerSquadNumberGtZeroViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
        flag 2 (0x4L): player.injury != null ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): player.injury != null ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): player.squadNumber > 0 ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): player.squadNumber > 0 ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
