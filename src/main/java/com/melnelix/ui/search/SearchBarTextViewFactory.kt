/*
 * Builds a search bar TextView with the stored text color, full parent width, wrapped height and
 * at most three lines.
 */
package com.melnelix.ui.search

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

class SearchBarTextViewFactory(
    private val textColor: Int
) : (@JvmSuppressWildcards Context) -> TextView {
    override fun invoke(context: @JvmSuppressWildcards Context): TextView {
        return TextView(context).apply {
            setTextColor(textColor)
            // The textSize property is in scaled pixels, so it follows the user's font scale.
            textSize = 20f
            // These are LinearLayout params.
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            maxLines = 3
        }
    }
}
