/*
 * Parcelable navigation routes for the category section; CategoryView carries the id of the
 * category to open.
 */
package com.melnelix.ui.category

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

sealed interface CategoryRouting : Parcelable {
    @Parcelize
    @Stable
    data class CategoryView(val categoryId: Int) : CategoryRouting
}
