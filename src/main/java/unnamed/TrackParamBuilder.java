/*
 * Builds the key-value pairs for a tracking event: trackid first, refUrl when given, then an
 * extension entry holding the non-null values of otherArgs as one JSON string.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class TrackParamBuilder {
    @NotNull
    public static final TrackParamBuilder instance;

    static {
        TrackParamBuilder instance2 = new TrackParamBuilder();
        instance = instance2;
    }

    /**
     * otherArgs must not be null. Example: trackId t1, no refUrl and {a=1, b=null} give
     * [trackid=t1, extension={"a":1}].
     */
    public static Pair<String, Object>[] buildParams(String trackId, String refUrl, Map otherArgs) {
        Collection params = CollectionsKt.mutableListOf(new Pair[]{new Pair<>("trackid", trackId)});
        if (refUrl != null) {
            params.add(new Pair<>("refUrl", refUrl));
        }
        // keep only the entries whose value is not null
        final LinkedHashMap extension = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) otherArgs.entrySet()) {
            if (entry.getValue() != null) {
                extension.put(entry.getKey(), entry.getValue());
            }
        }
        // When every value is null, or otherArgs is empty, no extension pair is added.
        if (!extension.isEmpty()) {
            String str2;
            try {
                final JSONObject jsonObject = new JSONObject(extension);
                str2 = jsonObject.toString();
            }
            catch (Throwable exception) {
                TreeLogger.LogTree tree = TreeLogger.tree;
                tree.tag("ResourceSlotTracker");
                tree.logError(exception, "buildParams extension serialize failed, filtered:" + extension + ", ");
                str2 = null;
            }
            if (str2 != null) {
                params.add(new Pair<>("extension", str2));
            }
        }
        return (Pair<String, Object>[]) params.toArray(new Pair[0]);
    }
}
