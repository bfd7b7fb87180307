/*
 * Extracts a zip archive into a destination directory, emptying that directory first if it already
 * exists. The companion's unzip builds an instance and calls unzipFile, which reads entries in
 * order from a ZipInputStream. Each entry's path is made canonical and checked to stay inside the
 * destination. File entries then go to extractFile, which creates missing parent directories and
 * copies the bytes. I/O errors are printed and rethrown, and the streams are closed in finally
 * blocks.
 */
package com.melnelix.download

import android.util.Log
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

class UnzipUtility {


    private fun unzipFile(
        zipFilePath: String, destDirectory: String
    ) {
        var fis: FileInputStream? = null
        var zipIn: ZipInputStream? = null
        try {
            //create output directory if it doesn't exist
            val destDir = File(destDirectory)
            if (!destDir.exists()) {
                // Only the last path level is created here, so the parent of destDirectory must
                // already exist.
                destDir.mkdir()
            } else {
                // When the folder already exists, try to delete and recreate it
                destDir.deleteRecursively()
                File(destDirectory).mkdir()
            }
            fis = FileInputStream(zipFilePath)
            zipIn = ZipInputStream(fis)
            var entry = zipIn.nextEntry
            // Iterates over entries in the zip file
            while (entry != null) {
                // For example, "/data/out" and entry "a/b.txt" give "/data/out/a/b.txt". An entry
                // name such as "../x" is caught by the next check.
                val s = String.format("%s%s%s", destDirectory, File.separator, entry.name)
                // A path outside the destination makes check throw IllegalStateException. That is
                // not an IOException, so the catch below does not print it, but the finally block
                // still closes the streams.
                val filePath = validateFilenameInDir(s, destDirectory)
                // File entries get their parent directories from extractFile, so a file entry may
                // come before its directory entry.
                if (!entry.isDirectory) {
                    // if the entry is a file, extracts it
                    val s1 = String.format("Extracting file %s", entry.name)
                    Log.i(TAG, s1)
                    extractFile(zipIn, filePath)
                } else {
                    val s1 = String.format("Creating directory %s", filePath)
                    Log.i(TAG, s1)
                    val dir = File(filePath)
                    dir.mkdir()
                }
                // closeEntry skips any unread bytes of the current entry before nextEntry moves
                // on.
                zipIn.closeEntry()
                entry = zipIn.nextEntry
            }
            fis.close()
            zipIn.close()
        } catch (e: IOException) {
            // I/O failures are printed and rethrown, so unzip does not return normally after a
            // partial or failed extraction.
            e.printStackTrace()
            throw e
        } finally {
            if (fis != null) {
                try {
                    fis.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (zipIn != null) {
                try {
                    zipIn.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * The caller owns zipIn, so only this method's output streams are closed here.
     */
    private fun extractFile(zipIn: ZipInputStream, filePath: String) {
        var fos: FileOutputStream? = null
        var bos: BufferedOutputStream? = null
        try {
            createDirIfNotExists(filePath)
            val file = File(filePath)
            fos = FileOutputStream(file)
            bos = BufferedOutputStream(fos)
            val bytesIn = ByteArray(BUFFER_SIZE)
            var read = 0
            // Here -1 marks the end of the current entry. Only the bytes actually read, up to
            // BUFFER_SIZE, are written.
            while (zipIn.read(bytesIn).also { read = it } != -1) {
                bos.write(bytesIn, 0, read)
            }
            fos.flush()
            bos.flush()
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        } finally {
            if (fos != null) {
                try {
                    fos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            if (bos != null) {
                try {
                    bos.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * The parent directory is the text before the last separator, so "/data/out/a/b.txt" gives
     * "/data/out/a". The false result is not checked by the caller, so a failed mkdirs surfaces
     * when FileOutputStream opens the file.
     */
    private fun createDirIfNotExists(filePath: String): Boolean {
        val lastIndex = filePath.lastIndexOf(File.separator)
        val subString = filePath.substring(0, lastIndex)
        val dir = File(subString)
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(TAG, "Problem creating directory")
                return false
            }
        }
        return true
    }

    /**
     * canonicalPath resolves ".." and symlinks. Requiring dirCanonicalPath plus a separator stops
     * "/data/outside" from passing for "/data/out".
     */
    @Throws(IOException::class)
    private fun validateFilenameInDir(filename: String, intendedDirectory: String): String {
        val outputFile = File(filename)
        val dir = File(intendedDirectory)
        val canonicalPath = outputFile.canonicalPath
        val dirCanonicalPath = dir.canonicalPath
        check(
            canonicalPath == dirCanonicalPath || canonicalPath.startsWith(dirCanonicalPath + File.separator)
        ) { "This file is outside the intended extraction directory" }
        return canonicalPath
    }

    /**
     * Each unzip call builds a new instance, so no state is shared between calls.
     */
    companion object {
        /**
         * Size of the buffer to read/write data
         */
        private const val BUFFER_SIZE = 4096
        private const val TAG = "modus"

        /**
         * Extracts a zip file specified by the zipFilePath to a directory specified by
         * destDirectory (will be created if does not exists)
         * @param zipFilePath
         * @param destDirectory
         */
        fun unzip(
            zipFilePath: String,
            destDirectory: String,
        ) = UnzipUtility().unzipFile(zipFilePath, destDirectory)

    }
}
