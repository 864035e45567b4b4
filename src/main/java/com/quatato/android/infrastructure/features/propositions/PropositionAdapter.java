/*
 * Backs a radio-style list of propositions. The adapter keeps its own copy of the list and one
 * selected proposition, and each bind sets a row's label, its checked state and a click handler. A
 * click on a group (children present) calls the group listeners and changes nothing. A click on
 * any other row selects it, refreshes the list and then calls the item listeners. Listeners run in
 * the order they were added.
 */
package com.quatato.android.infrastructure.features.propositions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quatato.R;
import com.quatato.android.domain.functional.Action;
import com.quatato.android.infrastructure.server.entitys.Proposition;
import com.quatato.android.infrastructure.ui.viewholders.ListItemCheckable;

import java.util.ArrayList;
import java.util.List;

/**
 * The propositions to pick from: a proposition with children (a group) opens the group, any other
 * is selected (one at a time).
 */
public class PropositionAdapter extends RecyclerView.Adapter<ListItemCheckable> {
    private final List<Proposition> propositions = new ArrayList<>();
    private final List<Action<Proposition>> groupClickListeners = new ArrayList<>();
    private final List<View.OnClickListener> itemClickListeners = new ArrayList<>();
    private Proposition selectedProposition;

    public PropositionAdapter(List<Proposition> propositions) {
        setPropositions(propositions);
    }

    public void setPropositions(List<Proposition> propositions) {
        // Copied into the adapter's own list; null gives an empty list, and notifyDataSetChanged
        // redraws every row.
        this.propositions.clear();
        if (propositions != null) {
            this.propositions.addAll(propositions);
        }
        notifyDataSetChanged();
    }

    public Proposition getSelectedProposition() {
        return selectedProposition;
    }

    private void select(Proposition proposition) {
        this.selectedProposition = proposition;
        // Every row is refreshed so the previously checked radio is cleared.
        notifyDataSetChanged();
    }

    /** Selects the listed proposition with this id (none when it is not listed). */
    public void setSelectedProposition(String propositionId) {
        Proposition found = null;
        for (Proposition proposition : propositions) {
            // The first match wins and entries with a null id are skipped. With ids "a" and "b",
            // "b" selects the second entry and "c" clears the selection.
            if (proposition.getId() != null && proposition.getId().equals(propositionId)) {
                found = proposition;
                break;
            }
        }
        select(found);
    }

    public void addGroupClickListeners(Action<Proposition> listener) {
        groupClickListeners.add(listener);
    }

    public void addItemClickListener(View.OnClickListener listener) {
        itemClickListeners.add(listener);
    }

    @NonNull
    @Override
    public ListItemCheckable onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.th_view_list_item_checkable_radio, parent, false);
        return new ListItemCheckable(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ListItemCheckable holder, int position) {
        final Proposition proposition = propositions.get(position);
        holder.checkable.setText(proposition.getName());
        // Checked by identity, so only the selected instance itself is checked, not a different
        // object with the same id.
        holder.checkable.setChecked(proposition == selectedProposition);
        holder.itemView.setOnClickListener(v -> {
            // A group is only opened, never selected, so the current selection stays.
            if (proposition.getChildren().length > 0) {
                for (Action<Proposition> listener : groupClickListeners) {
                    listener.apply(proposition);
                }
            } else {
                select(proposition);
                for (View.OnClickListener listener : itemClickListeners) {
                    listener.onClick(v);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return propositions.size();
    }
}
