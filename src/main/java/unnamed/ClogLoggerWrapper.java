/*
 * Implements Clog by building a new ClogLogger from the stored tag, section and category on every
 * call and forwarding the call to it, so no logger state carries from one call to the next. forKey
 * keys that fresh logger and hands it back, letting the caller keep logging on the keyed instance.
 */
package unnamed;

import com.vallenix.android.zebraenglish.log.clog.ClogCategory;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClogLoggerWrapper implements Clog {
    @NotNull
    public final String tag;
    @NotNull
    public final String section;
    @NotNull
    public final ClogCategory category;
    
    public ClogLoggerWrapper(@NotNull String tag, @NotNull String section, @NotNull ClogCategory category) {
        this.tag = tag;
        this.section = section;
        this.category = category;
    }
    
    @Override
    @NotNull
    public final ClogLogger forKey(@Nullable Object id, @NotNull String key) {
        // The keyed logger is returned instead of being kept, so this wrapper itself stays
        // unkeyed.
        ClogLogger clogLogger = new ClogLogger(this.tag, this.section, this.category);
        clogLogger.forKey(id, key);
        return clogLogger;
    }
    
    @Override
    public final void e(@NotNull String path, @NotNull Object... internal) {
        // Arrays.copyOf passes a same-length copy of the varargs array to the logger.
        new ClogLogger(this.tag, this.section, this.category).e(path, Arrays.copyOf(internal, internal.length));
    }
    
    @Override
    public final void i(@NotNull String path, @NotNull Object... internal) {
        new ClogLogger(this.tag, this.section, this.category).i(path, Arrays.copyOf(internal, internal.length));
    }
    
    @Override
    public final void w(@NotNull String path, @NotNull Object... internal) {
        new ClogLogger(this.tag, this.section, this.category).w(path, Arrays.copyOf(internal, internal.length));
    }
}
