/*
 * Tracks player objects that are registered but not yet released. register keeps each one under a
 * weak reference with an optional tag and shows a toast once ten or more entries are held while
 * the environment reports not online. It also logs how many entries are held and the tags of the
 * live SimpleExoPlayer entries; release drops the entry for a given player. The map has no locking
 * of its own, and both calls are marked @MainThread.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.vallenix.android.zebraenglish.util.ZebraToastUtilKt;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zebra.android.common.util.DeviceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
public final class ExoPlayerReleaseMonitor implements ReleaseMonitor {
    @NotNull
    public static final ExoPlayerReleaseMonitor INSTANCE = new ExoPlayerReleaseMonitor();
    /**
     * WeakReference keeps identity equals, so each register call adds a new key even for a player
     * already held. An entry stays until release removes it, even after its player has been
     * collected.
     */
    @NotNull
    public static final HashMap<WeakReference<Object>, String> playerTags = new HashMap<>();

    @Override // unnamed.ReleaseMonitor
    @MainThread
    public void register(@NotNull Object player, @Nullable String str) {
        playerTags.put(new WeakReference<>(player), str);
        // Counts entries rather than live players, so cleared references still count toward the
        // threshold: ten register calls with no release reach it on the tenth.
        if (playerTags.size() >= 10 && DeviceUtils.getInstance().environment.isNotOnline()) {
            ZebraToastUtilKt.showToast(playerTags.size() + " Exoplayer instances not released, please check your code!");
        }
        AppLog.Logger logger = AppLog.LOGGER;
        StringBuilder c = LogFormatter.startMessage(logger, "VideoReleaseMonitor", "未释放的总个数：");
        c.append(playerTags.size());
        c.append(" ");
        c.append("\nvideoAnimationView剩余:0 simpleExoPlayer剩余：");
        HashMap<WeakReference<Object>, String> hashMap = playerTags;
        int i = 0;
        if (!hashMap.isEmpty()) {
            Set<Map.Entry<WeakReference<Object>, String>> entrySet = hashMap.entrySet();
            for (Map.Entry<WeakReference<Object>, String> entry : entrySet) {
                Object obj = entry.getKey().get();
                // Class equality is exact, so subclasses of SimpleExoPlayer are not counted;
                // cleared references give null and are skipped.
                if (obj != null && obj.getClass().equals(SimpleExoPlayer.class)) {
                    i++;
                }
            }
        }
        c.append(i);
        c.append("  ");
        // Gathers the same live SimpleExoPlayer entries again so their tags can be listed. Null
        // tags are dropped below, so the list can be shorter than the count before it.
        LinkedHashMap<WeakReference<Object>, String> linkedHashMap = new LinkedHashMap<>();
        HashMap<WeakReference<Object>, String> hashMap2 = playerTags;
        Set<Map.Entry<WeakReference<Object>, String>> entrySet2 = hashMap2.entrySet();
        for (Map.Entry<WeakReference<Object>, String> entry2 : entrySet2) {
            Object obj2 = entry2.getKey().get();
            if (obj2 != null && obj2.getClass().equals(SimpleExoPlayer.class)) {
                linkedHashMap.put(entry2.getKey(), entry2.getValue());
            }
        }
        ArrayList<String> arrayList = new ArrayList<>();
        Set<Map.Entry<WeakReference<Object>, String>> entrySet3 = linkedHashMap.entrySet();
        for (Map.Entry<WeakReference<Object>, String> entry3 : entrySet3) {
            String value = entry3.getValue();
            if (value != null) {
                arrayList.add(value);
            }
        }
        c.append(arrayList);
        logger.debug(c.toString());
    }

    @Override // unnamed.ReleaseMonitor
    @MainThread
    public void release(@NotNull Object key) {
        Intrinsics.checkNotNullParameter(key, "key");
        HashMap<WeakReference<Object>, String> hashMap = playerTags;
        Set<Map.Entry<WeakReference<Object>, String>> entrySet = hashMap.entrySet();
        Iterator<Map.Entry<WeakReference<Object>, String>> it = entrySet.iterator();
        while (true) {
            if (it.hasNext()) {
                Map.Entry<WeakReference<Object>, String> next = it.next();
                // Matches by equals on the referent; a cleared reference gives null, which never
                // equals the non-null key. Only the first match is removed, and the loop breaks
                // right after, so the iterator is not used once the map has changed. A player
                // registered twice needs two release calls.
                if (Intrinsics.areEqual(next.getKey().get(), key)) {
                    hashMap.remove(next.getKey());
                    break;
                }
            } else {
                break;
            }
        }
    }
}
