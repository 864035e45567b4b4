package com.quatato;

import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * this class will sort a view list by hierarchy
 */
public class HierarchicalInteractionSorter implements InteractionsSorter {
    private final static String TAG = "InteractionSorter";

    private static final boolean DEBUG = true;
    /**
     * Depths are never negative, so -1 cannot clash with a real depth.
     */
    private static final int PROCESSED = -1;
    /**
     * sort a view list by hierarchy for rendering
     *
     * @param interactions views to sort; the list itself is reordered as well
     * @return sorted view list
     */
    @Override
    public List<View> sortInteractionViews(List<View> interactions )
    {
        // A null or empty input returns an empty list that cannot be modified, not a new
        // array-backed list.
        if ( interactions==null || interactions.size() == 0 ) {
            return Collections.emptyList();
        }

        View[] sorted = new View[interactions.size()];
        int[] depths = new int[interactions.size()];
        int count = 0;

        // for each interaction count how many of the other interactions are its ancestors
        for(int outer=0;outer<interactions.size();outer++)
        {
            // traverse upward until we reach the root
            View currentView = interactions.get(outer);
            // Walks up until the parent is no longer a View or is the root view, so the root
            // itself is never counted as an ancestor.
            while( currentView.getParent()!=null && currentView.getParent() instanceof View && currentView.getRootView()!=currentView.getParent() )
            {
                // move up the hierarchy
                currentView = (View)currentView.getParent();
                for(int inner=0;inner<interactions.size();inner++)
                {
                    // if this ancestor is an interaction view
                    if(inner!=outer && interactions.get(inner)==currentView )
                    {
                        // Only ancestors that are themselves in the list count, so the depth is
                        // the number of other interactions enclosing this one.
                        depths[outer]++;
                        break;
                    }
                }
            }
            // handle conflicting view z-index
            // re: two views on the same depth, see which is on top
            for ( int innerResolveIndex=0;innerResolveIndex<outer;innerResolveIndex++ )
            {
                // if this view depth == the other view depth we are possibly overlapping
                if ( depths[innerResolveIndex] == depths[outer] && shouldSwapInteractions( interactions.get(innerResolveIndex), interactions.get(outer), treeDepth( interactions.get(innerResolveIndex) ) ) )
                {
                    //swap views
                    View swapView = interactions.get(outer);
                    // Entries are swapped only when their depths are equal, so depths[] stays in
                    // step with the list without being swapped itself.
                    interactions.set( outer, interactions.get(innerResolveIndex) );
                    interactions.set( innerResolveIndex, swapView );
                }
            }
        }

        // fill the result from its end, starting with the largest depth and going down to depth 0
        int largestViewDepth = 0;
        for ( int currentInnerIndex = 0; currentInnerIndex < depths.length; currentInnerIndex++) {
            if (depths[currentInnerIndex] > largestViewDepth) {
                largestViewDepth = depths[currentInnerIndex];
            }
        }
        while ( largestViewDepth>=0 ) {
            // Scanning from the highest index while filling backwards keeps equal-depth views in
            // their list order.
            for ( int currentInnerIndex = interactions.size()-1; currentInnerIndex >=0 ; currentInnerIndex--) {
                if ( depths[currentInnerIndex] != PROCESSED && depths[currentInnerIndex] == largestViewDepth ) {
                    // Slots are filled from the end, the deepest first. Example: A contains B
                    // gives depths A 0 and B 1; B takes the last slot and A the one before it, so
                    // the result is [A, B], parents before children.
                    sorted[sorted.length-1 - count] = interactions.get(currentInnerIndex);
                    // mark as processed
                    depths[currentInnerIndex] = PROCESSED;
                    count++;
                }
            }
            largestViewDepth--;
        }

        // The returned list is fixed-size and backed by the array.
        return Arrays.asList( sorted );
    }

    /**
     *  this method is used to compare two views at the same depth by their order under the first common parent
     * @param v1 view 1
     * @param v2 view 2
     * @param steps maximum number of levels to walk up while looking for a common parent
     * @return true if v2 (or its ancestor) comes before v1 (or its ancestor) in the common parent's child order
     */
    private static boolean shouldSwapInteractions(View v1, View v2, int steps)
    {
        boolean swap = false;
        int step = 0;
        // With steps 0 the loop never runs, so a view without a parent view is never swapped.
        while(step<steps)
        {
            View v2Ancestor = v2;
            while ( v2Ancestor.getParent() instanceof View && v2Ancestor.getParent() != v1.getParent() )
            {
                v2Ancestor = (View) v2Ancestor.getParent();
            }
            // have we reached a common parent of the two views
            if ( v1.getParent() == v2Ancestor.getParent() )
            {
                ViewGroup parent = (ViewGroup) v1.getParent();
                int v2Index = parent.indexOfChild(v2Ancestor);
                int v1Index = parent.indexOfChild(v1);
                if (v2Index < v1Index )
                {
                    swap = true;
                }
                break;
            }else{
                // move up the first hierarchy
                v1 = (View) v1.getParent();
            }
            step++;
        }

        return swap;
    }

    private static int treeDepth(View view)
    {
        int depth = 0;
        while ( view.getParent() instanceof View )
        {
            view = (View) view.getParent();
            depth++;
        }
        return depth;
    }
}
