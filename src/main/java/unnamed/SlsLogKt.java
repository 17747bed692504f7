package unnamed;

import com.vallenix.android.zebraenglish.log.SlsClog;

import java.util.Arrays;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SlsLogKt {
    /**
     * Logs the event with the params from WeChatShareBridge.buildRoomParams() placed ahead of the
     * caller's pairs in one combined array.
     */
    public static final void logEvent(@NotNull String str, @NotNull Pair<String, ? extends Object>... pairArr) {
        Checks.paramNotNull(str, "<this>");
        Checks.paramNotNull(pairArr, "params");
        Pair[] concatArrays = (Pair[]) CompatUtils.concatArrays(WeChatShareBridge.buildRoomParams(), pairArr);
        LazyValue<SlsClog> lazy = SlsClog.nowInstance;
        SlsClog.Companion.log(str, Arrays.copyOf(concatArrays, concatArrays.length));
    }
}
