package unnamed;

import android.util.Log;

import com.bramenia.android.common.log.CommonLog;
import com.bramenia.android.common.log.CommonLogClient;
import com.vallenix.android.zebraenglish.log.clog.ClogCategory;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One structured event of an area (tag, section, category): the keys gathered with forKey and the
 * key, value pairs given with the event go to the app's log and, as a common log whose url is the
 * event's path, to CommonLogClient, which stores and uploads it.
 */
public final class ClogLogger implements Clog {
    @NotNull
    public final String tag;
    @NotNull
    public final String section;
    @NotNull
    public final ClogCategory category;
    private final LinkedHashMap<String, String> fields = new LinkedHashMap<>();

    public ClogLogger(@NotNull String tag, @NotNull String section, @NotNull ClogCategory category) {
        this.tag = tag;
        this.section = section;
        this.category = category;
    }

    /** Logs the event of a path with its key, value pairs as an SLS event. */
    @SafeVarargs
    public static void log(@NotNull String path, @NotNull Pair<String, ?>... params) {
        ClogLogger logger = new ClogLogger("SLSLog", "SLSLog", ClogCategory.CONAN);
        for (Pair<String, ?> param : params) {
            logger.forKey(param.getSecond(), param.getFirst());
        }
        logger.i(path);
    }

    @Override
    @NotNull
    public ClogLogger forKey(@Nullable Object id, @NotNull String key) {
        synchronized (fields) {
            fields.put(key, String.valueOf(id));
        }
        return this;
    }

    @Override
    public void e(@NotNull String path, @NotNull Object... internal) {
        write(Log.ERROR, "error", path, internal);
    }

    @Override
    public void i(@NotNull String path, @NotNull Object... internal) {
        write(Log.INFO, "info", path, internal);
    }

    @Override
    public void w(@NotNull String path, @NotNull Object... internal) {
        write(Log.WARN, "warn", path, internal);
    }

    private void write(int priority, String level, String path, Object[] internal) {
        for (int i = 0; i + 1 < internal.length; i += 2) {
            forKey(internal[i + 1], String.valueOf(internal[i]));
        }
        Map<String, String> params;
        synchronized (fields) {
            params = new LinkedHashMap<>(fields);
        }
        StringBuilder line = new StringBuilder();
        for (Map.Entry<String, String> field : params.entrySet()) {
            if (line.length() > 0) {
                line.append(' ');
            }
            line.append(field.getKey()).append('=').append(field.getValue());
        }
        TreeLogger.tag(tag).log(priority, "%s [%s/%s] %s", path, section, category.name(), line.toString());
        CommonLog.Builder builder = new CommonLog.Builder(path);
        builder.addParam("_purpose", section);
        builder.addParam("_level", level);
        CommonLogClient.c(builder.build(params));
    }
}
