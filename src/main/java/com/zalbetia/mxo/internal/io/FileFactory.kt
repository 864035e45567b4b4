package com.zalbetia.mxo.internal.io

import java.io.File

/**
 * Makes [File]s, so file access can be replaced in one place. As an expression, `FileFactory` is
 * the default.
 */
open class FileFactory {
    open fun create(directory: File, name: String): File = File(directory, name)

    companion object : FileFactory()
}
