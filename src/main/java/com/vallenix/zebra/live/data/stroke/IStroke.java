package com.vallenix.zebra.live.data.stroke;

import androidx.annotation.Nullable;

import com.vallenix.zebra.live.data.stroke.textbox.Textbox;

import java.util.List;

/**
 * A finished stroke: a pen line, an erase or lasso over other strokes, or a text box.
 */
public interface IStroke {

    long getStrokeId();

    StrokeType getStrokeType();

    int getColor();

    Iterable<WidthPoint> toPenPointIterable();

    List<Long> getRelatedStrokeIds();

    @Nullable
    Textbox getTextbox();
}
