package com.zalbetia.mxo.internal.localization

import android.content.Context
import com.zalbetia.mxo.internal.logging.Logger
import com.zalbetia.mxo.internal.logging.SystemCode

/**
 * Looks up the SDK's texts in the app's resources: a system code's text is the string resource
 * named after its i18n key (dots and dashes as underscores), else its built-in message.
 */
internal class LocalizationAndroid(context: Context, private val logger: Logger) {

    private val context: Context = context.applicationContext ?: context

    fun string(resourceName: String): String? =
        try {
            val id = context.resources.getIdentifier(resourceName, "string", context.packageName)
            if (id != 0) context.getString(id) else null
        } catch (e: Exception) {
            logger.error(e)
            null
        }

    fun message(systemCode: SystemCode, vararg params: Any?): String? {
        val template = string(systemCode.geti18nKey().replace('.', '_').replace('-', '_')) ?: systemCode.message
        return try {
            template?.let { String.format(it, *params) }
        } catch (e: Exception) {
            template
        }
    }
}
