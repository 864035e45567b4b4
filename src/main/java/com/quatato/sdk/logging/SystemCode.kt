package com.quatato.sdk.logging

/**
 * A coded log entry: every enum of system codes in the SDK implements this, and the loggers read
 * the level and component to filter what they write.
 */
interface SystemCode {

    val message: String

    val number: Int

    val level: Level

    val component: Components

    val i18nKey: String
}
