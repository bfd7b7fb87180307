/*
 * Lists the kinds of settings rows a SettingsItem can be keyed by.
 */
package com.melnelix.ui.profile

enum class SettingsItemType {
    BASIC_INFO,
    CONTENT_GROUP,
    LANGUAGE_SELECT,
    UPDATES,
        ABOUT,
    DOWNLOADS
}
