package com.melnelix.ui.dsr

import java.util.Locale

fun String.userInitials(): String {
    // Without an "@", including empty input, this returns an empty string.
    return if (this.isNotEmpty() && this.contains("@")) {
        // Return the first two characters
        this.substring(0, 2).uppercase(Locale.getDefault())
    } else {
        ""
    }
}
