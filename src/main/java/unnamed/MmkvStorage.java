/*
 * Stores typed key-value preferences in an MMKV file chosen from StorageConfig2, resolving that
 * file afresh through getMmkv on every read and write. Every put hands MMKV's boolean result to
 * reportPutFailure, which on failure logs the key, value and config under the ZStorage tag and
 * sends a /ZStorage/putError event.
 */
package unnamed;

import android.os.Parcelable;

import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.storage.StorageUtil;
import com.tencent.mmkv.MMKV;
import com.zebra.android.praiseguide.impl.PraiseGuide;

import java.io.File;

import kotlin.Pair;
import kotlin.Result;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MmkvStorage implements PreferenceStore, BizLoggable {

    @NotNull
    public final StorageConfig2 config;

    @NotNull
    public final MmkvStorageBizTag bizTag;

    public MmkvStorage(@NotNull StorageConfig2 config) {
        this.config = config;
        this.bizTag = new MmkvStorageBizTag();
    }

    @Override
    public final void putString(@NotNull String key, @Nullable String value) {
        reportPutFailure(getMmkv().encode(key, value), key, value);
    }

    @Override
    public final void putLong(long value, @NotNull String key) {
        // Takes the value before the key, the same order getInt uses and the reverse of the other
        // accessors.
        reportPutFailure(getMmkv().encode(key, value), key, Long.valueOf(value));
    }

    @Override
    public final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        ObjectChecks.checkNotNullParameter(key, "key");
        return getMmkv().decodeBool(key, defaultValue);
    }

    @Override
    public final int getInt(int defaultValue, @NotNull String key) {
        return getMmkv().decodeInt(key, defaultValue);
    }

    @Override
    public final long getTimestamp() {
        // Reads the fixed cache_last_clear key; MMKV returns 0 when that key is absent.
        return getMmkv().decodeLong("cache_last_clear");
    }

    @Override
    public final void putBoolean(@NotNull String key, boolean value) {
        ObjectChecks.checkNotNullParameter(key, "key");
        reportPutFailure(getMmkv().encode(key, value), key, Boolean.valueOf(value));
    }

    @Override
    public final void putInt(@NotNull String key, int value) {
        reportPutFailure(getMmkv().encode(key, value), key, Integer.valueOf(value));
    }

    @Override
    public final long get(@NotNull String key, long defaultValue) {
        return getMmkv().decodeLong(key, defaultValue);
    }

    @Override
    @NotNull
    public final BizTag getBizTag() {
        return this.bizTag;
    }

    @Override
    @Nullable
    public final Parcelable getParcelable() {
        // Shares the praise_guide_data key with setPraiseGuide and decodes it as a PraiseGuide.
        return getMmkv().decodeParcelable("praise_guide_data", PraiseGuide.class);
    }

    @Override
    @Nullable
    public final String getString(@NotNull String key) {
        return getMmkv().decodeString(key, (String) null);
    }

    @Override
    @NotNull
    public final String getCachedString(@NotNull String key) {
        // Falls back to an empty string both for a missing key and for a null result, so callers
        // never receive null.
        String value = getMmkv().decodeString(key, "");
        return value == null ? "" : value;
    }

    @Override
    public final void setPraiseGuide(@Nullable PraiseGuide praiseGuide) {
        reportPutFailure(getMmkv().encode("praise_guide_data", praiseGuide), "praise_guide_data", praiseGuide);
    }

    /**
     * Picks the MMKV instance from the configured file name and user id; per-user
     * files are stored below the storage root.
     */
    @NotNull
    public final MMKV getMmkv() {
        MMKV mmkv;
        StorageConfig2 config = this.config;
        String fileName = config.fileName;
        String uid = config.uid;
        // Four cases, with an empty string counted as missing: file name only opens that MMKV ID
        // in the default directory; user id only opens mmkv.default under rootDir/mmkv/user_<uid>;
        // both open the named file in that user directory; neither uses the default MMKV.
        if (fileName == null || fileName.length() == 0 || (uid != null && uid.length() != 0)) {
            if ((fileName == null || fileName.length() == 0) && uid != null && uid.length() != 0) {
                mmkv = MMKV.mmkvWithID("mmkv.default", ((File) StorageUtil.rootDir.getValue()).getAbsolutePath() + "/mmkv/user_" + uid);
                ObjectChecks.checkNotNull(mmkv);
            } else if (fileName == null || fileName.length() == 0 || uid == null || uid.length() == 0) {
                mmkv = MMKV.defaultMMKV();
                ObjectChecks.checkNotNull(mmkv);
            } else {
                mmkv = MMKV.mmkvWithID(fileName, ((File) StorageUtil.rootDir.getValue()).getAbsolutePath() + "/mmkv/user_" + uid);
                ObjectChecks.checkNotNull(mmkv);
            }
        } else {
            mmkv = MMKV.mmkvWithID(fileName);
            ObjectChecks.checkNotNull(mmkv);
        }
        return mmkv;
    }

    /**
     * Returns at once when the write succeeded. Otherwise logs through the biz logger and reports
     * the key and String.valueOf(value), so a null value is sent as "null"; a throwable from the
     * event or the later log lines is caught and only logged as "log ZStorage error".
     */
    public final void reportPutFailure(boolean success, String key, Object value) {
        Object result;
        if (success) {
            return;
        }
        BizLoggable.DefaultImpls.getLogger(this).d("put field fail");
        try {
            SlsClog.Companion.logEvent("/ZStorage/putError", new Pair[]{new Pair<>("key", key), new Pair<>("value", String.valueOf(value))});
            BizLoggable.DefaultImpls.getLogger(this).d("storage info: " + this.config);
            BizLoggable.DefaultImpls.getLogger(this).d("field info, key: \"" + key + "\", value: \"" + value + "\"");
            result = Result.constructor_impl(UnitObject.INSTANCE);
        } catch (Throwable th) {
            result = Result.constructor_impl(kotlin.b.a(th));
        }
        if (Result.exceptionOrNull_impl(result) != null) {
            BizLoggable.DefaultImpls.getLogger(this).d("log ZStorage error");
        }
    }
}
