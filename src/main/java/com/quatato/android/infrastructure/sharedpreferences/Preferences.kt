/*
 * Declares a suspending preference store with typed reads that fall back to a default, single-key
 * commits and removal of one or many keys. It also offers batch writes through a Transaction
 * receiver lambda.
 */
package com.quatato.android.infrastructure.sharedpreferences

interface Preferences {
    suspend fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    suspend fun getInt(key: String, defaultValue: Int = 0): Int
    suspend fun getString(key: String, defaultValue: String? = ""): String?
    suspend fun getAll(): Map<String, Any?>
    /**
     * The lambda runs with a Transaction as its receiver, so several puts and removes are grouped
     * under one commit call.
     */
    suspend fun commit(transaction: Transaction.() -> Unit)
    suspend fun commitBoolean(key: String, value: Boolean)
    suspend fun commitString(key: String, value: String)
    suspend fun commitRemoval(key: String)
    suspend fun commitRemoval(keys: Array<String>)
    suspend fun commitRemoval(keys: List<String>)
    suspend fun commitRemoval(keys: Set<String>)

    /**
     * Allows batch writes.
     */
    interface Transaction {
        fun putString(key: String, value: String?)
        fun putBoolean(key: String, value: Boolean)
        fun remove(key: String)
    }
}
