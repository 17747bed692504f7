/*
 * Describes one course card and writes it to an Android Parcel field by field, and ParcelCreator
 * reads the same fields back in the same order. Booleans are written as the ints 1 or 0. Each
 * nullable Int or Boolean gets a leading presence marker of 0 or 1 before its value. Any change to
 * the write order must be made in createFromParcel as well, or values land in the wrong fields.
 */
package com.zebra.pedia.course.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

data class CourseCard(
    val courseId: Long,
    val clickToastButtonText: String? = null,
    val clickToastDesc: String? = null,
    val finished: Boolean,
    val imageUrl: String? = null,
    val locked: Boolean,
    val name: String? = null,
    val courseType: Int? = null,//CardCourseType
    val lastSeenHere: Boolean? = null
) : BaseData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseCard> = ParcelCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(this.courseId)
        dest.writeString(this.clickToastButtonText)
        dest.writeString(this.clickToastDesc)
        dest.writeInt((if ((this.finished)) 1 else 0))
        dest.writeString(this.imageUrl)
        dest.writeInt((if ((this.locked)) 1 else 0))
        dest.writeString(this.name)
        // For example, courseType 1 writes 1 then 1, while null writes only 0, so the reader
        // returns null without reading a value.
        if (courseType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(courseType)
        }
        if (lastSeenHere == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt((if (lastSeenHere) 1 else 0))
        }
    }

    class ParcelCreator : Parcelable.Creator<CourseCard> {
        override fun createFromParcel(parcel: Parcel): CourseCard {
            return CourseCard(
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CourseCard?> {
            return arrayOfNulls(size)
        }
    }
}
