package com.vallenix.android.zebraenglish.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

/**
 * The daily-active event: the screen the user was first seen on today, the device's global id and,
 * when a root check fired, what it found.
 */
public class EventActive extends FrogData {
    public EventActive(String activityName, Long globalId, String rootInfo) {
        super("/event", "active");
        extra("activity", activityName);
        extra("globalId", globalId);
        if (rootInfo != null) {
            extra("rootInfo", rootInfo);
        }
    }
}
