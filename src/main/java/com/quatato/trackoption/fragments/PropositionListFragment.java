/*
 * Shows one level of a proposition tree as a list, stores the tapped proposition in the shared
 * TrackingConfiguration singleton and enables the container menu's submit item once a proposition
 * is selected. The propositions and the menu are handed in before the view is built, because
 * onCreateView wraps the stored array in a new adapter; a later setPropositions pushes the new
 * list into that live adapter. Tapping a group builds a new fragment of this class for the group's
 * children, passes it the same menu, stacks it over this one and asks the hosting activity to show
 * the group's name as the title.
 */
package com.quatato.trackoption.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.quatato.R;
import com.quatato.android.infrastructure.features.propositions.PropositionAdapter;
import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.android.infrastructure.ui.menus.AdminScreenMenu;
import com.quatato.android.infrastructure.ui.views.QuatatoRecyclerView;
import com.quatato.trackoption.AdminScreenMenuSupport;
import com.quatato.trackoption.TrackOptionActivity;
import com.quatato.trackoption.TrackingConfiguration;

import java.util.Arrays;

/** One level of a proposition group: its propositions, a group opening the next level. */
public class PropositionListFragment extends Fragment implements AdminScreenMenuSupport {
    /**
     * Starts empty rather than null so onCreateView can wrap it even when setPropositions was
     * never called; setPropositions keeps this rule by turning null into an empty array.
     */
    private Proposition[] propositions = new Proposition[0];
    private AdminScreenMenu adminScreenMenu;
    private PropositionAdapter adapter;

    public void setPropositions(Proposition[] propositions) {
        this.propositions = propositions == null ? new Proposition[0] : propositions;
        // The adapter is null until onCreateView runs; until then the array is only stored, and it
        // is read when the view is built.
        if (adapter != null) {
            adapter.setPropositions(Arrays.asList(this.propositions));
        }
    }

    @Override
    public void setAdminScreenMenu(AdminScreenMenu menu) {
        this.adminScreenMenu = menu;
    }

    @Override
    public void updateMenuState() {
        // Does nothing until both the menu is set and the view is built; after that, submit is
        // enabled exactly when the adapter holds a selection.
        if (adminScreenMenu != null && adapter != null) {
            adminScreenMenu.enableSubmit(adapter.getSelectedProposition() != null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.th_fragment_proposition_list, container, false);
        adapter = new PropositionAdapter(Arrays.asList(propositions));
        // The selection is restored by id from the shared configuration, so a proposition picked
        // on another level shows as selected here too.
        Proposition selected = TrackingConfiguration.getInstance().getProposition();
        adapter.setSelectedProposition(selected == null ? null : selected.getId());
        adapter.addItemClickListener(v -> {
            // Reads the adapter's selection after the click and copies it into the shared
            // configuration, then refreshes the submit item.
            TrackingConfiguration.getInstance().updateSelectProposition(adapter.getSelectedProposition());
            updateMenuState();
        });
        adapter.addGroupClickListeners(group -> {
            PropositionListFragment next = new PropositionListFragment();
            // The children array is cloned, so the list the next level's adapter wraps does not
            // write through to the group's own array.
            next.setPropositions(group.getChildren().clone());
            next.setAdminScreenMenu(adminScreenMenu);
            // The name carries the current back-stack count, so each level gets its own name; for
            // example, opening a group while two levels are stacked gives
            // "propositionListFragment_2".
            String name = "propositionListFragment_" + getParentFragmentManager().getBackStackEntryCount();
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // This uses add, not replace, so this level stays underneath and back returns to it as
            // it was.
            transaction.add(R.id.fragment_container, next, name);
            transaction.addToBackStack(name);
            transaction.commit();
            // Only a TrackOptionActivity host gets the group's name as its title; under any other
            // host the title stays as it was.
            if (getActivity() instanceof TrackOptionActivity) {
                ((TrackOptionActivity) getActivity()).openNewPropositionListFragment(group.getName());
            }
        });
        QuatatoRecyclerView recyclerView = view.findViewById(R.id.th_fragment_propositions_list_body_recycler_propositions);
        recyclerView.setAdapter(adapter);
        // Gives the list the layout's empty view, for a level with no propositions.
        recyclerView.setEmptyView(view.findViewById(android.R.id.empty));
        return view;
    }
}
