/*
 * Holds a list of rich-text blocks plus an optional map from group id to RichTextEntity, and
 * flattens both into a Parcel and back. Each nullable item is preceded by an int flag, 0 for null
 * and 1 for present. createFromParcel reads the flags, counts and values in exactly the order
 * writeToParcel writes them. Blocks are written inline through RichTextBlock, while map values go
 * through writeParcelable.
 */
package com.vallenix.android.zebraenglish.lesson.data

import android.os.Parcel
import android.os.Parcelable
import com.vallenix.android.zebraenglish.lesson.data.richText.RichTextEntity
import com.zensazo.android.common.data.BaseData

data class RichText(val blocks: List<RichTextBlock>,
                    val groupMap: Map<Long, RichTextEntity>?): BaseData(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many flag-and-block pairs follow.
        dest.writeInt(blocks.size)
        for (richTextBlock in blocks) {
            if (richTextBlock == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                richTextBlock.writeToParcel(dest, flags)
            }
        }
        // Map layout: a presence flag, the size, then for each entry a key flag, the long key when
        // present, and the parcelable value.
        if (groupMap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(groupMap.size)
            for (entry in groupMap.entries) {
                val key = entry.key
                if (key == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    dest.writeLong(key)
                }
                // writeParcelable also records the value's class, which is why the reader passes a
                // class loader to rebuild it.
                dest.writeParcelable(entry.value, flags)
            }
        }
    }

    class RichTextCreator : Parcelable.Creator<RichText> {
        override fun createFromParcel(source: Parcel): RichText {
            val size = source.readInt()
            // Built with nullable elements because a 0 flag produces null; the list is cast to the
            // declared type when the object is built.
            val blocks: ArrayList<RichTextBlock?> = ArrayList(size)
            repeat(size) {
                blocks.add(
                        if (source.readInt() == 0)
                            null
                        else
                            RichTextBlock.CREATOR.createFromParcel(source))
            }
            val groupMap =
                    if (source.readInt() == 0)
                        null
                    else {
                        val mapSize = source.readInt()
                        // A LinkedHashMap keeps entries in the order they were written, so
                        // iteration order survives the round trip.
                        LinkedHashMap<Long?, RichTextEntity?>(mapSize).also { groupMap ->
                            repeat(mapSize) {
                                groupMap.put(
                                        if (source.readInt() == 0)
                                            null
                                        else
                                            source.readLong(),
                                        source.readParcelable(RichText::class.java.classLoader))
                            }
                        }
                    }
            return RichText(blocks as List<RichTextBlock>, groupMap as Map<Long, RichTextEntity>?)
        }

        override fun newArray(size: Int): Array<RichText?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RichText> = RichTextCreator()
    }
}
