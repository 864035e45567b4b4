package com.quatato.mobile.responsetypes

/**
 * Signal any internal SDK errors
 */
class OneSDKError(
    val systemCode: Int,
    val errorMessage: String
) : RuntimeException(errorMessage)
