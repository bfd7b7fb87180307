/*
 * Holds one SSO configuration (account id, URL and account name) as a Parcelable value.
 * writeToParcel and CREATOR move its three fields through a Parcel in one fixed order.
 */
package com.melnelix.ui.auth.signin.username

import android.os.Parcel
import android.os.Parcelable

data class SsoConfigurationViewer(
    val accountID: Long,
    val url: String,
    val accountName: String,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(accountID)
        parcel.writeString(url)
        parcel.writeString(accountName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SsoConfigurationViewer> {
            // Reads the fields in the same order writeToParcel writes them, so changing the order
            // on either side breaks unparceling.
            override fun createFromParcel(parcel: Parcel) =
                SsoConfigurationViewer(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!
                )

            override fun newArray(size: Int) = arrayOfNulls<SsoConfigurationViewer>(size)

        }
    }
}
