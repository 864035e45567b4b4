package com.quatato.android.infrastructure.initialization

/**
 * The tag names the SDK logger rather than this provider class.
 */
private const val INIT_PROVIDER_TAG = "QuatatoLogger"

/**
 * Starts the SDK when the app process starts (declared as a provider, as libraries do), so the
 * SDK has the application context and follows the activities before the app configures it.
 */
class QuatatoInitProvider : android.content.ContentProvider() {

    override fun onCreate(): Boolean {
        val context = context ?: return false
        try {
            com.quatato.One.init(context)
        } catch (exception: Exception) {
            android.util.Log.e(INIT_PROVIDER_TAG, "Quatato SDK failed to start", exception)
        }
        return true
    }

    override fun query(
        uri: android.net.Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): android.database.Cursor? = null

    override fun getType(uri: android.net.Uri): String? = null

    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?): android.net.Uri? = null

    override fun delete(uri: android.net.Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(
        uri: android.net.Uri,
        values: android.content.ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = 0
}
