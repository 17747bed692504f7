/*
 * Key-value preference contract with typed getters and setters, plus a timestamp, a parcelable and
 * a PraiseGuide setter.
 */
package unnamed;

import android.os.Parcelable;

import com.zebra.android.praiseguide.impl.PraiseGuide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PreferenceStore {
    boolean getBoolean(@NotNull String name, boolean value);

    /**
     * Unlike the other accessors, the value comes before the name here.
     */
    int getInt(int value, @NotNull String name);

    long get(@NotNull String name, long value);

    long getTimestamp();

    @Nullable
    Parcelable getParcelable();

    @Nullable
    String getString(@NotNull String name);

    /**
     * Unlike getString, the result is never null.
     */
    @NotNull
    String getCachedString(@NotNull String name);

    void setPraiseGuide(@Nullable PraiseGuide impl);

    void putBoolean(@NotNull String name, boolean value);

    void putInt(@NotNull String name, int value);

    /**
     * As with getInt, the value comes before the name.
     */
    void putLong(long value, @NotNull String name);

    void putString(@NotNull String name, @Nullable String value);
}
