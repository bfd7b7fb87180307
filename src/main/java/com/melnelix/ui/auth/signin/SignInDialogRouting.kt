package com.melnelix.ui.auth.signin

import android.os.Parcel
import android.os.Parcelable
import com.melnelix.ui.auth.signin.username.SsoConfigurationViewer

/**
 * Sealed interface representing the possible dialog states of the sign-in process.
 *
 * This is primarily used to distinguish what type of dialog or intermediate state to display to the user.
 */
sealed interface SignInDialogRouting : Parcelable {

    /**
     * Represents the SSO configuration flow.
     *
     * @property configurationsList A list of available SSO configurations to choose from.
     */
    class SsoConfigurations(val configurationsList: List<SsoConfigurationViewer>) :
        SignInDialogRouting {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dst: Parcel, flags: Int) {
            // The count goes first so createFromParcel knows how many entries to read; the read
            // side must mirror this order. An empty list writes only 0.
            dst.writeInt(configurationsList.size)
            for (config in configurationsList) {
                config.writeToParcel(dst, flags)
            }
        }

        companion object{
            @JvmField
            val CREATOR: Parcelable.Creator<SsoConfigurations> = Creator()
        }

        class Creator : Parcelable.Creator<SsoConfigurations> {
            override fun createFromParcel(src: Parcel): SsoConfigurations {
                val size = src.readInt()
                val configurationsList = mutableListOf<SsoConfigurationViewer>()
                for (i in 0 until size) {
                    // Each entry is read through SsoConfigurationViewer.CREATOR, matching the
                    // per-item writeToParcel call above.
                    val config = SsoConfigurationViewer.CREATOR.createFromParcel(src)
                    configurationsList.add(config)
                }
                return SsoConfigurations(configurationsList)
            }

            override fun newArray(dstSize: Int): Array<SsoConfigurations?> {
                return arrayOfNulls(dstSize)
            }
        }
    }
}
