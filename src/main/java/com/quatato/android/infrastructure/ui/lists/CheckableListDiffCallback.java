/*
 * Adapts two caller-supplied predicates into a RecyclerView DiffUtil item callback, so list
 * diffing uses whatever identity and content comparisons the owner passes in.
 */
package com.quatato.android.infrastructure.ui.lists;

import androidx.recyclerview.widget.DiffUtil;

import com.quatato.android.domain.functional.Function2;

@SuppressWarnings("WeakerAccess")
public class CheckableListDiffCallback<T> extends DiffUtil.ItemCallback<T> {

    private final Function2<T, T, Boolean> areSame, contentsSame;

    public CheckableListDiffCallback(Function2<T, T, Boolean> areSame, Function2<T, T, Boolean> contentsSame) {
        this.areSame = areSame;
        this.contentsSame = contentsSame;
    }

    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // A null result from a predicate counts as false, because only Boolean.TRUE passes this
        // check.
        return Boolean.TRUE.equals(areSame.invoke(oldItem, newItem));
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return Boolean.TRUE.equals(contentsSame.invoke(oldItem, newItem));
    }
}
