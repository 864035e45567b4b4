package com.quatato.mobile.configuration

/**
 * USER sends interactions at run time; ADMIN starts the on-device admin (design-time) mode.
 */
enum class OneMode {
    USER,
    ADMIN,
}
