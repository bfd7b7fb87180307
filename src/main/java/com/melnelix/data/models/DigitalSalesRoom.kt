/*
 * A digital sales room with owner, title and invitee count, Int archived, disabled and deleted
 * fields, and an optional last activity.
 */
package com.melnelix.data.models

interface DigitalSalesRoom {
    val userId: Int
    val owner: String
    val guid: String
    val created: String
    val archived: Int
    val disabled: Int
    val deleted: Int
    val title: String
    val invitedCount: Int
    val lastActivity: DigitalSalesRoomLastActivity?
}
