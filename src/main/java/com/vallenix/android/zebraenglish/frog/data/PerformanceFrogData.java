package com.vallenix.android.zebraenglish.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

/** A performance measure (e.g. "ColdStart") taken on a screen (/performance/Screen/ColdStart): its value in milliseconds. */
public class PerformanceFrogData extends FrogData {
    public PerformanceFrogData(String name, Long duration, String page) {
        super("performance", page, name);
        extra("duration", duration);
    }
}
