/*
 * Returns the activity's ViewModelStore when invoked, so callers that expect a function get the
 * store on demand.
 */
package com.melnelix.adr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
