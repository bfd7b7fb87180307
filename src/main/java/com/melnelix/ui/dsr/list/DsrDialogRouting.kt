/*
 * Parcelable dialog routes; DsrActions carries the guid that the activate callbacks read.
 */
package com.melnelix.ui.dsr.list

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

internal sealed interface DsrDialogRouting : Parcelable {

    @Parcelize
    class DsrActions(val guid: String) : DsrDialogRouting
}
