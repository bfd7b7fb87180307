/*
 * Describes which collections dialog to show, as Parcelable values that can go into a Bundle or
 * saved state. Each variant writes its fields to a Parcel by hand, and its CREATOR reads them back
 * in the same order. CollectionActions carries a list of collection ids and an editable flag.
 * MediaActions carries one collection id and its media items.
 */
package com.melnelix.ui.collections

import android.os.Parcel
import android.os.Parcelable
import com.melnelix.ui.common.util.MediaViewerItem
import java.util.ArrayList
import java.util.UUID

sealed interface CollectionsDialogRouting : Parcelable {
    data class CollectionActions(
        val collectionIds: List<UUID>,
        val isEditable: Boolean
    ) : CollectionsDialogRouting {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The size goes first so createFromParcel knows how many UUIDs to read. An empty list
            // writes 0 and reads back as an empty list.
            parcel.writeInt(collectionIds.size)
            collectionIds.forEach(parcel::writeSerializable)
            // The flag is stored as 1 or 0, and the reader treats any non-zero value as true.
            parcel.writeInt(if (isEditable) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CollectionActions> =
                object : Parcelable.Creator<CollectionActions> {
                    override fun createFromParcel(parcel: Parcel): CollectionActions {
                        val collectionIds = ArrayList<UUID>().apply {
                            repeat(parcel.readInt()) {
                                // UUID is Serializable, so each id goes through Java
                                // serialization. The cast throws if the parcel holds another type
                                // at this position.
                                add(parcel.readSerializable() as UUID)
                            }
                        }
                        val isEditable = parcel.readInt() != 0
                        return CollectionActions(collectionIds, isEditable)
                    }

                    override fun newArray(size: Int): Array<CollectionActions?> = arrayOfNulls(size)
                }
        }
    }

    data class MediaActions(
        val collectionId: UUID,
        val medias: List<MediaViewerItem>
    ) : CollectionsDialogRouting {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The id is written before the media count, and createFromParcel reads them in that
            // same order. Changing the order on only one side would misread every later field.
            parcel.writeSerializable(collectionId)
            parcel.writeInt(medias.size)
            medias.forEach { parcel.writeParcelable(it, flags) }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MediaActions> =
                object : Parcelable.Creator<MediaActions> {
                    override fun createFromParcel(parcel: Parcel): MediaActions {
                        val collectionId = parcel.readSerializable() as UUID
                        val medias = ArrayList<MediaViewerItem>().apply {
                            repeat(parcel.readInt()) {
                                // This class's class loader is passed so MediaViewerItem can be
                                // resolved while unparcelling. A null entry makes the non-null
                                // cast throw.
                                add(parcel.readParcelable<MediaViewerItem>(
                                    MediaActions::class.java.classLoader
                                ) as MediaViewerItem)
                            }
                        }
                        return MediaActions(collectionId, medias)
                    }

                    override fun newArray(size: Int): Array<MediaActions?> = arrayOfNulls(size)
                }
        }
    }
}
