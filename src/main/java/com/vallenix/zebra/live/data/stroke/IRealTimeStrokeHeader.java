package com.vallenix.zebra.live.data.stroke;

/**
 * Opens a stroke that the teacher is drawing now.
 */
public interface IRealTimeStrokeHeader {

    int getPenColor();

    int getStrokeType();
}
