package com.vallenix.zebra.live;

import unnamed.AppLog;
import unnamed.Forest;

public final class ConanLiveErrorKt {
    /**
     * AppLog.tag is called on every use; this class keeps no copy.
     */
    static final Forest getLogTree() {
        return AppLog.tag("ConanLiveError");
    }
}
