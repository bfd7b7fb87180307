/*
 * Lists the dialogs the search screen can route to, as a Parcelable sealed interface so a route
 * can be written to and restored from a Parcel. Routes without arguments are singletons with
 * hand-written parcel code, while routes that carry data use @Parcelize.
 */
package com.melnelix.ui.search

import android.os.Parcel
import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem
import com.melnelix.ui.common.util.TagViewer
import kotlinx.parcelize.Parcelize

sealed interface SearchDialogRouting : Parcelable {

    data object SearchActions : SearchDialogRouting {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<SearchActions> {
            // Reads back the int written by writeToParcel, so the parcel position stays in step.
            // It then ignores the value and returns the singleton.
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run {
                SearchActions
            }
            override fun newArray(size: Int) = arrayOfNulls<SearchActions>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data object Actions : SearchDialogRouting {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Actions> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run {
                Actions
            }
            override fun newArray(size: Int) = arrayOfNulls<Actions>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    @Parcelize
    data class SearchIndividualActions(val media: MediaViewerItem) : SearchDialogRouting

    @Parcelize
    data class Filters(val tagsResults: List<TagViewer>) : SearchDialogRouting
}
