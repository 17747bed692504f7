/*
 * Implements several unrelated interfaces with stateless methods, from an image-size threshold and
 * event recording to a gzip POST upload of byte chunks and a throttled count of cache files. The
 * class declares no instance fields, so the three static instances behave alike. The only shared
 * state is the cache check's counter, timestamp and result, kept in CacheController's static
 * fields and guarded by CacheController.lock. The package-fragment helpers cooperate: isEmpty and
 * getPackageFragments both route through collectPackageFragments for providers without the
 * optimized interface.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.vallenix.android.zebraenglish.router.ZebraActivityRouter;
import com.zebra.service.config.ConfigServiceApi;
import com.zebra.service.web.WebServiceApi;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProvider;
import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentProviderOptimized;
import kotlin.reflect.jvm.internal.impl.name.FqName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SolarLogger implements BizTag, WebViewChooserFactory, SizeChecker, SwitchAccountHelper, EntryFormatter, CacheQuotaChecker, ReportUploader {
    @NotNull
    public static final String[] loginKeys = {"login"};
    
    @NotNull
    public static final String[] commodityListKeys = {"commodityList"};
    
    @NotNull
    public static final SolarLogger defaultInstance = new SolarLogger();
    
    @NotNull
    public static final SolarLogger secondaryInstance = new SolarLogger();
    
    @NotNull
    public static final SolarLogger tertiaryInstance = new SolarLogger();
    
    public static final String[] cachePaths = {
            "/sdcard/android/data/com.vallenix.tutor/cache/",
            "/mnt/sdcard/android/data/com.vallenix.tutor/cache/",
            "/sdcard2/android/data/com.vallenix.tutor/cache/",
            "/mnt/sdcard2/android/data/com.vallenix.tutor/cache/",
            "/udisk/android/data/com.vallenix.tutor/cache/",
            "/mnt/udisk/android/data/com.vallenix.tutor/cache/"
    };

    @Override
    public boolean isLargeEnough(@NotNull coil.size.Size imageSize) {
        coil.size.Dimension size = imageSize.getWidth();
        int width = Integer.MAX_VALUE;
        if (size instanceof coil.size.Dimension.Pixels) {
            width = ((coil.size.Dimension.Pixels) size).px;
        }
        int height = imageSize.getHeight() instanceof coil.size.Dimension.Pixels ? ((coil.size.Dimension.Pixels) imageSize.getHeight()).px : Integer.MAX_VALUE;
        return width > 100 && height > 100;
    }
    
    public static final void recordEvent(String eventName, Map params) {
        // Every event is recorded under the "recordService" key, with the caller's name and params
        // passed through.
        EventRecorder.instance.record("recordService", eventName, params);
    }
    
    public static void recordEventWithoutParams(String eventName) {
        recordEvent(eventName, MapsKt.emptyMap());

    }
    
    public static final void collectPackageFragments(@NotNull PackageFragmentProvider $this$collectPackageFragments, @NotNull FqName fqName, @NotNull ArrayList packageFragments) {
        Intrinsics.checkNotNullParameter($this$collectPackageFragments, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // Optimized providers fill the list themselves; others have their full getPackageFragments
        // result appended. In both cases the list is appended to, not cleared.
        if ($this$collectPackageFragments instanceof PackageFragmentProviderOptimized) {
            ((PackageFragmentProviderOptimized)$this$collectPackageFragments).collectPackageFragments(fqName, packageFragments);
        }
        else {
            packageFragments.addAll((Collection)$this$collectPackageFragments.getPackageFragments(fqName));
        }
    }
    
    public static final boolean isEmpty(@NotNull PackageFragmentProvider $this$isEmpty, @NotNull FqName fqName) {
        Intrinsics.checkNotNullParameter($this$isEmpty, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        // For a provider without the optimized interface, this builds the whole fragment list just
        // to test whether it is empty.
        return ($this$isEmpty instanceof PackageFragmentProviderOptimized) ? ((PackageFragmentProviderOptimized)$this$isEmpty).isEmpty(fqName) : getPackageFragments($this$isEmpty, fqName).isEmpty();
    }
    
    @NotNull
    public static final ArrayList getPackageFragments(@NotNull PackageFragmentProvider $this$getPackageFragments, @NotNull FqName fqName) {
        Intrinsics.checkNotNullParameter($this$getPackageFragments, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        final ArrayList list = new ArrayList();
        collectPackageFragments($this$getPackageFragments, fqName, list);
        return list;
    }
    
    @NotNull
    public static Set singletonSet(final Object obj) {
        final Set set = Collections.singleton(obj);
        Intrinsics.checkNotNullExpressionValue(set, "singleton(...)");
        return set;
    }

    public static LambdaThread startThread$default(String name, int priority, Function0 block, int mask) {
        // Bit 0x10 of mask resets priority to -1, and only priorities above 0 are applied. With
        // that bit set, the thread keeps the priority Java gives it from its creating thread.
        if ((mask & 0x10) != 0) {
            priority = -1;
        }
        LambdaThread thread = new LambdaThread(block);
        if (priority > 0) {
            thread.setPriority(priority);
        }
        thread.setName(name);
        // The thread is already started when it is returned, so callers must not call start on it
        // again.
        thread.start();
        return thread;
    }

    @Override
    public boolean handleUrl(@Nullable String url) {
        Map<String, Object> defaultExtras = RouterConfig.defaultExtras;
        // Routing uses RouterConfig.routeExtras, and the router's boolean result is returned
        // unchanged.
        return ZebraActivityRouter.routerInstance.routeWithExtra(url, RouterConfig.routeExtras);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void shutdown() {
    }


    @Override
    @NotNull
    public String getTag() {
        return "AiOralStudentModuleView";
    }

    @Override
    public String format(Entry entry) {
        // An entry that is not a KeyValueEntry throws ClassCastException here; any entry that
        // passes formats to the empty string.
        Intrinsics.checkNotNull((KeyValueEntry) entry, "entry");
        return "";
    }

    @Override
    @NotNull
    public WebViewImageChooser createFragmentWebViewImageChooser(@NotNull Fragment fragment, boolean cropUseSquareMode) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        return WebServiceApi.INSTANCE.createFragmentWebViewImageChooser(fragment, cropUseSquareMode);
    }

    @Override
    public boolean useEmptyVideoPoster() {
        // true is passed as the default value for this switch key.
        return ConfigServiceApi.INSTANCE.getSwitchManager().getBoolean("android.webapp.useEmptyVideoPoster", true);
    }

    @Override
    public UploadResult upload(ArrayList list) {
        // Records how far the upload got for UploadResult.failure: -4 while opening and
        // connecting, -2 once connected and writing the body, -1 once the body is closed and the
        // response is awaited.
        int responseCode = -4;
        HttpURLConnection con = null;
        GZIPOutputStream os = null;
        try {
            URL url = new URL("https://spider-tracker.xiaohongshu.com/api/spider");
            con = (HttpURLConnection) url.openConnection();

            con.setRequestMethod("POST"); //post
            con.setReadTimeout(10000);
            con.setConnectTimeout(5000);
            con.setDoInput(true);
            con.setDoOutput(true);

            con.addRequestProperty("Content-Type", "application/octet-stream; charset=utf-8");
            con.setRequestProperty("Content-Encoding", "gzip");
            con.connect();

            responseCode = -2;
            OutputStream outputStream = con.getOutputStream();
            os = new GZIPOutputStream(outputStream);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // Each element must be a byte[]; the elements are concatenated in list order and
            // compressed as a single gzip stream. An empty list still sends a gzip header and
            // trailer with no data.
            for (Object value: list) {
                bos.write((byte[]) value);
            }
            byte[] bytes = bos.toByteArray();
            //gzip压缩
            os.write(bytes);
            os.flush();
            // Closing writes the gzip trailer and ends the request body, which must happen before
            // getResponseCode reads the reply.
            os.close();
            responseCode = -1;
            int responseCodeInt = con.getResponseCode();
            String responseMessage = con.getResponseMessage();
            con.disconnect();
            UploadResult httpResult = new UploadResult();
            // Only 2xx counts as success, so 204 succeeds while 304 and 404 fail; the code and
            // message are kept either way.
            if (responseCodeInt < 300 && responseCodeInt >= 200) {
                httpResult.success = true;
            } else {
                httpResult.success = false;
            }
            httpResult.code = responseCodeInt;
            httpResult.message = responseMessage;
            return httpResult;
        } catch (Throwable e) {
            return UploadResult.failure(responseCode, e);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (Throwable ignored) {
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }
    }
    /**
     * A listing of 799 files is under the limit; 800 or more is not.
     */
    private static final int MAX_CACHE_FILE_COUNT = 800;
    /**
     * With these two intervals, a recount happens after 30 calls or 30 seconds of uptime,
     * whichever comes first.
     */
    private static final int CHECK_COUNT_INTERVAL = 30;
    private static final long CHECK_TIME_INTERVAL = 30000L;

    @Override
    public boolean isUnderCacheLimit() {
        synchronized (CacheController.lock) {
            //频率控制，从上次检查起碰到计数或者时间间隔即进行重新检查
            if (CacheController.count++ >= CHECK_COUNT_INTERVAL || SystemClock.uptimeMillis() > CacheController.lastCheckTime + CHECK_TIME_INTERVAL) {
                CacheController.count = 0;
                CacheController.lastCheckTime = SystemClock.uptimeMillis();
                String[] files = CacheController.directory.list();

                // A null listing counts as under the limit.
                CacheController.underLimit = files == null ? 0 < MAX_CACHE_FILE_COUNT :
                        files.length < MAX_CACHE_FILE_COUNT;

            }
            // Between recounts the stored result is returned, so it can trail the real file count
            // by up to 30 calls or 30 seconds.
            return CacheController.underLimit;
        }
    }
}
