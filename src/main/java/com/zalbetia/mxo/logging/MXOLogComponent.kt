package com.zalbetia.mxo.logging

/**
 * The SDK components whose log events a configuration can select; ANY selects all.
 */
enum class MXOLogComponent {
    ANY,
}
