package com.vallenix.zebra.live.data.stroke;

import androidx.annotation.NonNull;

/**
 * Takes a stroke as the teacher draws it: its header, its points as they come, its end.
 */
public interface RealTimeStrokeAssembler {

    void onRealTimeStrokeBegin(@NonNull IRealTimeStrokeHeader header);

    void onRealTimeStrokeProgress(@NonNull IRealTimeStroke stroke);

    void onRealTimeStrokeEnd();
}
