/*
 * Sealed set of four parcelable destinations; each is a stateless object, so a `when` over them
 * can be exhaustive.
 */
package com.melnelix.ui.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface ProfileRouting: Parcelable {
    @Parcelize object Main: ProfileRouting
    @Parcelize object ContentSelection: ProfileRouting
    @Parcelize object LanguageSelection: ProfileRouting
    @Parcelize object About: ProfileRouting
}
