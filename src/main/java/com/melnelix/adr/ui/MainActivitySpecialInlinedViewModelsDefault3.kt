package com.melnelix.adr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Called on every invoke and never cached, so a non-null producer replaces the activity's defaults
 * entirely.
 */
class MainActivitySpecialInlinedViewModelsDefault3(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) :
    Function0<CreationExtras> {
    // Uses the producer's extras when present, otherwise the activity's default creation extras.
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
