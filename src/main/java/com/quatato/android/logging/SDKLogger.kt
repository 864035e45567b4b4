/*
 * A process-wide logging hub: each Logger call on SDKLogger is passed on to every registered
 * BaseLogger, first the public set and then the internal set. Filtering is global. Each BaseLogger
 * reads the shared level and component sets through getLevels and getComponents in canLog, then
 * builds the final text in doLog and hands it to its own abstract log. Setters store clones and
 * getters return clones, so callers never hold the live configuration. resetToDefault restores the
 * WARN/ERROR levels, the ANY component and a single public logger.
 */
package com.quatato.android.logging

import com.quatato.sdk.logging.Components
import com.quatato.sdk.logging.Level
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.logging.SystemCode
import java.io.PrintWriter
import java.io.StringWriter
import java.util.EnumSet
import java.util.MissingFormatArgumentException
import java.util.concurrent.CopyOnWriteArraySet

object SDKLogger : Logger  {
    /**
     * Two entries means canLog uses its contains branch, so by default only WARN and ERROR pass,
     * unless support logging is enabled.
     */
    private var levels: EnumSet<Level> = EnumSet.of(Level.WARN, Level.ERROR)
    /**
     * A single ANY entry makes canLog accept every component.
     */
    private var components: EnumSet<Components> = EnumSet.of(Components.ANY)
    /**
     * CopyOnWriteArraySet lets the dispatch loops iterate a snapshot while other threads add or
     * remove loggers, and a logger added twice is kept once.
     */
    private val loggers = CopyOnWriteArraySet<BaseLogger>()
    /**
     * Kept apart from loggers, so clearLoggers and resetToDefault leave internal loggers
     * registered.
     */
    private val internalLoggers = CopyOnWriteArraySet<BaseLogger>()

    @JvmStatic
    fun resetToDefault(defaultLogger: BaseLogger) {
        // The filters are reset first, then the public set is emptied and refilled. Afterwards
        // only defaultLogger and any internal loggers receive calls.
        setLevels(EnumSet.of(Level.WARN, Level.ERROR))
        setComponents(EnumSet.of(Components.ANY))
        clearLoggers()
        addLogger(defaultLogger)
    }

    @JvmStatic
    fun clearLevels() {
        try {
            synchronized(levels) {
                // Clears the set in place. With an empty level set canLog rejects every call
                // unless support logging is enabled.
                levels.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getLevels(): EnumSet<Level> {
        return try {
            synchronized(levels) {
                // A copy lets canLog read the levels without holding the lock, and changes to the
                // returned set never alter the configuration.
                levels.clone()
            }
        } catch(e: Exception) {
            e.printStackTrace()
            // An empty set on failure, which canLog treats as "no level allowed".
            EnumSet.noneOf(Level::class.java)
        }
    }

    @JvmStatic
    fun setLevels(levelSet: EnumSet<Level>) {
        try {
            synchronized(levels) {
                // Stores a clone, so a later change by the caller to levelSet does not change
                // filtering.
                levels = levelSet.clone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearComponents() {
        try {
            synchronized(components) {
                // An empty component set makes canLog reject every component unless support
                // logging is enabled.
                components.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun getComponents(): EnumSet<Components> {
        return try {
            synchronized(components) {
                components.clone()
            }
        } catch(e: Exception) {
            e.printStackTrace()
            EnumSet.noneOf(Components::class.java)
        }
    }

    @JvmStatic
    fun setComponents(componentSet: EnumSet<Components>) {
        try {
            synchronized(components) {
                // Cloned for the same reason as in setLevels.
                components = componentSet.clone()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun clearLoggers() {
        try {
            synchronized(loggers) {
                // Only the public loggers are removed; internal loggers keep receiving calls.
                loggers.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * This returns the Boolean from the set's add (false for a logger already present), or Unit if
     * adding failed.
     */
    @JvmStatic
    fun addLogger(logger: BaseLogger): Any {
        return try {
            synchronized(loggers) {
                loggers.add(logger)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun removeInternalLogger(logger: BaseLogger): Any {
        return try {
            synchronized(internalLoggers) {
                // Yields true only if the logger was registered, or Unit if removal threw.
                internalLoggers.remove(logger)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun addInternalLogger(logger: BaseLogger): Any {
        return try {
            synchronized(internalLoggers) {
                // Internal loggers receive each call after all public loggers.
                internalLoggers.add(logger)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun verbose(throwable: Throwable?, messageProducer: (() -> String?)?) {
        try {
            // Each logger runs in its own try, so an Exception from one does not stop the rest.
            // The producer is passed on unevaluated: with BaseLogger's verbose it runs once per
            // logger that passes canLog, and not at all if none does.
            loggers.forEach {  try {it.verbose(throwable, messageProducer)} catch (e: Exception) { } }
            internalLoggers.forEach {  try {it.verbose(throwable, messageProducer)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            // Only Exception is caught per logger, so an Error from one logger ends the loop here
            // and the remaining loggers are skipped.
            e.printStackTrace()
        }
    }

    override fun debug(throwable: Throwable?, messageProducer: (() -> String?)?) {
        try {
            loggers.forEach {  try {it.debug(throwable, messageProducer)} catch (e: Exception) { } }
            internalLoggers.forEach {  try {it.debug(throwable, messageProducer)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun error(throwable: Throwable?, messageProducer: (() -> String?)?) {
        try {
            loggers.forEach {  try {it.error(throwable, messageProducer)} catch (e: Exception) { } }
            internalLoggers.forEach {  try {it.error(throwable, messageProducer)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun warn(throwable: Throwable?, messageProducer: (() -> String?)?) {
        try {
            loggers.forEach {  try {it.warn(throwable, messageProducer)} catch (e: Exception) { } }
            internalLoggers.forEach {  try {it.warn(throwable, messageProducer)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun info(throwable: Throwable?, messageProducer: (() -> String?)?) {
        try {
            loggers.forEach {  try {it.info(throwable, messageProducer)} catch (e: Exception) { } }
            internalLoggers.forEach {  try {it.info(throwable, messageProducer)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun assert(throwable: Throwable?, messageProducer: (() -> String?)?) {
        try {
            loggers.forEach {  try {it.assert(throwable, messageProducer)} catch (e: Exception) { } }
            internalLoggers.forEach {  try {it.assert(throwable, messageProducer)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun log(systemCode: SystemCode?, throwable: Throwable?, vararg messageParams: Any?) {
        try {
            // The params are spread again so each logger receives them as separate vararg entries,
            // not as one array.
            loggers.forEach { try {it.log(systemCode, throwable, *messageParams)} catch (e: Exception) { } }
            internalLoggers.forEach { try {it.log(systemCode, throwable, *messageParams)} catch (e: Exception) { } }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses supply only the four-argument log. The level methods filter through canLog and
     * build the text in doLog before calling it.
     */
    abstract class BaseLogger : Logger {

        /**
         * Base implementation of can log.  This implementation can be overridden to provide custom logging behaviour.
         */
        open fun canLog(level: Level, component: Components): Boolean {
            // Support logging overrides both filters: when it is enabled, every level and
            // component passes.
            return try {
                val levels = SDKLogger.getLevels()
                // A single entry works as a minimum by ordinal, while two or more entries form an
                // exact allow list. So setLevels(EnumSet.of(Level.WARN)) passes WARN and every
                // level declared after it, but {WARN, ERROR} passes only those two. Any set
                // containing NONE blocks all levels.
                val allowForLevel = when (levels.size) {
                    0 -> {
                        // The set is empty, no logging unless support logging is enabled
                        false
                    }
                    1 -> {
                        // The set has one level, return true if the level passed in is >= that level and it is not NONE.
                        level.ordinal >= levels.first().ordinal && levels.first() != Level.NONE
                    }
                    else -> {
                        // Return true if the level is found in the set and the set does not contain NONE.
                        levels.contains(level) && !levels.contains(Level.NONE)
                    }
                }
                val components = SDKLogger.getComponents()
                // ANY is special only as the sole entry. With a set like {X, Y} that lacks ANY,
                // the level methods, which all pass Components.ANY, are rejected, and only log
                // calls whose SystemCode component is X or Y pass.
                val allowForComponent = when (components.size) {
                    0 -> {
                        // The set is empty, no logging unless support logging is enabled
                        false
                    }
                    1 -> {
                        // The set has one component entry, return true if the component passed in matches that entry (or the entry is ANY) and it is not NONE.
                        (component.ordinal == components.first().ordinal || components.first() == Components.ANY) && components.first() != Components.NONE
                    }
                    else -> {
                        // Return true if the component is found in the set and the set does not contain NONE.
                        components.contains(component) && !components.contains(Components.NONE)
                    }
                }
                (allowForLevel && allowForComponent) || supportLoggingEnabled()
            } catch (thrown: Throwable) {
                // Any failure while filtering rejects the message instead of logging it.
                thrown.printStackTrace()
                false
            }
        }

        override fun verbose(throwable: Throwable?, messageProducer: (() -> String?)?) {
            try {
                // The level methods always report Components.ANY, so only the component set's
                // rules for ANY decide them.
                if (canLog(Level.VERBOSE, Components.ANY)) {
                    // The producer runs only after canLog passes, so building an expensive message
                    // is skipped when it is filtered out.
                    doLog(Level.VERBOSE, Components.ANY, messageProducer?.invoke(), throwable)
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        override fun debug(throwable: Throwable?, messageProducer: (() -> String?)?) {
            try {
                if (canLog(Level.DEBUG, Components.ANY)) {
                    doLog(Level.DEBUG, Components.ANY, messageProducer?.invoke(), throwable)
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        override fun error(throwable: Throwable?, messageProducer: (() -> String?)?) {
            try {
                if (canLog(Level.ERROR, Components.ANY)) {
                    doLog(Level.ERROR, Components.ANY, messageProducer?.invoke(), throwable)
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        override fun warn(throwable: Throwable?, messageProducer: (() -> String?)?) {
            try {
                if (canLog(Level.WARN, Components.ANY)) {
                    doLog(Level.WARN, Components.ANY, messageProducer?.invoke(), throwable)
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        override fun info(throwable: Throwable?, messageProducer: (() -> String?)?) {
            try {
                if (canLog(Level.INFO, Components.ANY)) {
                    doLog(Level.INFO, Components.ANY, messageProducer?.invoke(), throwable)
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        override fun assert(throwable: Throwable?, messageProducer: (() -> String?)?) {
            try {
                if (canLog(Level.ASSERT, Components.ANY)) {
                    doLog(Level.ASSERT, Components.ANY, messageProducer?.invoke(), throwable)
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        override fun log(systemCode: SystemCode?, throwable: Throwable?, vararg messageParams: Any?) {
            try {
                // A null systemCode logs nothing. The template is "number: message", e.g. number
                // 42 and message "took %d ms" give "42: took %d ms", which doLog then formats with
                // messageParams.
                systemCode?.let {
                    if (canLog(it.level, it.component)) {
                        doLog(it.level, it.component, "${it.number}: ${it.message}", throwable, *messageParams)
                    }
                }
            } catch (thrown: Throwable) {
                thrown.printStackTrace()
            }
        }

        /**
         * Logs the message with the given level and component.  The throwable is optional, but any format args will be
         * applied to the message if the message is not empty.
         */
        private fun doLog(level: Level, component: Components, msg: String?, throwable: Throwable? = null, vararg params: Any?) {
            // Nothing is logged when both the message and the throwable are null, e.g. a producer
            // returning null with no throwable.
            if (msg != null || throwable != null) {
                var message = msg ?: ""

                if (message.isEmpty()) {
                    // If the message is empty but the throwable is not, then log the stack trace.
                    if (throwable != null) {
                        // With an empty message the stack trace alone becomes the text, and any
                        // params are ignored.
                        message = getStack(throwable)
                    }
                } else {
                    try {
                        // Format the string message with the params
                        if (params.isNotEmpty()) {
                            // Formatting happens only when params are given, so the level methods,
                            // which pass none, keep a literal % as is. With params (5), "42: took
                            // %d ms" becomes "42: took 5 ms". Only MissingFormatArgumentException
                            // is caught here, and on it the unformatted template is kept. Other
                            // format exceptions reach the calling method's catch, and the message
                            // is dropped.
                            message = String.format(message, *params)
                        }
                    } catch (e: MissingFormatArgumentException) {
                        // This exception can be thrown by the String.format command if there are missing required format arguments.
                    }
                    if (throwable != null) {
                        // Add stack trace to message
                        message += "\n" + getStack(throwable)
                    }
                }

                // The throwable is passed along as well, so a subclass gets the stack both inside
                // the text and as an object.
                log(level, component, message, throwable)
            }
        }

        /**
         * The sink each subclass implements. It receives text that has already been filtered and
         * formatted.
         */
        protected abstract fun log(level: Level, component: Components, message: String, throwable: Throwable?)

        /**
         * Returns the stack trace string from throwable if there is one, otherwise returns an empty string.
         */
        private fun getStack(t: Throwable): String {
            return try {
                // 256 is only the starting capacity and the writer grows as needed. use closes
                // both writers, and the catch returns an empty string if writing fails.
                StringWriter(256).use { sw ->
                    PrintWriter(sw, false).use { pw ->
                        t.printStackTrace(pw)
                        pw.flush()
                        sw.toString()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        /** Returns true if the support logging is enabled, else false.
         */
        private fun supportLoggingEnabled(): Boolean {
            return try {
                // Only the property's presence is checked, so any value set for it enables support
                // logging.
                System.getProperty("com.quatato.android.enablesupportlogging") != null
            }
            catch (thrown: Throwable) {
                // A failure reading the property, such as a SecurityException, counts as disabled.
                false
            }
        }
    }
}
