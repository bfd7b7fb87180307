/*
 * Turns on logcat logging at verbose priority and supplies the app-wide Coil image loader. Its
 * custom mapper lets an image request take a FileRecord directly, resolving it to a local file or
 * a URL string.
 */
package com.melnelix.adr

import android.app.Application
import coil.ComponentRegistry
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.map.Mapper
import coil.request.Options
import com.melnelix.data.models.FileRecord
import com.melnelix.data.models.getFile
import dagger.hilt.android.HiltAndroidApp
import logcat.AndroidLogcatLogger
import logcat.LogPriority

@HiltAndroidApp(Application::class)
class AdrApplication : Hilt_AdrApplication(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        // The logger is installed only when the app is debuggable, so release builds produce no
        // logcat output from it.
        AndroidLogcatLogger.installOnDebuggableApp(
            this,
            minPriority = LogPriority.VERBOSE
        )
    }

    override fun newImageLoader(): ImageLoader = ImageLoader.Builder(applicationContext)
        .components {
            // Load a file record from its local copy, or from its download URL if none exists yet
            add(object : Mapper<FileRecord, Any> {
                override fun map(data: FileRecord, options: Options): Any {
                    // The file's existence is checked on every request, so once a local copy
                    // appears, later loads switch from the URL to that file.
                    val file = data.getFile(applicationContext)
                    if (file.exists())
                        return file
                    else
                        return data.downloadUrl.orEmpty()
                }
            }, FileRecord::class.java)
        }.build()
}
