package com.melnelix.data.impl.repository.mappers

import com.melnelix.data.impl.local.db.entities.ModusThemeEntity
import com.melnelix.data.impl.local.db.entities.embedded.FileRecordEntity
import com.melnelix.data.impl.remote.responses.dtos.ThemeDto

// --- Modus Theme Mapper ---

internal fun ThemeDto.toEntity() = ModusThemeEntity(
    id = id,
    accountId = accountId ?: 0,
    groupId = groupId ?: 0,
    categoryId = categoryId ?: 0,
    color = color ?: "",
    tertiaryColor = tertiaryColor ?: "",
    secondaryColor = secondaryColor ?: "",
    logo = logo?.let {
        // Theme images always get downloadSize 0; the name is the text after the URL's last slash.
        FileRecordEntity(
            name = it.substringAfterLast('/'),
            parent = "theme",
            downloadUrl = it,
            downloadSize = 0L
        )
    },
    image = image?.let {
        // Same mapping as the logo, stored under the "theme" parent.
        FileRecordEntity(
            name = it.substringAfterLast('/'),
            parent = "theme",
            downloadUrl = it,
            downloadSize = 0L
        )
    },
    background_image = backgroundImage?.let {
        FileRecordEntity(
            name = it.substringAfterLast('/'),
            parent = "theme",
            downloadUrl = it,
            downloadSize = 0L
        )
    },
    isAccountTheme = isAccountTheme == 1
)
