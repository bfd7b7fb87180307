/*
 * Turns data-layer notifications into UI notifications, parsing the sent timestamp and splitting
 * it into date and time strings.
 */
package com.melnelix.ui.notifications

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import com.melnelix.data.models.Notification as FirebaseNotification

/**
 * Any text that does not fully match the pattern, such as one missing seconds, yields null.
 */
private fun parseDateTime(dateTimeString: String): LocalDateTime? {
    return try {
        val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
        LocalDateTime.parse(dateTimeString, inputFormatter)
    } catch (e: Exception) {
        null
    }
}

/**
 * Dark-variant body and url replace the plain ones when present. The descending sort puts newest
 * first and null datetimes last.
 */
internal fun List<FirebaseNotification>.toNotifications() = this.map {
    val dateTime = parseDateTime(it.sentOn)
    Notification(
        id = it.id,
        title = it.subject,
        body = it.darkMessage ?: it.message,
        datetime = dateTime,
        date = formatDateTime(dateTime, "MM-dd-yyyy"),
        time = formatDateTime(dateTime, "h:mm a"),
        viewed = it.viewed,
        url = it.darkUrl ?: it.url
    )
}.sortedByDescending { it.datetime }

fun formatDateTime(
    dateTime: LocalDateTime?,
    outputFormatPattern: String
): String {
    return try {
        val outputFormatter =
            DateTimeFormatter.ofPattern(outputFormatPattern)
        // A null dateTime is turned into an exception, so both failure paths return an empty
        // string.
        dateTime?.format(outputFormatter) ?: throw Exception()
    } catch (e: Exception) {
        ""
    }
}
