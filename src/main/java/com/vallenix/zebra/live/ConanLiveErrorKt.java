package com.vallenix.zebra.live;

import unnamed.LogHelper;
import unnamed.Logs;

public final class ConanLiveErrorKt {
    /**
     * LogHelper.tag is called on every use; this class keeps no copy.
     */
    static final Logs.LogTree getLogTree() {
        return LogHelper.tag("ConanLiveError", "tag(commonTag.tag)");
    }
}
