/*
 * Defines the two download choices offered by DownloadOptionsDialog. Both use the same download
 * icon and differ only in their label string resource.
 */
package com.melnelix.ui.profile.components

import com.melnelix.ui.common.R
import com.melnelix.ui.common.components.dialogs.ContextDialogAction

enum class Options(
    override val iconResId: Int,
    override var labelResId: Int
) : ContextDialogAction {
    DownloadAsIgo(
        iconResId = R.drawable.ic_download,
        labelResId = R.string.dialog_download_as_i_go
    ),
    DownloadAll(
        iconResId = R.drawable.ic_download,
        labelResId = R.string.dialog_download_all
    )
}
