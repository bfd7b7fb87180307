/*
 * Sets any TextView it is invoked on to the stored string, parsed as compact HTML.
 */
package com.melnelix.ui.search

import android.widget.TextView
import androidx.core.text.HtmlCompat

class SearchBarHtmlUpdate(
    private val text: String
) : (@JvmSuppressWildcards TextView) -> Unit {
    override fun invoke(textView: @JvmSuppressWildcards TextView) {
        textView.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
