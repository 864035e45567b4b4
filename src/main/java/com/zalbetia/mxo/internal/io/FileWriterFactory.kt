package com.zalbetia.mxo.internal.io

import java.io.File
import java.io.FileWriter
import java.io.Writer

/**
 * Opens writers on files (appending), e.g. for logging to a file. As an expression,
 * `FileWriterFactory` is the default.
 */
open class FileWriterFactory {
    open fun create(file: File, append: Boolean = true): Writer = FileWriter(file, append)

    companion object : FileWriterFactory()
}
