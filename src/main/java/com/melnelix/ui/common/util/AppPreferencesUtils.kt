/*
 * Reads and writes app settings kept in two private SharedPreferences files: one holds the
 * download-everything choice, the other holds the stage-API flag, API host overrides and the last
 * sync time. Each call opens its file again from the given Context, and writes go through apply,
 * so they reach disk asynchronously.
 */
package com.melnelix.ui.common.util

import android.content.Context
import java.sql.Timestamp

object AppPreferencesUtils {

    internal const val DOWNLOAD_PREF = "DOWNLOAD_PREFS"
    internal const val API_PREFS = "API_PREF"

    fun isDownloadAllContent(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(DOWNLOAD_PREF, Context.MODE_PRIVATE)
        // Defaults to true, so a user who never chose an option downloads all content.
        return sharedPref.getBoolean("pickedDownloadAllContent", true)
    }

    fun updateDownloadOption(context: Context, pickedDownloadAllContent: Boolean) {
        val sharedPref = context.getSharedPreferences(DOWNLOAD_PREF, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        editor.putBoolean("pickedDownloadAllContent", pickedDownloadAllContent)
        editor.apply()
    }

    fun isStageApi(context: Context): Boolean {
        val sharedPref = context.getSharedPreferences(API_PREFS, Context.MODE_PRIVATE)
        return sharedPref.getBoolean("isStageApi", false)
    }

    /**
     * Base URL of the stage or the production API host; both default to this machine.
     */
    fun getApiHost(context: Context, stage: Boolean): String {
        val sharedPref = context.getSharedPreferences(API_PREFS, Context.MODE_PRIVATE)
        return if (stage) sharedPref.getString("stageApiHost", null) ?: "http://127.0.0.1:8081/"
        else sharedPref.getString("apiHost", null) ?: "http://127.0.0.1:8080/"
    }

    fun updateSyncDate(context: Context) {
        val sharedPref = context.getSharedPreferences(API_PREFS, Context.MODE_PRIVATE)
        val editor = sharedPref.edit()
        // Stores the wall-clock epoch milliseconds at the moment of the call.
        editor.putLong("syncDate", System.currentTimeMillis())
        editor.apply()
    }

    fun getSyncDate(context: Context): Timestamp? {
        val sharedPref = context.getSharedPreferences(API_PREFS, Context.MODE_PRIVATE)
        // A value of -1 marks that no sync was ever recorded, and it is returned as null rather
        // than as a timestamp.
        val time = sharedPref.getLong("syncDate", -1L)
        return if (time == -1L) null else Timestamp(time)
    }
}
