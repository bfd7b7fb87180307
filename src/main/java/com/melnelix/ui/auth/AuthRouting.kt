/*
 * Declares the parcelable auth navigation destinations as a sealed set. Most cases are generated
 * by Parcelize, and SsoSignIn implements Parcelable by hand for its url.
 */
package com.melnelix.ui.auth

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface AuthRouting : Parcelable {

    @Parcelize
    object Intro : AuthRouting

    @Parcelize
    object SignIn : AuthRouting

    @Parcelize
    object Registration : AuthRouting

    @Parcelize
    class Sync(
        val skipFilesDownload: Boolean
    ) : AuthRouting

    @Parcelize
    object DownloadOptions : AuthRouting

    /**
     * The parcel holds only url, so writeToParcel and createFromParcel must stay in step if fields
     * are added.
     */
    class SsoSignIn(val url: String) : AuthRouting{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(url)
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
         * unmarshalling looks up.
         */
        companion object CREATOR : Parcelable.Creator<SsoSignIn> {
            override fun createFromParcel(parcel: Parcel): SsoSignIn {
                // The non-null assertion throws if the parcel holds a null string here.
                return SsoSignIn(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<SsoSignIn?> {
                return arrayOfNulls(size)
            }
        }
    }
}
