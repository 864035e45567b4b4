/*
 * Drives a propositions list view: it holds a name-sorted array of top-level propositions,
 * flattens the whole tree into a list with a display path on each item, and filters that list by
 * name when the user searches. setPropositions must run before setPropositionsView, which reads
 * the array's length, and a view must be set before onViewAttached, onMenuReady or a search call.
 * onViewAttached rebuilds the flattened list and its paths, onSearchCriteriaChanged groups
 * matching items by path under header entries, and onMenuReady enables submitting only when the
 * configured proposition is one of the top-level items.
 */
package com.quatato.trackoption.fragments;

import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.trackoption.TrackingConfiguration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

class PropositionsViewPresenter {

    /**
     * Top-level propositions, sorted by name in setPropositions; their children are reached
     * through getChildren.
     */
    Proposition[] propositions;

    PropositionsRootListFragment.PropositionsView propositionsView;

    /**
     * Search results keyed by path; cleared and rebuilt on every change of the search text.
     */
    private HashMap<String, ArrayList<Proposition>> searchMap = new HashMap<>();

    /**
     * The flattened tree in depth-first order, each item tagged with its path; refilled in
     * onViewAttached and read by the search.
     */
    private LinkedList<Proposition> propositionList = new LinkedList<>();

    public void setPropositionsView(PropositionsRootListFragment.PropositionsView propositionsView) {
        this.propositionsView = propositionsView;
        this.propositionsView.setPresenter(this);
        this.propositionsView.updateDataSet(propositions);
        // An empty array hides the search box, since there is nothing to filter.
        if (propositions.length == 0) {
            propositionsView.setSearchBoxVisibility(false);
        } else {
            propositionsView.setSearchBoxVisibility(true);
        }
    }

    public void onViewAttached(boolean isScreenVisible) {
        // Clearing first keeps a repeated attach from adding every proposition a second time.
        propositionList.clear();
        propositionsView.clearSearchBox();
        calculatePathForPropositions("", propositions);
        if (isScreenVisible) {
            onMenuReady();
        }
    }

    public void onMenuReady() {
        propositionsView.disableSubmitMenu();
        // Only the top-level array is checked, so a configured proposition that exists only as a
        // child leaves the submit menu disabled.
        if (TrackingConfiguration.getInstance().getProposition() != null) {
            for (Proposition proposition : propositions) {
                if (proposition.getId().equals(TrackingConfiguration.getInstance().getProposition().getId())) {
                    propositionsView.enableSubmitMenu();
                    break;
                }
            }
        }
    }

    public void onViewRemoved() {
        propositionsView.disableSubmitMenu();
        propositionsView.hideKeyBoard();
    }

    public void onSearchCriteriaChanged(String newSearchCriteria) {
        searchMap.clear();
        String searchCriteria = newSearchCriteria.toLowerCase();
        // An empty query restores the original top-level tree, not the flattened list.
        if (searchCriteria.length() == 0) {
            propositionsView.updateDataSet(propositions);
        } else {
            for (int i = 0; i < propositionList.size(); i++) {
                if (propositionList.get(i).getName().toLowerCase().contains(searchCriteria)) {
                    final ArrayList<Proposition> proposition;
                    // Matching items with the same path join one list, so matches under the same
                    // parent share a group.
                    if (searchMap.containsKey(propositionList.get(i).getPath())) {
                        proposition = searchMap.get(propositionList.get(i).getPath());
                    } else {
                        proposition = null;
                    }
                    if (proposition == null) {
                        ArrayList<Proposition> tempProps = new ArrayList<>();
                        tempProps.add(propositionList.get(i));
                        searchMap.put(propositionList.get(i).getPath(), tempProps);
                    } else {
                        proposition.add(propositionList.get(i));
                        searchMap.put(propositionList.get(i).getPath(), proposition);
                    }
                }
            }
            ArrayList<Object> foundProps = new ArrayList<>();
            ArrayList<String> sortedKeys = new ArrayList<>();
            for (Map.Entry<String, ArrayList<Proposition>> stringArrayListEntry : searchMap.entrySet()) {
                sortedKeys.add(stringArrayListEntry.getKey());
            }
            // Keys without a separator (top level and direct children) sort before keys that have
            // one, alphabetically among themselves. Keys with a separator sort by the length of
            // their middle segment, which gains one slash per level, so shallower groups come
            // first and ties sort alphabetically. For example, "Food" precedes "A
            // path_separator/path_separator B", which precedes "A path_separator//path_separator
            // C".
            Collections.sort(sortedKeys, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    String[] lhsString = lhs.split("path_separator");
                    String[] rhsString = rhs.split("path_separator");

                    if (lhsString.length > 1 && rhsString.length > 1) {
                        if (lhsString[1].length() == rhsString[1].length()) {
                            return lhs.compareTo(rhs);
                        } else if (lhsString[1].length() < rhsString[1].length()) {
                            return -1;
                        } else {
                            return 1;
                        }
                    } else if (lhsString.length > 1 || rhsString.length > 1) {
                        if (lhsString.length > 1) {
                            return 1;
                        } else {
                            return -1;
                        }
                    } else {
                        return lhs.compareTo(rhs);
                    }
                }
            });

            for (int i = 0; i < sortedKeys.size(); i++) {
                // The empty key holds top-level matches, which get no header row.
                if (!sortedKeys.get(i).equals("")) {
                    // Each nested group is preceded by a header Proposition created from
                    // "SEARCH_GROUP_ID" and the group's path.
                    foundProps.add(new Proposition("SEARCH_GROUP_ID", sortedKeys.get(i)));
                }
                foundProps.addAll(searchMap.get(sortedKeys.get(i)));
            }

            propositionsView.updateDataSet(foundProps.toArray(new Proposition[foundProps.size()]));
        }
    }

    /**
     * Gives each proposition the path of its parent and appends it before descending, so every
     * parent precedes its children in propositionList. Recursion stops at a leaf or when
     * generatePath returns an empty string.
     */
    private void calculatePathForPropositions(String path, Proposition[] propositions) {
        for (Proposition proposition : propositions) {
            proposition.setPath(path);
            propositionList.add(proposition);
            if (proposition.getChildren().length != 0) {
                String path1 = generatePath(path, proposition);
                if (!path1.equals("")) {
                    calculatePathForPropositions(path1, proposition.getChildren());
                }
            }
        }
    }

    /**
     * Builds a child path that keeps only the first name, a run of slashes counting depth, and the
     * latest parent name. Trace: path "" with A gives "A"; "A" with B gives "A
     * path_separator/path_separator B"; that path with C splits into a middle of "/" and gives "A
     * path_separator//path_separator C". Once the middle reaches 10 slashes the result is "",
     * which caps the depth.
     */
    private String generatePath(String path, Proposition proposition) {
        String path1;
        if (path.equals("")) {
            path1 = proposition.getName();
        } else {
            String[] properPath = path.split("path_separator");
            if (properPath.length == 1) {
                path1 = path + " path_separator/path_separator " + proposition.getName();
            } else if (properPath[1].length() < 10) {
                path1 = properPath[0] + "path_separator" + properPath[1] + "/path_separator " + proposition.getName();
            } else {
                path1 = "";
            }
        }
        return path1;
    }

    public void setPropositions(Proposition[] propositions) {
        // Arrays.sort reorders the caller's array in place; only the top level is sorted.
        Arrays.sort(propositions, new Comparator<Proposition>() {
            @Override
            public int compare(Proposition propositionData1, Proposition propositionData2) {
                return propositionData1.getName().compareTo(propositionData2.getName());
            }
        });
        this.propositions = propositions;
    }
}
