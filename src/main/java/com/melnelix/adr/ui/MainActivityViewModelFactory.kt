/*
 * Returns the activity's default ViewModel factory as a function value, read each time it is
 * invoked rather than at construction.
 */
package com.melnelix.adr.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class MainActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
