/*
 * Converts a data-layer SsoConfiguration into an SsoConfigurationViewer by copying its three
 * fields one to one.
 */
@file:JvmName("UsernameViewModelKt")

package com.melnelix.ui.auth.signin.username

import com.melnelix.data.models.SsoConfiguration

fun SsoConfiguration.toSsoConfigurationViewer(): SsoConfigurationViewer {
    return SsoConfigurationViewer(
        accountID = this.accountID,
        url = this.url,
        accountName = this.accountName,
    )
}
