package com.quatato.android.infrastructure.features.interactions.appinstall

/** An app install flow passes on only its own actions (start, success, failure). */
internal fun Any?.validAction(): Boolean = this is AppInstallAction
