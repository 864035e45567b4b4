/*
 * DSL entry point: runs the block on a new builder and returns the built adapter.
 */
@file:JvmName("CheckableListAdapterKt")

package com.quatato.android.infrastructure.ui.lists

@AdminList
fun <T> checkableListAdapter(
  block: CheckableListAdapter.CheckableListAdapterBuilder<T>.() -> Unit
): CheckableListAdapter<T> {
  return CheckableListAdapter.CheckableListAdapterBuilder<T>().apply(block).build()
}
