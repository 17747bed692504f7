package com.vallenix.zebra.live.data.stroke;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.data.stroke.textbox.Textbox;

/**
 * The next points of a stroke that the teacher is drawing now, or the textbox being edited.
 */
public interface IRealTimeStroke extends Iterable<WidthPoint> {

    @Nullable
    Textbox getEditTextbox();
}
