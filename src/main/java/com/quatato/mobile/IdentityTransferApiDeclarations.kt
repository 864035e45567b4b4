/*
 * Public entry points for deep linking and identity transfer, compiled with other files into the
 * Java facade class One. The include and exclude matcher sets each live behind their own
 * read-write lock: setters swap the whole contents under the write lock, and getters return
 * copies. The configuration is not stored here; it is sent to the state store as an action and
 * read back from the store's state. Most calls go through guardSdkDisabled, and a null result from
 * it becomes an empty set, null or no action.
 */
@file:JvmName("One")
@file:JvmMultifileClass

package com.quatato.mobile

import android.net.Uri
import com.quatato.DeepLinkCallHandler
import com.quatato.OneInternalProvider
import com.quatato.android.domain.features.identitytransfer.IdentityTransferConfiguration
import com.quatato.android.infrastructure.features.identitytransfer.IdentityTransferAction
import com.quatato.mobile.identitytransfer.OneIdentityTransferConfiguration
import com.quatato.mobile.identitytransfer.OneIdentityTransferUriMatcher
import java.net.URI
import java.net.URL
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import com.quatato.android.infrastructure.features.identitytransfer.getCurrentIdentityTransferConfiguration

// region Deep Linking

public val deepLinkCallHandler: DeepLinkCallHandler? by lazy {
    // lazy keeps its first result, so a null here stays null for every later read.
    guardSdkDisabled {
        DeepLinkCallHandler()
    }
}

// endregion Deep Linking

// region Identity Transfer Include List

private val includeListLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

/**
 * Read or changed only inside includeListLock blocks.
 */
private val includeList: MutableSet<OneIdentityTransferUriMatcher> = mutableSetOf()

/**
 * Copies the set under the read lock, so callers can iterate while a setter runs.
 */
public fun getIdentityTransferIncludeList(): Set<OneIdentityTransferUriMatcher> = guardSdkDisabled {
    includeListLock.read { includeList.toSet() }
} ?: emptySet()

public fun setIdentityTransferIncludeList(value: Set<OneIdentityTransferUriMatcher>) {
    guardSdkDisabled {
        // Clear and addAll run under one write lock, so readers see the old list or the new one,
        // never a partial one. An empty value empties the list.
        includeListLock.write {
            includeList.clear()
            OneInternalProvider.getLogger().debug { "Include List Cleared" }

            includeList.addAll(value)
            OneInternalProvider.getLogger().debug { "Added entries to Include List" }
        }
    }
}

// endregion Identity Transfer Include List

// region Identity Transfer Exclude List

private val excludeListLock: ReentrantReadWriteLock = ReentrantReadWriteLock()

/**
 * Guarded by excludeListLock, in the same way as the include list.
 */
private val excludeList: MutableSet<OneIdentityTransferUriMatcher> = mutableSetOf()

/**
 * Like the include getter: a copy, or an empty set when the guard yields null.
 */
public fun getIdentityTransferExcludeList(): Set<OneIdentityTransferUriMatcher> = guardSdkDisabled {
    excludeListLock.read { excludeList.toSet() }
} ?: emptySet()

/**
 * Replaces the whole exclude list in one write-locked step, like the include setter.
 */
public fun setIdentityTransferExcludeList(value: Set<OneIdentityTransferUriMatcher>) {
    guardSdkDisabled {
        excludeListLock.write {
            excludeList.clear()
            OneInternalProvider.getLogger().debug { "Exclude List Cleared" }

            excludeList.addAll(value)
            OneInternalProvider.getLogger().debug { "Added entries to Exclude List" }
        }
    }
}

// endregion Identity Transfer Exclude List

// region Identity Transfer Configuration

public fun getIdentityTransferConfiguration(): OneIdentityTransferConfiguration? = guardSdkDisabled {
    // Derived from the store's current state, so it reflects the last dispatched
    // UpdateConfiguration.
    getCurrentIdentityTransferConfiguration(OneInternalProvider.getStateStore().state)
}

public fun setIdentityTransferConfiguration(value: OneIdentityTransferConfiguration?) {
    guardSdkDisabled {
        // Null resets to IdentityTransferConfiguration() defaults; otherwise only
        // disableIdentityTransfer is copied and the other fields keep their defaults.
        val configuration = if (value == null) {
            IdentityTransferConfiguration()
        } else {
            IdentityTransferConfiguration(
                isIdentityTransferDisabled = value.disableIdentityTransfer
            )
        }
        OneInternalProvider.getStateStore().dispatch(IdentityTransferAction.UpdateConfiguration(configuration))
    }
}

/**
 * Builds a configuration without applying it; with no initializer, the result has the builder's
 * defaults.
 */
public fun oneIdentityTransferConfiguration(initializer: OneIdentityTransferConfiguration.Builder.() -> Unit = {}): OneIdentityTransferConfiguration =
    OneIdentityTransferConfiguration.Builder().apply(initializer).build()

/**
 * Builds the configuration, applies it through the setter, then returns that same instance.
 */
public fun oneConfigureIdentityTransfer(initializer: OneIdentityTransferConfiguration.Builder.() -> Unit = {}): OneIdentityTransferConfiguration =
    oneIdentityTransferConfiguration(initializer).also { setIdentityTransferConfiguration(it) }

// endregion Identity Transfer Configuration

// region Identity Transfer Deep Linking

public fun Uri?.processDeepLink() {
    // A null receiver returns before the guard is reached.
    if (null == this) return

    guardSdkDisabled {
        deepLinkCallHandler?.handleUriDeepLink(this)
    }
}

public fun URI?.processDeepLink() {
    if (null == this) return

    guardSdkDisabled {
        // Converts through the string form to reuse the Android Uri path.
        Uri.parse(toString()).processDeepLink()
    }
}

// Falls back to the original value only when logging the failure itself throws
public fun Uri?.generateIdentityTransferUri(): Uri? = try {
    // If the service call throws, the exception is logged and the receiver is returned unchanged.
    // A missing service or a null guard result gives null instead.
    guardSdkDisabled {
        OneInternalProvider.getIdentityTransferUriService()?.generateIdentityTransferUri(this)
    }
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    this
}

public fun URI?.generateIdentityTransferUri(): URI? = try {
    guardSdkDisabled {
        // Same fallback as the Uri version: on an exception, log it and return the receiver.
        OneInternalProvider.getIdentityTransferUriService()?.generateIdentityTransferUri(this)
    }
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    this
}

public fun URL?.generateIdentityTransferUrl(): URL? = try {
    guardSdkDisabled {
        // Same fallback for URL values.
        OneInternalProvider.getIdentityTransferUriService()?.generateIdentityTransferUrl(this)
    }
} catch (e: Exception) {
    OneInternalProvider.getLogger().error(e)
    this
}

// endregion Identity Transfer Deep Linking
