package com.melnelix.data.impl.local.db.entities

/**
 * Marker interface implemented by the local database entities.
 */
interface BaseEntity
