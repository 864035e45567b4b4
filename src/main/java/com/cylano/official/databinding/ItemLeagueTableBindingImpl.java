/*
 * Binds one Team object into a league table row of ten text views under a ConstraintLayout root.
 * The constructor resolves the row's views into a 15-slot array, hands them to the base class,
 * then marks everything dirty so a first pass runs. setTeam, or setVariable with id 6, stores the
 * team, sets a dirty bit and requests a rebind. executeBindings later takes and clears the dirty
 * bits under the object's lock, reads the team's string getters and writes them into the text
 * views. The dirty flag field is shared between the setters and the binding pass, so every access
 * to it is synchronized.
 */
package com.cylano.official.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.cylano.official.R;

public class ItemLeagueTableBindingImpl extends ItemLeagueTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and put at fixed slots 11 to 14 of the
        // bindings array; mapBindings fills the lower slots from the layout's bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.itemTeamAdditionalFields, 11);
        sViewsWithIds.put(R.id.itemTeamLogo, 12);
        sViewsWithIds.put(R.id.itemTeamBottomBarrier, 13);
        sViewsWithIds.put(R.id.itemTeamGutter, 14);
    }
    /**
     * The row's root view, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLeagueTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array: slots 0 to 10 for bound views plus the four
        // id-mapped slots 11 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemLeagueTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class that no observable fields are tracked, which matches
        // onFieldChange returning false. Each cast must match the view type at that slot in the
        // layout, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.itemTeamDrawn.setTag(null);
        this.itemTeamGoalDifference.setTag(null);
        this.itemTeamGoalsAgainst.setTag(null);
        this.itemTeamGoalsFor.setTag(null);
        this.itemTeamLost.setTag(null);
        this.itemTeamName.setTag(null);
        this.itemTeamPlayed.setTag(null);
        this.itemTeamPoints.setTag(null);
        this.itemTeamPosition.setTag(null);
        this.itemTeamWon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces a first pass so the row's text is written even before any team is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending team bit, but 0x2 lies inside
                // the 0x3 mask in executeBindings, so the next pass still rereads mTeam and
                // rewrites all ten views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag is set, that is between a setter or invalidateAll and the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6 is the team's variable id; any other id is ignored and reported as false. A non-Team
        // value passed with id 6 fails the cast with ClassCastException.
        if (6 == variableId) {
            setTeam((com.cylano.official.data.model.Team) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable com.cylano.official.data.model.Team Team) {
        this.mTeam = Team;
        synchronized(this) {
            // Sets flag 0 so the next executeBindings rereads the team.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on the binding that variable 6 changed, then schedules a binding
        // pass.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field change callbacks never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass sets fresh flags and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teamGoalDifferenceTeam = null;
        java.lang.String teamGamesDrawnTeam = null;
        java.lang.String teamGamesWonTeam = null;
        java.lang.String teamRankTeam = null;
        java.lang.String teamNameTeam = null;
        java.lang.String teamPointsTeam = null;
        java.lang.String teamGoalsForTeam = null;
        java.lang.String teamGamesLostTeam = null;
        java.lang.String teamPlayedTeam = null;
        java.lang.String teamGoalsAgainstTeam = null;
        com.cylano.official.data.model.Team team = mTeam;

        // Mask 0x3 covers the team flag and the invalidate-all flag: after construction the flags
        // are 0x2, after setTeam they include 0x1, and either makes this test true.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null team every string stays null, so the views below get null text and
                // the row is cleared.
                if (team != null) {
                    // read team.goalDifference
                    teamGoalDifferenceTeam = team.getGoalDifference();
                    // read team.gamesDrawn
                    teamGamesDrawnTeam = team.getGamesDrawn();
                    // read team.gamesWon
                    teamGamesWonTeam = team.getGamesWon();
                    // read team.rank
                    teamRankTeam = team.getRank();
                    // read team.name
                    teamNameTeam = team.getName();
                    // read team.points
                    teamPointsTeam = team.getPoints();
                    // read team.goalsFor
                    teamGoalsForTeam = team.getGoalsFor();
                    // read team.gamesLost
                    teamGamesLostTeam = team.getGamesLost();
                    // read team.played
                    teamPlayedTeam = team.getPlayed();
                    // read team.goalsAgainst
                    teamGoalsAgainstTeam = team.getGoalsAgainst();
                }
        }
        // Same test as above, so the views are written exactly when their values were reread;
        // TextViewBindingAdapter.setText leaves a view untouched when the new text equals its
        // current text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamDrawn, teamGamesDrawnTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamGoalDifference, teamGoalDifferenceTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamGoalsAgainst, teamGoalsAgainstTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamGoalsFor, teamGoalsForTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamLost, teamGamesLostTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamName, teamNameTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamPlayed, teamPlayedTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamPoints, teamPointsTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamPosition, teamRankTeam);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTeamWon, teamGamesWonTeam);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): null
    flag mapping end*/
}
