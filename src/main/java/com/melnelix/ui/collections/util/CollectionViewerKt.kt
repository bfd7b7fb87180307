/*
 * Maps a data-layer Collection to a parcelable CollectionViewer by passing each of its ten fields
 * positionally, in constructor order.
 */
package com.melnelix.ui.collections.util

import com.melnelix.data.models.Collection

fun Collection.toCollectionViewer(): CollectionViewer {
    return CollectionViewer(
        this.id,
        this.accountId,
        this.name,
        this.description,
        this.authorUserId,
        this.authorName,
        this.createdOn,
        this.isDeleted,
        this.isLocal,
        this.sort
    )
}
