// Stand-in of the PDF SDK (stubs/, named in README): fetches a DownloadRequest into its file.
package com.pspdfkit.document.download

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

/**
 * One download, started by [startDownload] on a background thread. The source is read into a
 * temporary file beside the output file, which then takes the output file's name.
 *
 * The listener's methods run on the main thread. Progress is reported while the listener is set;
 * the outcome (onComplete or onError) reaches every listener that is set, also one set after the
 * job has ended, once.
 */
class DownloadJob private constructor(private val request: DownloadRequest) {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var listener: ProgressListenerAdapter? = null

    // Touched on the main thread only.
    private var outcome: ((ProgressListenerAdapter) -> Unit)? = null
    private var notified: ProgressListenerAdapter? = null

    var progressListener: ProgressListenerAdapter?
        get() = listener
        // The JVM name setProgressListener belongs to the function below.
        @JvmName("assignProgressListener")
        set(value) = setProgressListener(value)

    fun setProgressListener(listener: ProgressListenerAdapter?) {
        this.listener = listener
        if (listener != null) {
            mainHandler.post { if (this.listener === listener) deliverOutcome(listener) }
        }
    }

    private fun download() {
        try {
            val file = fetch()
            finish { it.onComplete(file) }
        } catch (e: Throwable) {
            finish { it.onError(e) }
        }
    }

    private fun fetch(): File {
        val output = (request.outputFile ?: newCacheFile()).absoluteFile
        if (output.exists() && !request.overwriteExisting) {
            throw IOException("$output exists and overwriteExisting is not set")
        }
        val dir = output.parentFile!!
        if (!dir.isDirectory && !dir.mkdirs()) throw IOException("cannot create $dir")
        val part = File.createTempFile(".download-", ".part", dir)
        try {
            openSource { input, totalBytes ->
                part.outputStream().use { out ->
                    val buffer = ByteArray(64 * 1024)
                    var received = 0L
                    var lastReport = 0L
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        out.write(buffer, 0, n)
                        received += n
                        val now = SystemClock.uptimeMillis()
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now
                            progress(Progress(received, totalBytes))
                        }
                    }
                    progress(Progress(received, totalBytes))
                }
            }
            if (!part.renameTo(output) && !(output.delete() && part.renameTo(output))) {
                throw IOException("cannot move the download to $output")
            }
        } finally {
            part.delete()
        }
        return output
    }

    /** Opens the source and passes it with its length (-1 if unknown) to [read]. */
    private fun openSource(read: (InputStream, Long) -> Unit) {
        val uri = request.uri
        when (uri.scheme?.lowercase()) {
            "http", "https" -> {
                val connection = URL(uri.toString()).openConnection() as HttpURLConnection
                try {
                    connection.connectTimeout = TIMEOUT_MS
                    connection.readTimeout = TIMEOUT_MS
                    val code = connection.responseCode
                    if (code !in 200..299) throw IOException("HTTP $code for $uri")
                    connection.inputStream.use { read(it, connection.contentLengthLong) }
                } finally {
                    connection.disconnect()
                }
            }
            "file", null -> {
                val file = File(uri.path ?: throw FileNotFoundException(uri.toString()))
                FileInputStream(file).use { read(it, file.length()) }
            }
            else -> {
                val input = request.context.contentResolver.openInputStream(uri)
                    ?: throw FileNotFoundException(uri.toString())
                input.use { read(it, -1L) }
            }
        }
    }

    /** A new directory in the cache keeps the source's file name, extension included. */
    private fun newCacheFile(): File {
        val name = request.uri.lastPathSegment?.takeIf { it.isNotBlank() } ?: "download"
        return File(File(File(request.context.cacheDir, "downloads"), UUID.randomUUID().toString()), name)
    }

    private fun progress(progress: Progress) {
        mainHandler.post { listener?.onProgress(progress) }
    }

    private fun finish(event: (ProgressListenerAdapter) -> Unit) {
        mainHandler.post {
            outcome = event
            listener?.let { deliverOutcome(it) }
        }
    }

    private fun deliverOutcome(listener: ProgressListenerAdapter) {
        val event = outcome ?: return
        if (notified === listener) return
        notified = listener
        event(listener)
    }

    /** Receives a job's events on the main thread; each method does nothing unless overridden. */
    abstract class ProgressListenerAdapter {
        open fun onProgress(progress: Progress) {}

        open fun onComplete(output: File) {}

        open fun onError(exception: Throwable) {}
    }

    companion object {
        private const val TIMEOUT_MS = 30_000
        private const val PROGRESS_INTERVAL_MS = 100L

        @JvmStatic
        fun startDownload(request: DownloadRequest): DownloadJob =
            DownloadJob(request).also { job -> Thread(job::download, "DownloadJob").apply { isDaemon = true }.start() }
    }
}
