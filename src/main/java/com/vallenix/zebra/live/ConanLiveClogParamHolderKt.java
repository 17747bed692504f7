/*
 * Single logging entry that sends live events, with the room's common params, through SlsClog.
 */
package com.vallenix.zebra.live;

import com.vallenix.android.zebraenglish.log.SlsClog;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.collections.ArraysKt;

import org.jetbrains.annotations.NotNull;


public final class ConanLiveClogParamHolderKt {
    // Logs the event with the common room params prepended.
    public static final void log(@NotNull String event, @NotNull Pair<String, ? extends Object>... params) {
        // With room 7 live and a param (a, 1), the result is roomId=7, roomType=live, a=1.
        Pair[] pairs = ArraysKt.plus(ConanLiveClogParamHolder.INSTANCE.commonParams(), params);
        SlsClog.ClogHelper.logEventToCategory(event, Arrays.copyOf(pairs, pairs.length));
    }
}
