/*
 * Carries one course card's display and lock state and flattens it into an Android Parcel.
 * writeToParcel and createFromParcel must handle the same fields in the same order, because a
 * Parcel stores no field names.
 */
package com.vallenix.android.encyclopedia.data

import android.os.Parcel
import android.os.Parcelable

import com.zensazo.android.common.data.BaseData

data class CourseCard(
    val name: String? = null,
    val courseId: Long? = null,
    val finished: Boolean = false,
    val imageUrl: String? = null,
    val locked: Boolean = false,
    val clickToastDesc: String? = null,
    val clickToastButtonText: String? = null,
) : BaseData(), Parcelable {

    override fun describeContents() = 0

    /**
     * Booleans go out as 1/0 ints; the nullable strings are written as they are.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        // A leading 0/1 marks whether courseId is present
        val courseId = this.courseId
        if (courseId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(courseId)
        }
        out.writeInt(if (finished) 1 else 0)
        out.writeString(imageUrl)
        out.writeInt(if (locked) 1 else 0)
        out.writeString(clickToastDesc)
        out.writeString(clickToastButtonText)
    }

    class ParcelCreator : Parcelable.Creator<CourseCard> {
        /**
         * Reads fields in write order: courseId 42 arrives as int 1 then long 42, while a leading
         * 0 skips readLong so null survives.
         */
        override fun createFromParcel(parcel: Parcel): CourseCard = CourseCard(
            name = parcel.readString(),
            courseId = if (parcel.readInt() == 0) null else parcel.readLong(),
            finished = parcel.readInt() != 0,
            imageUrl = parcel.readString(),
            locked = parcel.readInt() != 0,
            clickToastDesc = parcel.readString(),
            clickToastButtonText = parcel.readString()
        )

        override fun newArray(size: Int): Array<CourseCard?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseCard> = ParcelCreator()
    }
}
