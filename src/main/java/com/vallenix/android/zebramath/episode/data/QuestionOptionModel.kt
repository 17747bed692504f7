/*
 * Holds one answer option of a question (its content, whether it is the right answer, image size
 * and margin percentages) and carries it through a Parcel. The type checks compare optionType
 * against the companion codes. writeToParcel and CREATOR must handle the seven fields in the same
 * order, or the fields come back shifted.
 */
package com.vallenix.android.zebramath.episode.data

import android.os.Parcel
import android.os.Parcelable
import com.zensazo.android.common.data.BaseData

/**
 *
 * {
 *     "optionType": 1,
 *     "optionContent": " //  图片地址",
 *     "rightAnswer": true,
 *     "imageWidth": 100,
 *     "imageHeight": 100,
 *     "topMarginPercent": -3.3,
 *     "leftMarginPercent": -2.21
 *   }
 */
data class QuestionOptionModel(
    val optionType: Int = 0,

    val optionContent: String? = null,

    val rightAnswer: Boolean = false,

    val imageWidth: Int = 0,

    val imageHeight: Int = 0,

    // 上边距百分比
    val topMarginPercent: Float = 0f,

    // 左边距百分比
    val leftMarginPercent: Float = 0f,

    ) : BaseData(), Parcelable {

    /**
     * True only for codes 5 and 4, so TYPE_IMAGE (1), TYPE_FORMULA, TYPE_NUMBER and
     * TYPE_IMAGE_CUSTOM all return false.
     */
    fun isNewType(): Boolean {
        // 文字和新的图片选项类型，走新的选项类型处理
        return optionType == TYPE_TEXT || optionType == TYPE_IMAGE_NEW
    }

    /**
     * Codes 1 and 4 both count, so a TYPE_IMAGE_NEW option is both an image type and a new type.
     * Code 6 is left out and checked on its own below.
     */
    fun isImageType(): Boolean {
        return optionType == TYPE_IMAGE || optionType == TYPE_IMAGE_NEW
    }

    fun isCustomPositionImage(): Boolean {
        return optionType == TYPE_IMAGE_CUSTOM
    }

    /**
     * Writes the fields in constructor order, storing the Boolean as the Int 1 or 0. Any change
     * here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(optionType)
        parcel.writeString(optionContent)
        parcel.writeInt(if (rightAnswer) 1 else 0)
        parcel.writeInt(imageWidth)
        parcel.writeInt(imageHeight)
        parcel.writeFloat(topMarginPercent)
        parcel.writeFloat(leftMarginPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        //图片类型
        const val TYPE_IMAGE: Int = 1

        //公式类型
        const val TYPE_FORMULA: Int = 2

        //数字类型
        const val TYPE_NUMBER: Int = 3

        //新的图片类型
        const val TYPE_IMAGE_NEW: Int = 4

        //文字类型
        const val TYPE_TEXT: Int = 5

        //自定义的图片类型，可以指定位置和大小
        const val TYPE_IMAGE_CUSTOM: Int = 6

        @JvmField
        val CREATOR = object : Parcelable.Creator<QuestionOptionModel> {
            override fun createFromParcel(parcel: Parcel): QuestionOptionModel {
                // Reads back in exactly the order writeToParcel used. Any nonzero Int restores
                // rightAnswer as true, and a null optionContent comes back as null through
                // readString.
                return QuestionOptionModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            // Parcel uses this to build typed arrays, and every slot starts as null.
            override fun newArray(size: Int): Array<QuestionOptionModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
