/*
 * A shared no-argument action that does nothing when invoked, for slots that need a callback.
 */
package com.melnelix.ui.media

internal object MediaViewerScreenNoOp : Function0<Unit> {
    override operator fun invoke() {
    }
}
