package com.vallenix.android.zebraenglish.dialog.data

import android.os.Parcelable

/** The picture an alert dialog shows: a drawable of the app (DrawableImg) or an image from a URL (UrlImg). */
abstract class ImgData : Parcelable {
    override fun describeContents(): Int = 0
}
