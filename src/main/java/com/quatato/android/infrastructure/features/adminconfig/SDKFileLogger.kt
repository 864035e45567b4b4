/*
 * Writes SDK log messages to hourly text files in a directory taken from the shared state. log
 * queues each accepted message on an unlimited channel, and a coroutine started with the object
 * drains it, writing each line under setupLock so writes never interleave with enable, disable,
 * flush or a file switch. initialize collects two state selections: the logging flag calls enable
 * or disable, and the directory selection stores the folder and creates it. enable installs a
 * process-wide uncaught exception handler that logs the crash, registers this object with
 * SDKLogger and opens the file for the current hour, and disable undoes these steps. Each file
 * switch first deletes every file in the directory last modified more than 24 hours ago.
 */
package com.quatato.android.infrastructure.features.adminconfig

import com.quatato.OneInternalProvider
import com.quatato.android.domain.systemcodes.AdminConfigCode
import com.quatato.android.infrastructure.util.FileFactory
import com.quatato.android.infrastructure.util.FileWriterFactory
import com.quatato.android.logging.SDKLogger
import com.quatato.android.state.QuatatoState
import com.quatato.android.state.map
import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.state.FlowStore
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal object SDKFileLogger : SDKLogger.BaseLogger() {
    private const val twentyFourHours = 24L

    /**
     * Both factories are looked up from the provider on every access, not cached.
     */
    private val fileFactory: FileFactory get() = OneInternalProvider.getFileFactory()
    private val fileWriterFactory: FileWriterFactory get() = OneInternalProvider.getFileWriterFactory()

    internal val store: FlowStore<QuatatoState> = OneInternalProvider.getFlowStore()

    private var scope: CoroutineScope =
        CoroutineScope(OneInternalProvider.getCoroutineDispatchers().io + SupervisorJob())

    private var channel: Channel<String> = Channel(Channel.UNLIMITED)
    private var defaultUEH: Thread.UncaughtExceptionHandler? = null
    /**
     * Every shown read or write of the writer happens while setupLock is held.
     */
    private var fw: FileWriter? = null

    /**
     * The value -1 means no file is open. Because getCurrentHour never returns -1, the next write
     * always calls updateFile.
     */
    private var currentDay = -1
    private var currentLogHour = -1

    private val setupLock = ReentrantLock()

    private var filePrefixName = "Quatato_Log"
    private var directory: File? = null
    private var file: File? = null

    internal var fileDirectory: File? = null

    fun initialize() {
        // UNDISPATCHED runs this collector on the calling thread up to its first suspension, so
        // enable or disable may run before initialize returns.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            store.stateFlow.map(selectIsLoggingToFile).collect { isLoggingToFile ->
                if (isLoggingToFile) {
                    enable()
                } else {
                    disable()
                }
            }
        }

        scope.launch {
            // If enable runs before this collector has set fileDirectory, directory is null and no
            // file is created. The file then appears on a later write that calls updateFile after
            // the directory arrives, and a changed directory is only used at the next hour switch.
            store.stateFlow.map(selectLoggingFileDirectory).collect { loggingFileDirectory ->
                fileDirectory = loggingFileDirectory
                getLogFileDirectory(loggingFileDirectory)
            }
        }
    }

    // Drains queued log messages into the current log file.
    private val job: Job = scope.launch {
        while (isActive && !channel.isClosedForReceive) {
            // The for loop suspends while the channel is empty and ends only when the channel is
            // closed, which also ends the while loop.
            for (message in channel) {
                saveMessageToFile(message)
            }
        }
    }

    internal fun enable() {
        setupLock.withLock {
            try {
                getLogFileDirectory(fileDirectory)
                currentDay = getCurrentDay()

                // Keep the previous handler once, unless it is already this logger's own handler.
                if (defaultUEH == null && Thread.getDefaultUncaughtExceptionHandler() != null &&
                    Thread.getDefaultUncaughtExceptionHandler()?.javaClass?.canonicalName?.contains(
                        javaClass.name,
                    ) == false
                ) {
                    defaultUEH = Thread.getDefaultUncaughtExceptionHandler()
                }

                // On a crash the handler logs the throwable and then hands it to the kept handler.
                // If no handler was kept, it only logs.
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    log(AdminConfigCode.UNHANDLED_EXCEPTION_THROWN, e)
                    defaultUEH?.uncaughtException(thread, e)
                }

                SDKLogger.addInternalLogger(this)
                updateFile()
            } catch (ex: Exception) {
                // Errors are reported instead of thrown, so a failed enable can leave some state
                // set, such as an installed handler without an open file.
                OneInternalProvider.getLogger().log(
                    AdminConfigCode.ENABLE_LOG_TO_FILE_LOGGER_ERROR,
                    ex,
                )
            }
        }
    }

    fun disable() {
        setupLock.withLock {
            try {
                // The kept handler is restored only if one was kept. Otherwise this logger's
                // handler stays installed.
                defaultUEH?.let { Thread.setDefaultUncaughtExceptionHandler(it) }
                fw?.close()
                // Resetting the hour to -1 makes the next write reopen a file through updateFile.
                currentLogHour = -1
                currentDay = -1
                file = null
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                // The finally block clears the writer and unregisters the logger even when close
                // throws.
                fw = null
                SDKLogger.removeInternalLogger(this)
            }
        }
    }

    fun flushBuffer() {
        setupLock.withLock { fw?.flush() }
    }

    internal fun getLogFileDirectory(directoryFile: File?) {
        // A null argument clears directory, and updateFile then creates no new file. The result of
        // mkdirs is not checked here; updateFile checks exists and isDirectory itself.
        directoryFile?.let {
            if (!directoryFile.exists()) {
                directoryFile.mkdirs()
            }
        }
        directory = directoryFile
    }

    private fun getCurrentDay(): Int {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
    }

    private fun getCurrentHour(): Int {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    }

    override fun log(
        level: Level,
        component: Components,
        message: String,
        throwable: Throwable?,
    ) {
        // The channel is unlimited, so trySend fails only if the channel is closed. The level and
        // throwable are dropped, and only the message text is written.
        if (canLog(level, component) && channel.trySend(message).isSuccess.not()) {
            OneInternalProvider.getLogger().log(AdminConfigCode.ERROR_OFFERING_MESSAGE)
        }
    }

    private fun saveMessageToFile(message: String) {
        setupLock.withLock {
            try {
                writeMessage(message)
            } catch (ex: Exception) {
                OneInternalProvider.getLogger().log(AdminConfigCode.PERSIST_LOG_TO_FILE_FAILURE, ex)
            }
        }
    }

    private fun writeMessage(message: String) {
        // Only the hour is compared. For example, stored 14 against a current hour of 15 switches
        // files, and so does the -1 sentinel.
        if (currentLogHour != getCurrentHour()) {
            updateFile()
        }

        val currentFile = file
        if (currentFile != null) {
            val sdf = SimpleDateFormat.getDateTimeInstance()
            val logTimeDate = sdf.format(Date())

            if (fw == null) {
                fw = fileWriterFactory.create(currentFile, true)
            }

            try {
                val currentFileWriter = fw

                if (currentFileWriter != null) {
                    // Each line is the default-locale date-time, a colon, the message, two spaces
                    // and a newline.
                    currentFileWriter.write("$logTimeDate: $message  \n")
                } else {
                    OneInternalProvider.getLogger().log(
                        AdminConfigCode.LOG_FILE_WRITER_WAS_NULL,
                        null,
                        getCurrentFileName(),
                    )
                }
            } catch (ex: Exception) {
                OneInternalProvider.getLogger().log(AdminConfigCode.PERSIST_LOG_TO_FILE_FAILURE, ex)
            }
        } else {
            // The file is null when directory is null, missing or not a directory at the last
            // switch.
            OneInternalProvider.getLogger().log(
                AdminConfigCode.LOG_FILE_WAS_NULL,
                null,
                getCurrentFileName(),
            )
        }
    }

    private fun updateFile() {
        deleteFilesOlderThan24Hours()
        val currentFileName = getCurrentFileName()
        // The name is unchanged when updateFile runs again within the same hour, for example when
        // enable is called twice.
        val overWriteExistingFile = currentFileName == file?.name

        // When directory is null, file keeps its previous value and the same file is reopened
        // below.
        directory?.let { currentDirectory ->
            file = null
            if (currentDirectory.exists() && currentDirectory.isDirectory) {
                file = fileFactory.create(currentDirectory, currentFileName)
            }
        }

        file?.let { currentFile ->
            currentFile.createNewFile()
            currentLogHour = getCurrentHour()
            currentDay = getCurrentDay()

            if (overWriteExistingFile) {
                // "End of File" is appended with no newline before the same file is reopened.
                fw?.write("End of File")
                fw?.flush()
                fw?.close()
            } else {
                fw?.close()
            }
            fw = fileWriterFactory.create(currentFile, true)
        }
    }

    private fun deleteFilesOlderThan24Hours() {
        // With a cutoff of now minus 86,400,000 ms, a file modified 25 hours ago is deleted and
        // one modified 23 hours ago is kept. Every file in the directory is checked, whatever its
        // name.
        val cutoff = Date().time - TimeUnit.HOURS.toMillis(twentyFourHours)
        directory?.let { currentDirectory ->
            currentDirectory.listFiles()?.let { files ->
                val oldFiles = mutableListOf<File>()
                for (file in files) {
                    if (file.lastModified() < cutoff) {
                        oldFiles.add(file)
                    }
                }

                for (file in oldFiles) {
                    file.delete()
                }
            }
        }
    }

    private fun getCurrentFileName(): String {
        // Only day of month and hour go into the name, so day 7 at 14:00 gives
        // "Quatato_Log_7_14", and a new file starts each hour.
        return "${filePrefixName}_${getCurrentDay()}_${getCurrentHour()}"
    }

    override fun canLog(level: Level, component: Components): Boolean {
        // Messages from the FILELOGGING component are refused, so this logger's own error reports
        // are never queued back into itself. All levels are accepted.
        return component != Components.FILELOGGING
    }
}
