// Stand-in of the PDF SDK (stubs/, named in README): the Intent that opens a document in a PdfActivity.
package com.pspdfkit.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pspdfkit.configuration.activity.PdfActivityConfiguration
import kotlin.reflect.KClass

/** The Intent's data is the document's URI; the configuration rides along as an extra. */
class PdfActivityIntentBuilder private constructor(private val context: Context, private val uri: Uri) {
    private var configuration: PdfActivityConfiguration? = null
    private var activityClass: Class<out PdfActivity> = PdfActivity::class.java

    fun configuration(configuration: PdfActivityConfiguration): PdfActivityIntentBuilder =
        apply { this.configuration = configuration }

    fun activityClass(activityClass: KClass<out PdfActivity>): PdfActivityIntentBuilder =
        apply { this.activityClass = activityClass.java }

    fun build(): Intent = Intent(context, activityClass)
        .setData(uri)
        .putExtra(EXTRA_CONFIGURATION, configuration)

    companion object {
        private const val EXTRA_CONFIGURATION = "com.pspdfkit.ui.PdfActivity.configuration"

        @JvmStatic
        fun fromUri(context: Context, uri: Uri): PdfActivityIntentBuilder = PdfActivityIntentBuilder(context, uri)
    }
}
