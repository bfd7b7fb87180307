/*
 * Gives the two states the search screen can route to, with results or without, as a Parcelable
 * sealed interface. Both are singletons whose hand-written parcel code writes one int. On reading,
 * that int is consumed and the same object is returned, so restored routes compare equal by
 * identity.
 */
package com.melnelix.ui.search

import android.os.Parcel
import android.os.Parcelable

sealed interface SearchRouting : Parcelable {

    data object Results : SearchRouting {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<Results> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run {
                Results
            }
            override fun newArray(size: Int) = arrayOfNulls<Results>(size)
        }

        override fun describeContents() = 0
        /**
         * The written value is never inspected, because createFromParcel discards it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data object NoResults : SearchRouting {
        @JvmField
        @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<NoResults> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().run {
                NoResults
            }
            override fun newArray(size: Int) = arrayOfNulls<NoResults>(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
