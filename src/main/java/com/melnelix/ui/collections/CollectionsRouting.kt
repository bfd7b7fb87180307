/*
 * These are the host's two destinations; because they are Parcelable, the backstack can be saved
 * and restored.
 */
package com.melnelix.ui.collections

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.UUID

sealed interface CollectionsRouting : Parcelable {
    @Parcelize object List : CollectionsRouting
    @Parcelize data class View(val collectionId: UUID) : CollectionsRouting
}
