package com.vallenix.android.zebraenglish.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

/** A performance measure (e.g. "ColdStart"): its value in milliseconds and the screen it was taken on. */
public class PerformanceFrogData extends FrogData {
    public PerformanceFrogData(String name, Long duration, String page) {
        super("/event", "performance", name);
        extra("duration", duration);
        extra("page", page);
    }
}
