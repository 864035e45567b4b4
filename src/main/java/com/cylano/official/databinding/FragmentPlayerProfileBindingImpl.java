/*
 * Shows a Player's names, nationality, position, previous clubs, squad number and injury note in
 * the player profile layout. The constructor maps the layout's views into a 24-slot array, hands
 * them to the parent binding, clears their binding tags and calls invalidateAll so the first pass
 * writes every view. setPlayer stores the player, marks a dirty bit and requests a rebind.
 * executeBindings later takes and clears those bits, reads the player's values and writes them to
 * the views. mDirtyFlags is shared between setters and the binding pass and is only changed while
 * holding this object's lock.
 */
package com.cylano.official.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylano.official.R;

public class FragmentPlayerProfileBindingImpl extends FragmentPlayerProfileBinding  {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the bindings-array slot, 8 to 23, for each plain id-only view. Slots 0 to 7 are
        // the root and the views that receive values, which mapBindings finds by their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageViewFlag, 8);
        sViewsWithIds.put(R.id.playerProfileTopDivider, 9);
        sViewsWithIds.put(R.id.playerProfileTextBornTitle, 10);
        sViewsWithIds.put(R.id.playerProfileTextBornValue, 11);
        sViewsWithIds.put(R.id.playerProfileTextPositionTitle, 12);
        sViewsWithIds.put(R.id.playerProfileTextPreviousClubsTitle, 13);
        sViewsWithIds.put(R.id.playerProfileTextSignedTitle, 14);
        sViewsWithIds.put(R.id.playerProfileTextSignedValue, 15);
        sViewsWithIds.put(R.id.playerProfileInfoDivider, 16);
        sViewsWithIds.put(R.id.playerProfileTextProfile, 17);
        sViewsWithIds.put(R.id.playerProfileInjuryDivider, 18);
        sViewsWithIds.put(R.id.profileImageViewInjury, 19);
        sViewsWithIds.put(R.id.textViewInjuryType, 20);
        sViewsWithIds.put(R.id.profileTextLastUpdated, 21);
        sViewsWithIds.put(R.id.profileTextInfo, 22);
        sViewsWithIds.put(R.id.profileTextLastGameDate, 23);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentPlayerProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 24 must exceed the highest slot index used, 23, or mapBindings could not store
        // the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentPlayerProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which matches onFieldChange
        // always returning false. The casts must follow the parent constructor's parameter order,
        // so a slot put in the wrong position would hand a view to the wrong field or fail the
        // cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tags the binding used to find these views, leaving getTag free for other
        // code.
        this.mboundView0.setTag(null);
        this.playerProfileFirstName.setTag(null);
        this.playerProfileTextLastName.setTag(null);
        this.playerProfileTextPlayerNationality.setTag(null);
        this.playerProfileTextPositionValue.setTag(null);
        this.playerProfileTextPreviousClubsValue.setTag(null);
        this.playerProfileTextSquadPosition.setTag(null);
        this.profileTextLastGameResult.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass can write all views even
        // while the player is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced; 0x2 alone still
                // passes the 0x3 test in executeBindings and forces a full rewrite.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has left bits that executeBindings has not yet
            // cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the same id setPlayer passes to notifyPropertyChanged; any other id returns false
        // so the caller knows the variable is not one of this layout's.
        if (4 == variableId) {
            setPlayer((com.cylano.official.data.model.Player) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayer(@Nullable com.cylano.official.data.model.Player Player) {
        // Only the flag update below is synchronized, so the field may be written before the lock
        // is taken.
        this.mPlayer = Player;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the player variable
        // changed.
        notifyPropertyChanged(4);
        // Schedules executeBindings instead of binding now, so several setter calls before the
        // next pass are written once.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits that the next pass will pick up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String playerLastName = null;
        boolean playerSquadNumberGreaterThan0 = false;
        java.lang.String playerSquadNumberString = null;
        int playerSquadPositionVisibility = 0;
        // Read once into a local so the whole pass works from one player object even if setPlayer
        // runs meanwhile.
        com.cylano.official.data.model.Player player = mPlayer;
        java.lang.String playerFirstName = null;
        int playerSquadNumber = 0;
        java.lang.String playerNationality = null;
        java.lang.String playerPositionString = null;
        java.lang.String playerInjuryLastPlayedInfo = null;
        java.lang.String playerPreviousClubs = null;
        com.cylano.official.data.model.Injury playerInjury = null;

        // 0x3 covers both a player change (0x1) and invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null player every string stays null, which clears the text views, and the
                // squad number stays 0: the text becomes "0" and the view is made invisible.
                if (player != null) {
                    // read player.lastName
                    playerLastName = player.getLastName();
                    // read player.firstName
                    playerFirstName = player.getFirstName();
                    // read player.squadNumber
                    playerSquadNumber = player.getSquadNumber();
                    // read player.nationality
                    playerNationality = player.getNationality();
                    // read player.previousClubs
                    playerPreviousClubs = player.getPreviousClubs();
                    // read player.injury
                    playerInjury = player.getInjury();
                    // read player.positionString
                    playerPositionString = player.getPositionString();
                }


                // read player.squadNumber > 0
                playerSquadNumberGreaterThan0 = (playerSquadNumber) > (0);
                // read Integer.toString(player.squadNumber)
                playerSquadNumberString = java.lang.Integer.toString(playerSquadNumber);
            if((dirtyFlags & 0x3L) != 0) {
                if(playerSquadNumberGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read player.squadNumber > 0 ? View.VISIBLE : View.INVISIBLE
                playerSquadPositionVisibility = (playerSquadNumberGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE);


                // A player with no injury leaves the last-game text null, so that view is cleared.
                if (playerInjury != null) {
                    // read player.injury.injuryLastPlayedInfo
                    playerInjuryLastPlayedInfo = playerInjury.getInjuryLastPlayedInfo();
                }
        }

        // Example: squad number 7 gives text "7" and VISIBLE, while 0 or -3 gives "0" or "-3" but
        // INVISIBLE, which hides the view while keeping its layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerProfileFirstName, playerFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerProfileTextLastName, playerLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerProfileTextPlayerNationality, playerNationality);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerProfileTextPositionValue, playerPositionString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerProfileTextPreviousClubsValue, playerPreviousClubs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.playerProfileTextSquadPosition, playerSquadNumberString);
            this.playerProfileTextSquadPosition.setVisibility(playerSquadPositionVisibility);
            // The last-game view shows the injury's last-played info, not a match score.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileTextLastGameResult, playerInjuryLastPlayedInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): player
        flag 1 (0x2L): null
        flag 2 (0x4L): player.squadNumber > 0 is false
        flag 3 (0x8L): player.squadNumber > 0 is true
    flag mapping end*/
}
