package com.quatato.mobile

/**
 * The SDK version an API first appeared in.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.CLASS)
annotation class SinceOne(val version: String)
