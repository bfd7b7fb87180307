// Stand-in of the PDF SDK (stubs/, named in README): writes HTML's text as a plain PDF file.
package com.pspdfkit.document.html

import android.content.Context
import android.text.Html
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Locale

/**
 * Renders no layout: the PDF holds the title and the HTML's text (as Android's Html reads it) in
 * Helvetica, wrapped and paged on A4. Characters outside printable ASCII are written as '?'.
 */
class HtmlToPdfConverter private constructor(private val html: String) {
    private var title: String? = null

    fun title(title: String): HtmlToPdfConverter = apply { this.title = title }

    /** Writes the PDF to [outputFile] on the io scheduler. */
    fun convertToPdfAsync(outputFile: File): Completable = Completable.fromAction {
        val text = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString()
        outputFile.writeBytes(pdf(title, text))
    }.subscribeOn(Schedulers.io())

    private fun pdf(title: String?, text: String): ByteArray {
        val lines = mutableListOf<String>()
        if (title != null) lines += listOf(title, "")
        text.trimEnd().lines().forEach { line -> lines += line.chunked(CHARS_PER_LINE).ifEmpty { listOf("") } }
        val pages = lines.chunked(LINES_PER_PAGE)

        // Objects: 1 catalog, 2 page tree, 3 font, 4 info, then a page and its content per page.
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${5 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Title ${literal(title ?: "")} /Producer (stand-in) >>",
        )
        pages.forEachIndexed { i, pageLines ->
            val content = buildString {
                append("BT /F1 10 Tf 14 TL 50 800 Td\n")
                pageLines.forEach { append(literal(it)).append(" Tj T*\n") }
                append("ET")
            }
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${6 + 2 * i} 0 R >>"
            objects += "<< /Length ${content.length} >>\nstream\n$content\nendstream"
        }

        val out = ByteArrayOutputStream()
        fun write(s: String) = out.write(s.toByteArray(Charsets.US_ASCII))
        write("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body ->
            out.size().also { write("${i + 1} 0 obj\n$body\nendobj\n") }
        }
        val xref = out.size()
        write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { write(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
        write("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R /Info 4 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toByteArray()
    }

    /** A PDF literal string of printable ASCII. */
    private fun literal(s: String) = buildString {
        append('(')
        s.forEach { c ->
            when (c) {
                '\\', '(', ')' -> append('\\').append(c)
                '\t' -> append(' ')
                in ' '..'~' -> append(c)
                else -> append('?')
            }
        }
        append(')')
    }

    companion object {
        private const val CHARS_PER_LINE = 90
        private const val LINES_PER_PAGE = 54

        /** The stand-in needs no [context]. */
        @JvmStatic
        fun fromHTMLString(context: Context, html: String): HtmlToPdfConverter = HtmlToPdfConverter(html)
    }
}
