package com.melnelix.ui.auth.signin

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Describes all possible navigation destinations within the sign-in flow,
 *
 * Used as a `Parcelable` argument to maintain state across fragment recreation or process death.
 * Each destination may carry data (e.g., username) needed for the next step in the sign-in process.
 */
sealed interface SignInRouting : Parcelable {

    /**
     * The username entry screen. No additional data is required to proceed.
     */
    object Username : SignInRouting {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dst: Parcel, flags: Int) {
            // Writes a placeholder int so Username has something in the parcel; createFromParcel
            // must read exactly this one int back.
            dst.writeInt(1)
        }

        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Username> = object : Parcelable.Creator<Username> {
            // Reads and discards the placeholder, then returns the same object, so equality checks
            // against Username still hold after restore.
            override fun createFromParcel(src: Parcel): Username = src.readInt().let { Username }
            override fun newArray(dstSize: Int): Array<Username?> = arrayOfNulls(dstSize)
        }
    }

    /**
     * The password entry and verification screen.
     *
     * @property username The username entered by the user,
     */
    @Parcelize
    data class Password(val username: String) : SignInRouting

    /**
     * The account recovery flow screen.
     *
     * @property username The username entered by the user used to identify the account to recover.
     */
    @Parcelize
    data class Recovery(val username: String) : SignInRouting
}
