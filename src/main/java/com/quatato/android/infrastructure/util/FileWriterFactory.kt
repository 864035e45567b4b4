/*
 * Opens a java.io.FileWriter through an interface whose companion object INSTANCE is the default
 * implementation.
 */
package com.quatato.android.infrastructure.util

import java.io.File
import java.io.FileWriter

/**
 * Factory to generate FileWriter objects
 */
internal interface FileWriterFactory {
  fun create(file: File, append: Boolean) : FileWriter

  companion object INSTANCE : FileWriterFactory {
    /**
     * With append true, writes go after the file's existing contents; with false, the file is
     * truncated first.
     */
    override fun create(file: File, append: Boolean): FileWriter {
      return FileWriter(file, append)
    }
  }
}
