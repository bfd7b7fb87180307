/*
 * Defines the parcelable destinations for the digital sales room screens: a singleton list and a
 * view carrying one room identifier. Each creator must read back exactly what writeToParcel wrote.
 */
package com.melnelix.ui.dsr

import android.os.Parcel
import android.os.Parcelable

sealed interface DigitalSalesRoomRouting : Parcelable {
    object List : DigitalSalesRoomRouting {
        @JvmField
        val CREATOR = object : Parcelable.Creator<List> {
            override fun createFromParcel(parcel: Parcel): List {
                // Consumes the marker int written by writeToParcel so the parcel position stays
                // aligned, then returns the singleton rather than a new object.
                parcel.readInt()
                return List
            }

            override fun newArray(size: Int): Array<List?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    data class View(val digitalSalesRoomGuid: String) : DigitalSalesRoomRouting {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(digitalSalesRoomGuid)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<View> =
                object : Parcelable.Creator<View> {
                    override fun createFromParcel(parcel: Parcel): View {
                        // The identifier is a non-null String when written, so the assertion holds
                        // for parcels produced by writeToParcel.
                        return View(parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<View?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }
}
