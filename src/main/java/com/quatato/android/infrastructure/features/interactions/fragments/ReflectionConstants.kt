/*
 * Holds the class, method and field names used in reflective lookups. The version-specific
 * locators use them to test which members the platform and AndroidX fragment classes on the
 * classpath actually declare before calling them.
 */
package com.quatato.android.infrastructure.features.interactions.fragments

/**
 * These four names refer to the platform android.app fragment classes, not AndroidX.
 */
internal const val CLASSNAME_ANDROID_APP_FRAGMENTMANAGER = "android.app.FragmentManager"
internal const val CLASSNAME_ANDROID_APP_FRAGMENTMANAGERIMPL = "android.app.FragmentManagerImpl"
internal const val CLASSNAME_ANDROID_APP_FRAGMENT = "android.app.Fragment"
internal const val CLASSNAME_ANDROID_APP_FRAGMENTCONTROLLER = "android.app.FragmentController"

internal const val METHOD_ANDROID_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER = "getChildFragmentManager"

internal const val FIELD_ANDROID_APP_FRAGMENTMANAGERIMPL_ACTIVE = "mActive"

internal const val FIELD_ANDROID_APP_FRAGMENT_CHILDFRAGMENTMANAGER = "mChildFragmentManager"


/**
 * AndroidX names, compared as strings against Class.getName results and passed to Class.forName.
 */
internal const val CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER = "androidx.fragment.app.FragmentManager"
internal const val CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL = "androidx.fragment.app.FragmentManagerImpl"
internal const val CLASSNAME_ANDROIDX_FRAGMENT_APP_FRAGMENT = "androidx.fragment.app.Fragment"

internal const val METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTACTIVITY_GETSUPPORTFRAGMENTMANAGER = "getSupportFragmentManager"
internal const val METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGER_GETACTIVEFRAGMENTS = "getActiveFragments"
internal const val METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENT_GETCHILDFRAGMENTMANAGER = "getChildFragmentManager"

internal const val FIELD_ANDROIDX_FRAGMENT_APP_FRAGMENT_CHILDFRAGMENTMANAGER = "mChildFragmentManager"

internal const val METHOD_ANDROIDX_FRAGMENT_APP_FRAGMENTMANAGERIMPL_GETACTIVEFRAGMENTS = "getActiveFragments"

/**
 * This is a field name on the platform Activity class, kept with the other reflective names.
 */
internal const val FIELD_ANDROID_APP_ACTIVITY_FRAGMENTS = "mFragments"
