/*
 * Builds object names for uploaded .m4a audio, turns names into upload URLs, and flattens names
 * into single path segments. Callers use one static instance.
 */
package unnamed;

import com.zebra.service.account.AccountServiceApi;
import com.zebra.service.uploader.IOSSHelper;
import com.zebra.service.uploader.UploaderServiceApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AudioFileNamer implements StringResolver {
    @NotNull
    public static final AudioFileNamer instance;
    
    @Override
    @NotNull
    public String getSource() {
        // Produces "<userId>/4-0-0-<hash>.m4a", where hash is the String hashCode of the device
        // id, a dash and the current millis. Two calls in the same millisecond on one device
        // therefore give the same name.
        return AccountServiceApi.INSTANCE.getUserLogic().getUserId() + "/4-" + String.valueOf((Object)0) + '-' + String.valueOf((Object)0) + '-' + (GlobalIdProvider.deviceId + "-" + System.currentTimeMillis()).hashCode() + ".m4a";
    }
    
    @Override
    @Nullable
    public String resolveAlias(@Nullable final String s) {
        String c;
        if (s != null) {
            final UploaderServiceApi instance = UploaderServiceApi.INSTANCE;
            // A non-null name becomes an object key of the NORMAL service type, and the uploader's
            // OSS helper then turns that key into a URL.
            c = instance.getOssHelper().toUrl(instance.getOssHelper().toObjectKey(s, IOSSHelper.OssServiceType.NORMAL));
        }
        else {
            c = null;
        }
        return c;
    }
    
    @Override
    @Nullable
    public String resolveValue(@Nullable final String s) {
        // Every slash becomes an underscore, so "42/4-0-0-7.m4a" becomes "42_4-0-0-7.m4a"; null
        // stays null.
        return (s != null) ? s.replace('/', '_') : null;
    }
    
    static {
        instance = new AudioFileNamer();
    }
}
