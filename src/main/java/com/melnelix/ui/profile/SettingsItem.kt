/*
 * One settings row: its type, title, optional icon resource and shown value, each with a default.
 */
package com.melnelix.ui.profile

data class SettingsItem(
    val key: SettingsItemType = SettingsItemType.BASIC_INFO,
    val title: String = "",
    val iconResId: Int? = null,
    val value: String = ""
)
