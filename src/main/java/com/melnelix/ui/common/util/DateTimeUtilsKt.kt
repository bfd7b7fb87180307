/*
 * Converts between date-time strings and LocalDateTime, returning fallback values instead of
 * throwing on a bad pattern or input.
 */
package com.melnelix.ui.common.util

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

public fun parseDateTimeFromString(
  datetimeStr: String,
  inputFormat: String = "EEE, dd MMM yyyy HH:mm:ss Z",
): LocalDateTime {
  return try {
    // English locale makes names like Mon or Jan match; the Z offset is parsed but dropped.
    val formatter = DateTimeFormatter.ofPattern(inputFormat, Locale.ENGLISH)
    LocalDateTime.parse(datetimeStr, formatter)
  } catch (e: Exception) {
    // Callers detect a failed parse by comparing with LocalDateTime.MIN.
    LocalDateTime.MIN
  }
}

public fun formatDateTime(datetime: LocalDateTime, outputFormatPattern: String): String {
  return try {
    val formatter = DateTimeFormatter.ofPattern(outputFormatPattern)
    datetime.format(formatter)
  } catch (e: Exception) {
    "n/a"
  }
}
