/*
 * Describes one theme record from a remote JSON response, binding each snake_case key to a Kotlin
 * property through @SerialName, with the micro-learning settings decoded from a nested object.
 */
package com.melnelix.data.impl.remote.responses.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ThemeDto(
    @SerialName("account_id") val accountId: Int?,
    @SerialName("theme_id") val id: Long,
    @SerialName("group_id") val groupId: Int?,
    @SerialName("category_id") val categoryId: Int?,
    @SerialName("bright_logo") val brightLog: String?,
    @SerialName("category_shape") val email: String?,
    @SerialName("copy") val position: String?,
    @SerialName("copy_heading") val copyHeading: String?,
    @SerialName("images") val images: String?,
    @SerialName("is_account_theme") val isAccountTheme: Int,
    @SerialName("layout_view") val layoutView: String?,
    @SerialName("media_shape") val mediaShape: String?,
    @SerialName("message_of_the_day") val messageOfTheDay: String?,
    @SerialName("microsite_bg") val micrositeBackground: String?,
    @SerialName("platform") val platform: String?,
    @SerialName("color") val color: String?,
    @SerialName("tertiary_color") val tertiaryColor: String?,
    @SerialName("secondary_color") val secondaryColor: String?,
    @SerialName("logo") val logo: String?,
    @SerialName("image") val image: String?,
    @SerialName("background_image") val backgroundImage: String?,
    @SerialName("followup_bg") val followupBackground: String?,
    @SerialName("followup_landing_page") val followupLandingPage: String?,
    @SerialName("settings_bg") val settingsBackground: String?,
    @SerialName("whatsnew_bg") val whatsNewBackground: String?,
    @SerialName("agenda_bg") val agendaBackground: String?,
    @SerialName("library_bg") val libraryBackground: String?,

    @SerialName("microlearning_theme") val microLearningTheme: MicroLearningThemeDto?,
)
