/*
 * Carries a collection's display fields across Android parcels: writeToParcel flattens them in a
 * fixed order, and CREATOR rebuilds an instance by reading that same order back.
 */
package com.melnelix.ui.collections.util

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class CollectionViewer(val id: UUID,
                            val accountId: Int,
                            val name: String,
                            val description: String?,
                            val authorUserId: Int,
                            val authorName: String,
                            val createdOn: String?,
                            val isDeleted: Boolean,
                            val isLocal: Boolean,
                            val sort: Int) : Parcelable {
    /**
     * The write order here must match the reads in createFromParcel exactly, because a parcel
     * stores no field names, and swapping two writes would shift every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeSerializable(id)
            writeInt(accountId)
            writeString(name)
            writeString(description)
            writeInt(authorUserId)
            writeString(authorName)
            writeString(createdOn)
            // Booleans are written as ints, 1 for true and 0 for false, and read back as != 0.
            writeInt(if (isDeleted) 1 else 0)
            writeInt(if (isLocal) 1 else 0)
            writeInt(sort)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CollectionViewer> {
        /**
         * name and authorName are asserted non-null on read, so a parcel with null there throws,
         * while description and createdOn may stay null.
         */
        override fun createFromParcel(parcel: Parcel): CollectionViewer {
            return with(parcel) {
                CollectionViewer(
                    parcel.readSerializable() as UUID,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<CollectionViewer?> {
            return arrayOfNulls(size)
        }
    }
}
