/*
 * Downloads a request's URL with OkHttp into its destination file, reporting status, response
 * code, content length and bytes read through updateDownloadInfo, then unzips the file when its
 * path ends in ".zip". execute builds a client whose network interceptor wraps each response body
 * in ProgressResponseBody. As a result, every read the file sink makes on the body's source passes
 * through a forwarding source that adds the byte count to downloadedBytes. An unsuccessful
 * response raises IOException, and the call is cancelled in finally whatever the outcome.
 */
package com.melnelix.download.downloader

import com.melnelix.download.DownloadInfo
import com.melnelix.download.DownloadStatus
import com.melnelix.download.UnzipUtility
import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.Source
import okio.buffer
import okio.sink
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

internal class OkHttpDownloader(
    downloadInfo: DownloadInfo,
    scope: CoroutineScope
) : Downloader(downloadInfo, scope) {

    override fun execute() {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(downloadRequest.connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(downloadRequest.readTimeoutMillis, TimeUnit.MILLISECONDS)
            // Wraps every response body so that read bytes are reported as download progress
            .addNetworkInterceptor { chain: Interceptor.Chain ->
                val response: Response = chain.proceed(chain.request())
                // Swapping the body here means the response returned by call.execute already
                // carries the counting body, so no extra wrapping is needed in execute.
                response.newBuilder()
                    .body(getProgressResponseBody(response.body!!))
                    .build()
            }
            .build()

        val downloadRequest = downloadInfo.request

        val request: Request = Request.Builder()
            .url(downloadRequest.url)
            .headers(downloadRequest.headers.toHeaders())
            .build()


        val call: Call = okHttpClient.newCall(request)

        try {
            val response = call.execute()

            // Status and response code are recorded before the success check, so a failed response
            // still leaves its code in the download info.
            updateDownloadInfo { it.copy(
                status = DownloadStatus.DOWNLOADING,
                responseCode = response.code
            ) }
            // The response is closed before throwing so its connection is released, since the body
            // is never read on this path.
            if (!response.isSuccessful) {
                response.close()
                throw IOException("Response was unsuccessful with response code: ${response.code}.")
            } else {
                val body = response.body!!

                // OkHttp reports -1 here when the server sends no length, and that value is stored
                // as is.
                body.use { responseBody ->
                    updateDownloadInfo { it.copy(contentLength = responseBody.contentLength()) }

                    val sources = responseBody.source()
                    sources.use { source ->
                        val destinationFile = downloadRequest.destinationFile
                        val parent = destinationFile.parentFile
                        // Fails with IllegalArgumentException when there is no parent, as for a
                        // bare name like "a.zip", or when the directory cannot be created.
                        require(parent?.let { file ->
                            if (file.exists()) {
                                true
                            } else {
                                // A download into the same folder may create it meanwhile
                                file.mkdirs() || file.isDirectory
                            }
                        } == true) {
                            "Could not create parent directories, parent file: $parent."
                        }

                        val sink = destinationFile.sink().buffer()

                        // writeAll keeps reading until the source is exhausted, and each of those
                        // reads triggers a progress update.
                        sink.use { sink ->
                            sink.writeAll(source)
                        }

                        // Runs after the sink is closed, so the archive is fully flushed before
                        // unzipping.
                        if (destinationFile.path.endsWith(".zip")) {
                            destinationFile.unzip()
                        }

                    }

                }
            }
        } finally {
            call.cancel()
        }
    }

    private fun getProgressResponseBody(body: ResponseBody): ResponseBody {
        // A read returns -1 at end of stream, which is skipped so it is never added to the count.
        return ProgressResponseBody(body) { bytesRead ->
            if (bytesRead != -1L) updateDownloadInfo { it.copy(downloadedBytes = it.downloadedBytes + bytesRead) }
        }
    }

    private class ProgressResponseBody(
        private val body: ResponseBody,
        val progressListener: (bytesRead: Long) -> Unit
    ) : ResponseBody() {

        override fun contentLength(): Long {
            return body.contentLength()
        }

        override fun contentType(): MediaType? {
            return body.contentType()
        }

        override fun source(): BufferedSource {
            return bufferedSource
        }

        /**
         * Lazy, so every call to source() returns the same wrapped source and the bytes read are
         * counted once.
         */
        private val bufferedSource: BufferedSource by lazy { getProgressSource(body.source()).buffer() }

        private fun getProgressSource(source: Source): Source {
            return object : ForwardingSource(source) {
                override fun read(sink: Buffer, byteCount: Long): Long {
                    return super.read(sink, byteCount).also { progressListener(it) }
                }
            }
        }
    }
}

private fun File.unzip() {
    val path = this.path
    // For "/d/file.zip" the archive is extracted into "/d/file", because the last '.' is always
    // the one in ".zip".
    UnzipUtility.unzip(path, path.substringBeforeLast('.'))
}
