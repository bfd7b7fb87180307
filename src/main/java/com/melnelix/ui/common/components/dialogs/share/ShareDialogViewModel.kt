package com.melnelix.ui.common.components.dialogs.share

/**
 * Stage and production bases differ only by host, and each ends with a slash.
 */
@Suppress("PrivatePropertyName")
private val SHARE_STAGE_URL_BASE = "https://followups-stage.share-host.example/"
@Suppress("PrivatePropertyName")
private val SHARE_URL_BASE = "https://followups.share-host.example/"
