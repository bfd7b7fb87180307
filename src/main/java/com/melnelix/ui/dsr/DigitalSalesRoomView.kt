/*
 * Holds the display-ready fields of one sales room row, including its member list, link, and
 * archived and deleted flags.
 */
package com.melnelix.ui.dsr

import java.time.LocalDateTime

data class DigitalSalesRoomView(
    val guid: String,
    val title: String,
    val preview: String,
    val timestamp: String,
    val datetime: LocalDateTime,
    val users: List<String>,
    var url: String,
    val archived: Boolean,
    val deleted: Boolean
)
