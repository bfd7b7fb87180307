/*
 * Flags for the external actions allowed on a media item: print, share, add to presentation and
 * download.
 */
package com.melnelix.data.models

interface ExternalAccessOptions {
    val print: Boolean
    val share: Boolean
    val addToPresentation: Boolean
    val download: Boolean
}
