package com.melnelix.domain.impl.usecases

import com.melnelix.domain.usecases.UnzipFilesUseCase
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipFile
import javax.inject.Inject
import kotlin.sequences.asSequence

internal class UnzipFilesUseCaseImpl @Inject constructor() :
    UnzipFilesUseCase() {
    override suspend fun doWork(params: Params) {
        TODO("Not yet implemented")
    }

    /**
     * Extracts every entry of zipFilePath under destDirectory, one entry at a time in archive
     * order.
     */
    private fun unzip(zipFilePath: File, destDirectory: String) {
        val destDir = File(destDirectory)
        if (!destDir.exists()) {
            destDir.mkdirs()
        }
        ZipFile(zipFilePath).use { zip ->
            // process each entry in zip file
            zip.entries().asSequence().forEach { entry ->
                zip.getInputStream(entry).use { input ->
                    val filePath = destDirectory + File.separator + entry.name
                    // skip entries whose path would leave the destination directory
                    if (!File(filePath).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        // Leaves only this entry's use block, so its stream is still closed and
                        // the loop goes on to the next entry.
                        return@use
                    }
                    if (!entry.isDirectory) {
                        // if the entry is a file, extract it
                        File(filePath).parentFile?.mkdirs()
                        extractFile(input, filePath)
                    } else {
                        // if the entry is a directory, make the directory
                        File(filePath).mkdirs()
                    }
                }
            }
        }
    }

    private fun extractFile(inputStream: InputStream, destFilePath: String) {
        BufferedOutputStream(FileOutputStream(destFilePath)).use { bos ->
        val bytesIn = ByteArray(BUFFER_SIZE)
        var read: Int
        // read returns -1 only at end of stream; each pass writes just the bytes filled in that
        // read.
        while (inputStream.read(bytesIn).also { read = it } != -1) {
            bos.write(bytesIn, 0, read)
        }
        }
    }

    // Size of the buffer to read/write data
    companion object {
        /**
         * Bytes read per call.
         */
        private const val BUFFER_SIZE = 4096
    }
}
