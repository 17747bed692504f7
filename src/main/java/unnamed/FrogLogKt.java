package unnamed;

import com.bramenia.android.frog.Frog;
import com.bramenia.android.frog.model.FrogData;
import com.zebra.android.lib.frog.FrogConfigManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class FrogLogKt {
    /**
     * The url is split at "/" into at most four pieces (the first empty before a leading "/"), so
     * the last keeps any further slashes; it must give three non-empty pieces, which become
     * category, page and action (with those slashes dropped). Any other count throws
     * IllegalArgumentException before anything is logged.
     */
    public static final void trackUrl(@NotNull String url, long time, @NotNull Pair<String, ?>... extras) throws IllegalArgumentException {
        Iterable extraList = kotlin.collections.ArraysKt.asList(extras);
        // The map gets at least 16 buckets, however few extras there are.
        int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(extraList, 10));
        // Extra values are stored as strings, keeping their order
        Map params = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for (Pair pair : (Iterable<Pair>) extraList) {
            // A null second value is stored as "null". A repeated key keeps its first position but
            // takes the last value.
            params.put(pair.getFirst(), String.valueOf(pair.getSecond()));
        }
        FrogData frogData = new FrogData(FrogConfigManager.getInstance().getNewFrogConfig().getProductId(), FrogConfigManager.getInstance().getNewFrogConfig().getVersionName(), url, time, params);
        Iterable segments = kotlin.text.StringsKt.split(url, new String[]{"/"}, false, 4);
        ArrayList arrayList = new ArrayList();
        for (Object segment : segments) {
            if (((String) segment).length() != 0) {
                arrayList.add(segment);
            }
        }
        if (arrayList.size() != 3) {
            throw new IllegalArgumentException("Url is not illegal, it must be like /time/EpisodeChapterTime/duration");
        } else {
            frogData.category = (String) arrayList.get(0);
            frogData.page = (String) arrayList.get(1);
            frogData.action = ((String) arrayList.get(2)).replace("/", "");
            Frog.log(frogData);
        }
    }

    public static final void trackUrlWithDefaultTime(@NotNull String url, @NotNull Pair<String, ?>... extras) throws IllegalArgumentException {
        // Logs with time 0 and a copy of the extras array.
        trackUrl(url, 0L, Arrays.copyOf(extras, extras.length));
    }
}
