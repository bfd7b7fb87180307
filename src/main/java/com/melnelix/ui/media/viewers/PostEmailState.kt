/*
 * Carries the PDF email send status, which is null before any send starts.
 */
package com.melnelix.ui.media.viewers

data class PostEmailState(
    val emailStatus: EmailStatus? = null
)
