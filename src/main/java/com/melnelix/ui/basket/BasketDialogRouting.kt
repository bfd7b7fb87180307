/*
 * Defines the parcelable dialog routes: one carries a media item for per-item actions, and one
 * singleton stands for the main actions. Each case writes and reads its own parcel data, so the
 * write side and the read side of a case must stay in step.
 */
package com.melnelix.ui.basket

import android.os.Parcel
import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem

sealed interface BasketDialogRouting : Parcelable {
    class IndividualActions(val media: MediaViewerItem) : BasketDialogRouting {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(media, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<IndividualActions> {
            override fun createFromParcel(parcel: Parcel): IndividualActions {
                // Reads the media back with this class's loader; the !! throws if the parcel held
                // null.
                return IndividualActions(
                    parcel.readParcelable<MediaViewerItem>(
                        IndividualActions::class.java.classLoader
                    )!!
                )
            }

            override fun newArray(size: Int): Array<IndividualActions?> {
                return arrayOfNulls(size)
            }
        }
    }

    object MainActions: BasketDialogRouting {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1) // Write an arbitrary non-zero integer
        }

        override fun describeContents(): Int {
            return 0
        }

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MainActions> = object : Parcelable.Creator<MainActions> {
            override fun createFromParcel(parcel: Parcel): MainActions {
                // Consumes the marker int written by writeToParcel so the parcel position matches,
                // then returns the shared singleton.
                parcel.readInt()
                return MainActions
            }

            override fun newArray(size: Int): Array<MainActions?> {
                return Array(size) { null }
            }
        }
    }

}
