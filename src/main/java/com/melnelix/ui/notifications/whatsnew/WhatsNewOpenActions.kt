/*
 * Each call passes the captured newMediaIds list to onOpenWhatsNewActions.
 */
package com.melnelix.ui.notifications.whatsnew

internal class WhatsNewOpenActions(
    private val onOpenWhatsNewActions: (List<Int>) -> Unit,
    private val newMediaIds: List<Int>,
) : () -> Unit {
    override fun invoke() {
        onOpenWhatsNewActions(newMediaIds)
    }
}
