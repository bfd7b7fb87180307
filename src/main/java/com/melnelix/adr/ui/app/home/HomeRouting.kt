/*
 * Defines the set of home-screen destinations as a sealed Parcelable hierarchy that can be written
 * to an Android Parcel and rebuilt from it. The twelve argument-free destinations are singleton
 * objects. Each writes one int marker and reads it back before returning the same instance. The
 * five destinations with arguments are data classes whose writeToParcel writes their fields in a
 * fixed order. Their companion CREATOR reads those fields back in exactly that order, so any
 * change to one side must be made on the other.
 */
package com.melnelix.adr.ui.app.home

import android.os.Parcel
import android.os.Parcelable
import com.melnelix.ui.collections.util.CollectionViewer
import com.melnelix.ui.common.util.MediaViewerItem
import java.util.UUID

/**
 * Because the interface is sealed, a `when` over HomeRouting can be exhaustive. Adding a
 * destination means adding a branch wherever such a `when` appears, plus a CREATOR of its own.
 */
sealed interface HomeRouting : Parcelable {
    object Collections : HomeRouting {
        override fun describeContents(): Int = 0
        /**
         * The marker value carries no information. It exists so the reader has something to
         * consume, and writer and reader must stay paired. If only one side dropped it, every
         * value read after this one from the same parcel would be shifted by four bytes.
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Collections> {
            override fun createFromParcel(parcel: Parcel): Collections {
                // Consumes the marker and discards it. The singleton is returned regardless of the
                // value read.
                parcel.readInt()
                return Collections
            }

            // Required by Parcelable.Creator to build typed arrays. The slots start null.
            override fun newArray(size: Int): Array<Collections?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same one-int layout as Collections. Every object writes the same marker value, so
     * the marker cannot tell destinations apart. When written through Parcel.writeParcelable, the
     * class name written ahead of it is what selects the right CREATOR.
     */
    object Library : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Library> {
            override fun createFromParcel(parcel: Parcel): Library {
                parcel.readInt()
                return Library
            }

            override fun newArray(size: Int): Array<Library?> = arrayOfNulls(size)
        }
    }

    object Favorites : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Favorites> {
            override fun createFromParcel(parcel: Parcel): Favorites {
                parcel.readInt()
                return Favorites
            }

            override fun newArray(size: Int): Array<Favorites?> = arrayOfNulls(size)
        }
    }

    object Microlearning : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Microlearning> {
            override fun createFromParcel(parcel: Parcel): Microlearning {
                parcel.readInt()
                return Microlearning
            }

            override fun newArray(size: Int): Array<Microlearning?> = arrayOfNulls(size)
        }
    }

    object DigitalSalesRoom : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<DigitalSalesRoom> {
            override fun createFromParcel(parcel: Parcel): DigitalSalesRoom {
                parcel.readInt()
                return DigitalSalesRoom
            }

            override fun newArray(size: Int): Array<DigitalSalesRoom?> = arrayOfNulls(size)
        }
    }

    object Downloads : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Downloads> {
            override fun createFromParcel(parcel: Parcel): Downloads {
                parcel.readInt()
                return Downloads
            }

            override fun newArray(size: Int): Array<Downloads?> = arrayOfNulls(size)
        }
    }

    /**
     * Uses the same marker layout as the other objects. Its createFromParcel must still read the
     * int, even though the value is ignored.
     */
    object Presentations : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Presentations> {
            override fun createFromParcel(parcel: Parcel): Presentations {
                parcel.readInt()
                return Presentations
            }

            override fun newArray(size: Int): Array<Presentations?> = arrayOfNulls(size)
        }
    }

    object Notifications : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Notifications> {
            override fun createFromParcel(parcel: Parcel): Notifications {
                parcel.readInt()
                return Notifications
            }

            override fun newArray(size: Int): Array<Notifications?> = arrayOfNulls(size)
        }
    }

    object Settings : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Settings> {
            override fun createFromParcel(parcel: Parcel): Settings {
                parcel.readInt()
                return Settings
            }

            override fun newArray(size: Int): Array<Settings?> = arrayOfNulls(size)
        }
    }

    object Profile : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Profile> {
            override fun createFromParcel(parcel: Parcel): Profile {
                parcel.readInt()
                return Profile
            }

            override fun newArray(size: Int): Array<Profile?> = arrayOfNulls(size)
        }
    }

    object Basket : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Basket> {
            override fun createFromParcel(parcel: Parcel): Basket {
                parcel.readInt()
                return Basket
            }

            override fun newArray(size: Int): Array<Basket?> = arrayOfNulls(size)
        }
    }

    object Search : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(0b1)

        @JvmField
        val CREATOR = object : Parcelable.Creator<Search> {
            override fun createFromParcel(parcel: Parcel): Search {
                parcel.readInt()
                return Search
            }

            override fun newArray(size: Int): Array<Search?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries a single string, the url. It is written with writeString and read back with
     * readString.
     */
    data class ViewDsr(val url: String) : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeString(url)

        companion object CREATOR : Parcelable.Creator<ViewDsr> {
            // If readString returns null, for example because the parcel position is out of step,
            // the !! throws instead of building a ViewDsr with a missing url.
            override fun createFromParcel(parcel: Parcel): ViewDsr = ViewDsr(parcel.readString()!!)
            override fun newArray(size: Int): Array<ViewDsr?> = arrayOfNulls(size)
        }
    }

    data class ViewCollectionInfo(val collection: CollectionViewer) : HomeRouting {
        override fun describeContents(): Int = 0
        /**
         * writeParcelable writes the nested object's class name followed by its own fields. The
         * flags are passed through unchanged.
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeParcelable(collection, flags)

        companion object CREATOR : Parcelable.Creator<ViewCollectionInfo> {
            // The class loader of ViewCollectionInfo is used to resolve the CollectionViewer class
            // name read from the parcel. The cast to the non-null type throws if the nested read
            // yields null.
            override fun createFromParcel(parcel: Parcel): ViewCollectionInfo =
                ViewCollectionInfo(parcel.readParcelable<CollectionViewer>(ViewCollectionInfo::class.java.classLoader) as CollectionViewer)

            override fun newArray(size: Int): Array<ViewCollectionInfo?> = arrayOfNulls(size)
        }
    }

    data class ViewCollection(val collectionId: UUID) : HomeRouting {
        override fun describeContents(): Int = 0
        /**
         * The UUID goes through Java serialization rather than two longs. readSerializable
         * therefore returns a Serializable that must be cast back to UUID.
         */
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeSerializable(collectionId)

        companion object CREATOR : Parcelable.Creator<ViewCollection> {
            override fun createFromParcel(parcel: Parcel): ViewCollection =
                ViewCollection(parcel.readSerializable() as UUID)

            override fun newArray(size: Int): Array<ViewCollection?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcel layout, in order: categoryId, media count, each media written as a Parcelable, then
     * the label. With two medias the sequence is 7, 2, item, item, "Home". That is 7 and 2 as
     * ints, then the two Parcelable entries, then the label string.
     */
    data class ViewCategory(
        val categoryId: Int,
        val categoryMedias: List<MediaViewerItem>,
        val navigationParentLabel: String,
    ) : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit {
            out.writeInt(categoryId)
            // The count prefix is what tells the reader how many Parcelable entries to read before
            // the label. Without it, the reader could not find where the list ends. An empty list
            // writes 0 and reads back as an empty list.
            out.writeInt(categoryMedias.size)
            categoryMedias.forEach {
                out.writeParcelable(it, flags)
            }
            out.writeString(navigationParentLabel)
        }

        companion object CREATOR : Parcelable.Creator<ViewCategory> {
            override fun createFromParcel(parcel: Parcel): ViewCategory {
                val categoryId = parcel.readInt()
                val categoryMediaSize = parcel.readInt()
                // Every entry written is read back, including ones that come back null
                val categoryMedias = ArrayList<MediaViewerItem?>(categoryMediaSize)
                repeat(categoryMediaSize) {
                    categoryMedias.add(
                        parcel.readParcelable<MediaViewerItem>(
                            ViewCategory::class.java.classLoader
                        )
                    )
                }
                // The label is read last because it is written last. It throws if the string comes
                // back null.
                val label = parcel.readString()!!
                // Generic element types are erased at runtime, so this cast performs no check. Any
                // null entries read above remain in the list as they are.
                @Suppress("UNCHECKED_CAST")
                return ViewCategory(
                    categoryId = categoryId,
                    categoryMedias = categoryMedias as List<MediaViewerItem>,
                    navigationParentLabel = label
                )
            }

            override fun newArray(size: Int): Array<ViewCategory?> = arrayOfNulls(size)
        }
    }

    /**
     * The notification id is a plain int round trip. writeToParcel and createFromParcel each touch
     * exactly one int.
     */
    data class ViewNotification(val notificationId: Int) : HomeRouting {
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int): Unit = out.writeInt(notificationId)

        companion object CREATOR : Parcelable.Creator<ViewNotification> {
            override fun createFromParcel(parcel: Parcel): ViewNotification = ViewNotification(parcel.readInt())
            override fun newArray(size: Int): Array<ViewNotification?> = arrayOfNulls(size)
        }
    }
}
