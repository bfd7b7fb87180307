/*
 * Holds one notification for display; id and title are fixed, the rest can change.
 */
package com.melnelix.ui.notifications

import java.time.LocalDateTime

data class Notification(
    val id: Int,
    val title: String,
    var body: String,
    var datetime: LocalDateTime?,
    var date: String,
    var time: String,
    var viewed: Boolean,
    var url: String?,
)
