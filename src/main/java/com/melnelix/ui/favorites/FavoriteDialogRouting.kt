/*
 * Picks the favorites dialog to show; @Parcelize lets each route go into a Bundle.
 */
package com.melnelix.ui.favorites

import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem
import kotlinx.parcelize.Parcelize

internal sealed interface FavoriteDialogRouting : Parcelable {
  @Parcelize
  object MainActions : FavoriteDialogRouting

  /**
   * Carries the chosen media item.
   */
  @Parcelize
  class IndividualActions(val media: MediaViewerItem) : FavoriteDialogRouting
}
