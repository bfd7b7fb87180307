// Stand-in of the PDF SDK (stubs/, named in README): the viewer activity, showing the document's name.
package com.pspdfkit.ui

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.document.PdfDocumentLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Opens the document named by the Intent's data (see PdfActivityIntentBuilder) off the main thread
 * and calls [onDocumentLoaded] with it on the main thread. It renders no pages: its view is the
 * document's file name. A ComponentActivity, so that Hilt's generated base can extend it.
 */
open class PdfActivity : ComponentActivity() {
    private var loading: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val nameView = TextView(this).apply { gravity = Gravity.CENTER }
        setContentView(nameView)
        val uri = intent.data
        if (uri == null) {
            nameView.text = "No document"
            return
        }
        nameView.text = uri.lastPathSegment
        val context = applicationContext
        loading = Single.fromCallable { PdfDocumentLoader.openDocument(context, uri) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ document -> onDocumentLoaded(document) }, { error ->
                Log.w("PdfActivity", "cannot open $uri", error)
                nameView.text = "Cannot open ${uri.lastPathSegment}"
            })
    }

    /** Called on the main thread once the document is open. */
    open fun onDocumentLoaded(document: PdfDocument) {}

    override fun onDestroy() {
        loading?.dispose()
        super.onDestroy()
    }
}
