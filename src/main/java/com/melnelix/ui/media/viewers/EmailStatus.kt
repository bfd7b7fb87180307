/*
 * Enumerates three states, Loading, Complete and Error, for tracking an email operation.
 */
package com.melnelix.ui.media.viewers

enum class EmailStatus {
    Loading,
    Complete,
    Error
}
