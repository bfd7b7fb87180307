/*
 * Hands each Runnable to the activity's runOnUiThread, running it on the main thread.
 */
package com.melnelix.adr.ui

internal class RunOnUiThreadAction(private val activity: MainActivity) : Function1<Runnable, Unit> {
    override fun invoke(runnable: Runnable) {
        activity.runOnUiThread(runnable)
    }
}
