/*
 * Zips the logging directory and offers it through a share chooser. It does this only while the
 * admin config screen is open and an activity is resumed. State is read once, before the work
 * moves onto the io dispatcher. The zip is exposed through a FileProvider uri, and every app able
 * to handle the share is granted read access to it. Errors are logged rather than thrown, at two
 * levels: once when the thunk runs and once inside the coroutine.
 */
@file:JvmName("ShareLogFilesThunk")

package com.quatato.android.infrastructure.features.adminconfig

import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.quatato.OneInternalProvider
import com.quatato.R
import com.quatato.android.infrastructure.activitylifecycle.selectOnResumedActivity
import com.quatato.android.infrastructure.util.zipTo
import com.quatato.android.state.QuatatoState
import com.quatato.sdk.state.middleware.thunk.Thunk
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun shareLogFiles(): Thunk<QuatatoState> = Thunk { _, getState ->
    try {
        val state = getState()
        // When this check fails, the thunk does nothing at all.
        if (selectIsAdminConfigScreenOpen(state)) {
            val onResumeActivity = selectOnResumedActivity(state)
            if (onResumeActivity != null) {
                // The zip work runs later on the io dispatcher, so failures inside the coroutine
                // are caught and logged there.
                CoroutineScope(OneInternalProvider.getCoroutineDispatchers().io).launch {
                    try {
                    // The buffer is flushed first so that log lines still held in memory are in
                    // the files before they are zipped.
                    SDKFileLogger.flushBuffer()
                    // With no external cache dir the coroutine ends quietly and nothing is shared.
                    val cacheDir: File = onResumeActivity.externalCacheDir ?: return@launch
                    // This uses the state read before launch, not state read at the time the
                    // coroutine runs.
                    val filesDir: File = selectLoggingFileDirectory(state)
                    // The same fixed file name in the cache dir is used on every share.
                    val zipTargetFile = File(cacheDir, "log.zip")
                    val resFile = filesDir.zipTo(zipTargetFile)
                    // The chooser is shown only when the zip result exists and is readable;
                    // otherwise nothing happens.
                    if (resFile.exists() && resFile.canRead()) {
                        // The authority has to match a FileProvider declared for this package; if
                        // it does not, getUriForFile throws and the catch below logs it.
                        val resUri = FileProvider.getUriForFile(
                            onResumeActivity,
                            onResumeActivity.applicationContext.packageName + ".fileProvider",
                            resFile
                        )
                        val intent = ShareCompat.IntentBuilder(onResumeActivity)
                            .setStream(resUri)
                            .setType("application/zip")
                            .intent
                            .setAction(Intent.ACTION_SEND)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        val chooser = Intent.createChooser(
                            intent,
                            onResumeActivity.getString(R.string.th_share_zip_title)
                        )
                        // The query uses the plain send intent, not the chooser, so that it
                        // returns each app that could receive the zip.
                        val resInfoList =
                            onResumeActivity.packageManager.queryIntentActivities(
                                intent,
                                PackageManager.MATCH_DEFAULT_ONLY
                            )
                        // Every app that can handle the share gets access to the zipped logs.
                        for (resolveInfo in resInfoList) {
                            val packageName = resolveInfo.activityInfo.packageName
                            onResumeActivity.grantUriPermission(
                                packageName,
                                resUri,
                                Intent.FLAG_GRANT_READ_URI_PERMISSION
                            )
                        }
                        onResumeActivity.startActivity(chooser)
                    }
                    } catch (e: Exception) {
                        OneInternalProvider.getLogger().error(e)
                    }
                }
            }
        }
    } catch (e: Exception) {
        // This catches failures from getState, the selectors or the launch call. The coroutine
        // body runs later and has its own catch.
        OneInternalProvider.getLogger().error(e)
    }
}
