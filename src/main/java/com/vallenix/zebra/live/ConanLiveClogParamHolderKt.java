package com.vallenix.zebra.live;

import com.vallenix.android.zebraenglish.log.SlsClog;

import java.util.Arrays;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import unnamed.ArrayHelper;

public final class ConanLiveClogParamHolderKt {
    // Logs the event with the common room params prepended.
    public static final void log(@NotNull String event, @NotNull Pair<String, ? extends Object>... params) {
        SlsClog.Clog clog = SlsClog.INSTANCE;
        // Common params come first, so every event carries roomId and roomType ahead of the
        // caller's pairs.
        Pair[] pairs = ArrayHelper.plus(ConanLiveClogParamHolder.INSTANCE.commonParams(), params);
        SlsClog.Clog.log(event, Arrays.copyOf(pairs, pairs.length));
    }
}
