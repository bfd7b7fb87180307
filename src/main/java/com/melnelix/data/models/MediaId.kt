/*
 * Wraps a media item's Int id so it can travel as a Parcelable ContentItemId, stored in the parcel
 * as a single Int.
 */
package com.melnelix.data.models

import android.os.Parcel
import android.os.Parcelable

@JvmInline
value class MediaId(val id: Int) : ContentItemId {
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun describeContents(): Int = 0

    /**
     * Only the Int is written, and the Parcel constructor reads it back, so the two must change
     * together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
    }

    companion object CREATOR : Parcelable.Creator<MediaId> {
        override fun createFromParcel(parcel: Parcel) = MediaId(parcel)
        override fun newArray(size: Int): Array<MediaId?> = arrayOfNulls(size)
    }
}
