/*
 * Immutable snapshot of the profile screen's state, and every field has a default. An empty
 * constructor therefore gives a blank, non-editing state with both download toggles off and the
 * all-content option selected.
 */
package com.melnelix.ui.profile

import com.melnelix.data.models.ContentGroup
import com.melnelix.data.models.Language
import com.melnelix.data.models.User
import com.melnelix.data.models.update.UpdateUser

data class ProfileUiState(
    val user: User? = null,
    val languages: List<Language>? = null,
    val userImage: Any? = null,
    val updateUser: UpdateUser? = null,
    val isEditing: Boolean = false,
    val currentGroup: ContentGroup? = null,
    val downloadAsIGoEnabled: Boolean = false,
    val downloadAllContentEnabled: Boolean = false,
    val selectedDownloadOption: String = "Download All Content"
)
