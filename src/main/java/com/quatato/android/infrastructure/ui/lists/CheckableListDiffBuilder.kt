/*
 * Collects identity and content comparisons for list items and wraps them in a DiffUtil callback.
 * Both comparisons return false until they are set. The setters return the builder, so calls can
 * be chained.
 */
package com.quatato.android.infrastructure.ui.lists

import androidx.recyclerview.widget.DiffUtil

@AdminList
class CheckableListDiffBuilder<T> {

    private var isSame: ((old: T, new: T) -> Boolean) = { _, _ -> false }
    private var contentsSame: ((old: T, new: T) -> Boolean) = { _, _ -> false }

    internal fun isSame(isSame: ((old: T, new: T) -> Boolean)): CheckableListDiffBuilder<T> {
        this.isSame = isSame
        return this

    }

    internal fun contentsSame(contentsSame: ((old: T, new: T) -> Boolean)): CheckableListDiffBuilder<T> {
        this.contentsSame = contentsSame
        return this
    }

    internal fun build(): DiffUtil.ItemCallback<T> {
        return CheckableListDiffCallback(
            { oldItem, newItem ->
                if (oldItem != null && newItem != null) {
                    isSame.invoke(oldItem, newItem)
                } else false
            },
            { oldItem, newItem ->
                if (oldItem != null && newItem != null) {
                    contentsSame.invoke(oldItem, newItem)
                } else false
            }
        )
    }
}
