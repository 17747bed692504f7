/*
 * Enum of negative-button styles, each holding a default color int, taken from PicAlertDialog for
 * two styles and 0 for BELOW_DIALOG. It is parcelled as its constant name: writeToParcel writes
 * name(), and CREATOR turns that string back into the same constant with valueOf.
 */
package com.vallenix.android.zebraenglish.dialog.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.zebraenglish.dialog.PicAlertDialog;

import org.jetbrains.annotations.NotNull;

import unnamed.ParamCheck;

public enum NegtiveBtnStyle implements Parcelable {
    AT_POSITIVE_LEFT(PicAlertDialog.negativeBtnColorLeft),
    AT_POSITIVE_BOTTOM(PicAlertDialog.negativeBtnColorBottom),
    BELOW_DIALOG(0);

    private final int defaultColor;

    @NotNull
    public static final Parcelable.Creator<NegtiveBtnStyle> CREATOR = new ParcelCreator();


    public static final class ParcelCreator implements Parcelable.Creator<NegtiveBtnStyle> {
        @Override
        public NegtiveBtnStyle[] newArray(int size) {
            return new NegtiveBtnStyle[size];
        }

        @Override
        public NegtiveBtnStyle createFromParcel(Parcel parcel) {
            ParamCheck.checkNotNull(parcel, "parcel");
            // valueOf throws IllegalArgumentException if the string names no constant and
            // NullPointerException if the parcel holds null, so a renamed constant cannot read a
            // parcel that holds the old name.
            return NegtiveBtnStyle.valueOf(parcel.readString());
        }
    }

    NegtiveBtnStyle(int n) {
        this.defaultColor = n;
    }

    public final int getDefaultColor() {
        return this.defaultColor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NotNull Parcel out, int flags) {
        ParamCheck.checkNotNull(out, "out");
        out.writeString(this.name());
    }
}
