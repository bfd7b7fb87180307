/*
 * Two profile pages, each paired with a fixed uppercase title string.
 */
package com.melnelix.ui.profile

enum class ProfilePage(val title: String) {
    BasicInfo("BASIC INFO"),
    Settings("SETTINGS")
}
