/*
 * Error value that carries a dotted code string. subError appends a segment to build a child code,
 * and getLastSubCode reads the last segment back as a number. clog reports the code under the
 * ConanLive/error category. It adds extras from a map shared by every instance, which the
 * companion's updateRoomId fills or clears.
 */
package com.vallenix.zebra.live;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.SpreadBuilder;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.MapUtils;

public final class ConanLiveError {

    @NotNull
    public static final Companion Companion = new Companion();
    /**
     * Shared by all errors, so a room id set here appears in every later clog until it is cleared
     * with null.
     */
    @NotNull
    private static final Map<String, Object> COMMON_EXTRA_MAP = new LinkedHashMap();
    @NotNull
    private final String code;

    public static final class Companion {
        private Companion() {
        }

        public final void updateRoomId(@Nullable Integer roomId) {
            if (roomId == null) {
                ConanLiveError.COMMON_EXTRA_MAP.remove("roomId");
            } else {
                ConanLiveError.COMMON_EXTRA_MAP.put("roomId", roomId);
            }
        }
    }

    public ConanLiveError(@NotNull String code) {
        this.code = code;
    }

    // Reports the code, then the common extras, then the given extras.
    public final void clog(@NotNull Pair<String, ? extends Object>... extras) {
        SpreadBuilder builder = new SpreadBuilder(3);
        builder.add(new Pair<>("code", this.code));
        builder.addSpread(MapUtils.toList(COMMON_EXTRA_MAP).toArray(new Pair[0]));
        builder.addSpread(extras);
        Pair[] pairs = new Pair[builder.size()];
        ClogUtilsKt.clogError("ConanLive/error", (Pair[]) builder.toArray(pairs));
    }

    @NotNull
    public final String getCode() {
        return this.code;
    }

    // Numeric part after the last '.', or -1 if it is not a number.
    public final int getLastSubCode() {
        try {
            // With no '.', the whole code is parsed, so 900103 gives 900103 and 92.2001 gives
            // 2001. A trailing dot leaves an empty string, which fails to parse and yields -1.
            return Integer.parseInt(StringsKt.substringAfterLast(this.code, ".", this.code));
        } catch (Throwable e) {
            ConanLiveErrorKt.getLogTree().e(e);
            return -1;
        }
    }

    @NotNull
    public final ConanLiveError subError(int subCode) {
        return subError(String.valueOf(subCode));
    }

    @Override
    @NotNull
    public String toString() {
        return this.code;
    }

    @NotNull
    public final ConanLiveError subError(@NotNull String subCode) {
        // For example, code 92 with subCode 1001 gives 92.1001; calling subError again adds
        // another segment.
        return new ConanLiveError(this.code + '.' + subCode);
    }
}
