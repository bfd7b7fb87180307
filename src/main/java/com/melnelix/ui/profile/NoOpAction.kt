/*
 * Singleton callback that does nothing when invoked, so one shared instance serves every caller.
 */
package com.melnelix.ui.profile

object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }

}
