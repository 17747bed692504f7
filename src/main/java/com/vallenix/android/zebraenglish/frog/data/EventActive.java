package com.vallenix.android.zebraenglish.frog.data;

import com.zensazo.android.common.frog.data.FrogData;

/**
 * The daily-active event (/event/Screen/active): the screen the user was first seen on today, with
 * the device's global id and, when a root check fired, what it found.
 */
public class EventActive extends FrogData {
    public EventActive(String activityName, Long globalId, String rootInfo) {
        super("event", activityName, "active");
        extra("globalId", globalId);
        if (rootInfo != null) {
            extra("rootInfo", rootInfo);
        }
    }
}
