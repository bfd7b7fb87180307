/*
 * Carries a tag's fields across an Android Parcel: writeToParcel writes the two ints and then the
 * three strings, and the Creator reads them back in that same order, so both sides must change
 * together.
 */
package com.melnelix.ui.common.util

import android.os.Parcel
import android.os.Parcelable

data class TagViewer(
    val id: Int,
    val accountId: Int,
    val name: String,
    val type: String,
    val color: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(accountId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(color)
    }

    class Creator : Parcelable.Creator<TagViewer> {
        override fun createFromParcel(parcel: Parcel): TagViewer {
            // Each readString is asserted non-null, so a parcel holding a null string throws
            // instead of building a tag.
            return TagViewer(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TagViewer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TagViewer> = Creator()
    }
}
