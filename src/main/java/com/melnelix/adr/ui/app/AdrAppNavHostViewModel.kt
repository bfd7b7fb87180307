/*
 * Stores and reads a first-run flag under "firstRun" in private "APP_PREFS" shared preferences.
 * isFirstRun reports true until setIsFirstRun writes a value.
 */
package com.melnelix.adr.ui.app

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AdrAppNavHostViewModel @Inject constructor() : ViewModel() {

    fun setIsFirstRun(context: Context, firstRun: Boolean) {
        val preferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putBoolean("firstRun", firstRun)
        // apply writes to disk in the background, but isFirstRun sees the new value at once.
        editor.apply()
    }

    fun isFirstRun(context: Context): Boolean {
        val preferences = context.getSharedPreferences("APP_PREFS", Context.MODE_PRIVATE)
        return preferences.getBoolean("firstRun", true)
    }

}
