package com.melnelix.data.impl.local.db.entities

/**
 * Table and column names shared by the entities that name them through constants.
 */
object LocalTables {
    const val USERS_TABLE = "users"
    const val TAGS_TABLE = "tags"
    const val NOTIFICATIONS_TABLE = "notifications"
    const val PRESENTATIONS_TABLE = "presentations"
    const val RECENT_SEARCH_QUERIES_TABLE = "recent_search_queries"
    const val SSO_CONFIGURATIONS_TABLE = "sso_configurations"

    const val COLUMN_USER_ID = "user_id"
    const val COLUMN_MEDIA_ID = "media_id"
    const val COLUMN_NOTIFICATION_SENTON = "sent_on"
    const val COLUMN_NOTIFICATION_CREATEDON = "created_on"
}
