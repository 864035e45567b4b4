// Written for this build: the codes this SDK logs, with their callers' constant names; each message
// is the constant read as words, levels follow the name (errors/failures ERROR, ignored WARN).
package com.quatato.android.infrastructure.activitylifecycle

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.SystemCode

enum class ActivityLifecycleCode(
    private val logMessage: String,
    private val code: Int,
    private val levels: Level,
    private val components: Components
) : SystemCode {
    ACTIVITY_CREATE_ERROR("Activity create error.", 100000, Level.ERROR, Components.STATE),
    ACTIVITY_DESTROY_ERROR("Activity destroy error.", 100001, Level.ERROR, Components.STATE),
    ACTIVITY_PAUSE_ERROR("Activity pause error.", 100002, Level.ERROR, Components.STATE),
    ACTIVITY_RESUME_ERROR("Activity resume error.", 100003, Level.ERROR, Components.STATE),
    ACTIVITY_START_ERROR("Activity start error.", 100004, Level.ERROR, Components.STATE),
    ACTIVITY_STOP_ERROR("Activity stop error.", 100005, Level.ERROR, Components.STATE),
    UPDATE_ACTIVITY_LIFECYCLE_ERROR("Update activity lifecycle error.", 100006, Level.ERROR, Components.STATE);

    override val message: String get() = logMessage
    override val number: Int get() = code
    override val level: Level get() = levels
    override val i18nKey: String get() = name
    override val component: Components get() = components
}
