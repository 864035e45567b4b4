/*
 * Gives an activity's name as its componentName class name.
 */
package com.quatato.android.infrastructure.activitylifecycle

import android.app.Activity

fun Activity.getInfoName(): String {
    val info = this.componentName
    return info.className
}
