/*
 * Runs the DownloadManager against a JDK HttpServer on loopback that serves one fixed payload
 * under a single path. Any other path has no context, so the server answers it with 404. Each test
 * enqueues one request, waits on updateFlow for that request's completion, and then checks the
 * result and the destination file.
 */
package com.melnelix.download

import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.net.InetSocketAddress

class DownloadManagerTest {
    @get:Rule val folder = TemporaryFolder()
    /**
     * 64 × 1024 = 65 536 bytes, compared byte for byte after the download.
     */
    private val payload = ByteArray(64 * 1024) { (it % 251).toByte() }
    private lateinit var server: HttpServer

    @Before fun startServer() {
        // Port 0 lets the system pick a free port, which download() reads back from
        // server.address.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/files/doc.pdf") { exchange ->
                exchange.sendResponseHeaders(200, payload.size.toLong())
                exchange.responseBody.use { it.write(payload) }
            }
            start()
        }
    }

    /**
     * Stops with no delay, so a test does not wait for open exchanges.
     */
    @After fun stopServer() = server.stop(0)

    // built as FileDownloadModule builds it
    private val manager = DownloadManager {
        maxConcurrentDownloads = 3
        // SupervisorJob keeps one failed download from cancelling the scope's other work.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        progressReportingIntervalMillis = 300
    }

    private fun download(path: String, name: String): DownloadInfo = runBlocking {
        val request = manager.newRequest {
            url = "http://127.0.0.1:${server.address.port}$path"
            destinationFile = folder.root.resolve("media/$name")
        }
        withTimeout(20_000) {
            // UNDISPATCHED starts collecting before enqueue runs, so a completion update emitted
            // right away cannot be missed.
            val done = async(start = CoroutineStart.UNDISPATCHED) {
                // Matches by identity, so updates for other requests are ignored.
                manager.updateFlow.first { it.request === request && it.isComplete }
            }
            manager.enqueue(listOf(request))
            done.await()
        }
    }

    @Test fun downloadsFileFromLoopbackServer() {
        val info = download("/files/doc.pdf", "doc.pdf")
        assertTrue(info.throwable?.toString(), info.isSuccess)
        assertEquals(200, info.responseCode)
        assertArrayEquals(payload, folder.root.resolve("media/doc.pdf").readBytes())
    }

    @Test fun missingFileCompletesAsFailedWithItsResponseCode() {
        val info = download("/files/missing.pdf", "missing.pdf")
        assertTrue(info.isFailed)
        assertEquals(404, info.responseCode)
        // A failed download leaves no file at the destination.
        assertFalse(folder.root.resolve("media/missing.pdf").exists())
    }
}
