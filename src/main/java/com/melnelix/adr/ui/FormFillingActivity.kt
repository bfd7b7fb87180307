/*
 * PDF activity that adds a Submit item to the options menu and consumes its selection without
 * further action. The RxJava disposables collection is cleared on destroy, so subscriptions
 * registered through addToDisposables end with the activity.
 */
package com.melnelix.adr.ui

import android.view.Menu
import android.view.MenuItem
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.ui.PdfActivity
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@AndroidEntryPoint(PdfActivity::class)
class FormFillingActivity : Hilt_FormFillingActivity() {
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDocumentLoaded(document: PdfDocument) {
        super.onDocumentLoaded(document)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        // The SUBMIT id is what onOptionsItemSelected matches on, so both places must use the same
        // constant.
        menu.add(Menu.NONE, SUBMIT, 0, "Submit")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Returning true marks Submit as handled, so the superclass never receives it.
            SUBMIT -> return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.clear()
    }

    private fun Disposable.addToDisposables() = disposables.add(this)

    companion object {
        private const val SUBMIT = 1
    }
}
