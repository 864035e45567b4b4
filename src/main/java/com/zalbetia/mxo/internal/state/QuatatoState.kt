package com.zalbetia.mxo.internal.state

/**
 * The SDK's state tree: one slice per feature, stored under the slice class's simple name. The
 * combined reducer copies the tree once per action and then sets each slice, so a state handed to
 * subscribers is not changed afterwards.
 */
class QuatatoState(items: Map<String, Any?> = emptyMap()) {

    private val _items: MutableMap<String, Any?> = LinkedHashMap(items)

    /** The slices by key. */
    val items: Map<String, Any?> get() = _items

    operator fun get(key: String): Any? = _items[key]

    /** Sets a slice; a null value removes it. */
    operator fun set(key: String, value: Any?) {
        if (value == null) _items.remove(key) else _items[key] = value
    }

    /** A new tree holding the same slices. */
    fun copy(): QuatatoState = QuatatoState(_items)

    override fun equals(other: Any?): Boolean = other is QuatatoState && other._items == _items

    override fun hashCode(): Int = _items.hashCode()

    override fun toString(): String = "QuatatoState(items=$_items)"
}

/** Reads a slice of a state that may be absent. */
operator fun QuatatoState?.get(key: String): Any? = this?.items?.get(key)

/** Sets a slice of a state that may be absent; nothing happens on null. */
operator fun QuatatoState?.set(key: String, value: Any?) {
    this?.set(key, value)
}
