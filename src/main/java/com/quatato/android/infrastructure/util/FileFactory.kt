/*
 * Creates java.io.File objects through an interface; its companion object INSTANCE is the default
 * implementation and hands each call straight to the matching File constructor.
 */
package com.quatato.android.infrastructure.util

import java.io.File

/**
 * Factory to generate File objects
 */
internal interface FileFactory {
  fun create(parent: File, child: String) : File

  fun create(path: String, child: String) : File

  companion object INSTANCE : FileFactory {
    override fun create(parent: File, child: String): File {
      return File(parent, child)
    }

    override fun create(path: String, child: String): File {
      return File(path, child)
    }
  }
}
