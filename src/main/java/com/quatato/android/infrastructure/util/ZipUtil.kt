/*
 * Packs the regular files found directly inside a directory into one zip archive, running the file
 * writes on a coroutine dispatcher that defaults to the provider's io one. The extension first
 * empties the target, lists and filters the directory, then passes an open ZipOutputStream to the
 * private helper, which adds one entry per file in listing order.
 */
@file:JvmName("ZipUtil")

package com.quatato.android.infrastructure.util

import com.quatato.OneInternalProvider
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Zips the plain files directly inside this directory into [zipFile].
 * The zip file is always created; it stays empty when there is nothing to zip.
 */
suspend fun File.zipTo(
    zipFile: File,
    dispatcher: CoroutineDispatcher
        = OneInternalProvider.getCoroutineDispatchers().io
): File {
    withContext(dispatcher) {
        // Emptying the file first means an old archive never remains when there is nothing to zip.
        zipFile.writeBytes(ByteArray(0))
    }

    // listFiles gives null for a non-directory or an I/O error, and orEmpty turns that into the
    // empty case; subdirectories are skipped, not searched.
    val filesToZip = this.listFiles()?.asIterable()?.filter { it.isFile }.orEmpty()
    if (filesToZip.isEmpty()) {
        return zipFile
    }

    withContext(dispatcher) {
        // The innermost use closes the ZipOutputStream first, which writes the archive's central
        // directory and flushes it through to the file.
        FileOutputStream(zipFile).use { fileOut ->
            BufferedOutputStream(fileOut).use { bufferedOut ->
                ZipOutputStream(bufferedOut).use { zipOut ->
                    zip(zipOut, filesToZip)
                }
            }
        }
    }

    return zipFile
}

@Throws(FileNotFoundException::class)
private fun zip(outStream: ZipOutputStream, files: List<File>) {
    for (file in files) {
        if (file.isDirectory) {
            continue
        }

        // Entries are named by bare file name, so the archive is flat, and putNextEntry closes any
        // previous entry.
        outStream.putNextEntry(ZipEntry(file.name))
        FileInputStream(file).use { fileIn ->
            BufferedInputStream(fileIn).use { bufferedIn ->
                bufferedIn.copyTo(outStream)
            }
        }
    }
}
