/*
 * Bundles static helpers for toasts, WebView setup, URLs, hashing, text checks and I/O with an
 * abstract base for subclasses that keep cached files and send logs. The no-argument constructor
 * creates the storage directory and a subdirectory named by getDirName, and getCacheFile later
 * resolves keys to files there through buildFileName. Each log method builds a LogBuilder from a
 * URL and getTag, lets the caller's lambda fill it, and hands it to CommonLogClient, mostly
 * through reportLog. The static helpers share no state with instances, except that openGallery
 * hands its data to GalleryActivity through a static field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.vallenix.android.zebraenglish.image.activity.GalleryActivity;
import com.vallenix.android.zebraenglish.image.data.GalleryData;
import com.bramenia.android.common.log.CommonLogClient;

import github.johnpersano.supertoasts.SuperToast;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import org.jetbrains.annotations.NotNull;

public abstract class CommonHelper3 {

    // Skips creating the storage directories.
    public CommonHelper3(boolean z) {
    }

    /**
     * The parent store directory is ensured before the subdirectory inside it. getDirName is
     * called here, during construction, so a subclass must return its name without relying on its
     * own fields, which are not yet set.
     */
    public CommonHelper3() {
        NullSafeFileUtils.ensureDir(AppInfo.getStoreDir());
        NullSafeFileUtils.ensureDir(new File(AppInfo.getStoreDir(), getDirName()));
    }

    // Skips creating the storage directories.
    public CommonHelper3(int i) {
    }

    public static void openGallery(Activity activity, GalleryData galleryData, boolean rotatable, boolean deletable, boolean savable, int requestCode) {
        Intent intent = new Intent(activity, GalleryActivity.class);
        // The gallery data travels through this static field, not the intent, so it must be set
        // before the activity starts, and a later call replaces it.
        CenterStageUseCase.galleryData = galleryData;
        intent.putExtra("rotatable", rotatable);
        intent.putExtra("deletable", deletable);
        intent.putExtra("savable", savable);
        // Callers choose only rotatable, deletable, savable and the request code; the other extras
        // are fixed to these values.
        intent.putExtra("delete_confirm", false);
        intent.putExtra("show_back", false);
        intent.putExtra("image_id", 0);
        intent.putExtra("ignore_toast_after_delete", false);
        // The result comes back to the activity's onActivityResult with this requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    public static void showToast(String message) {
        ThreadSafeSingleton.getInstance();
        Context appContext = AppContextUtils.getAppContext();
        SuperToast.a();
        SuperToast superToast = new SuperToast();
        superToast.a = SuperToast.Animations.FADE;
        superToast.b = 81;
        superToast.c = 1500;
        superToast.d = 0;
        // Without an application context no view can be inflated, so the method throws
        // IllegalArgumentException instead of showing anything.
        if (appContext != null) {
            superToast.d = appContext.getResources().getDimensionPixelSize(ToastIds.ytktoast_hover);
            // The layout is inflated with no parent, and the window manager is taken from the
            // application context, so the toast does not hold on to any activity.
            View inflate = ((LayoutInflater) appContext.getSystemService("layout_inflater")).inflate(R.layout.ytktoast, null);
            superToast.f = inflate;
            superToast.g = (WindowManager) inflate.getContext().getApplicationContext().getSystemService("window");
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.root_layout);
            superToast.e = (TextView) inflate.findViewById(R.id.ytktoast_message_text);
            superToast.e.setText(message);
            superToast.c = 1500;
            superToast.b();
            return;
        }
        throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
    }

    /**
     * Differs from showToast in using the dialog layout, skipping the hover dimension lookup and
     * enabling or disabling the image view by imageEnabled; a null context throws the same way.
     */
    public static void showDialogToast(String message, boolean imageEnabled) {
        ThreadSafeSingleton.getInstance();
        Context appContext = AppContextUtils.getAppContext();
        SuperToast.a();
        SuperToast superToast = new SuperToast();
        superToast.a = SuperToast.Animations.FADE;
        superToast.b = 81;
        superToast.c = 1500;
        superToast.d = 0;
        if (appContext != null) {
            superToast.b = 17;
            View inflate = ((LayoutInflater) appContext.getSystemService("layout_inflater")).inflate(R.layout.ytktoast_dialog, null);
            superToast.f = inflate;
            superToast.g = (WindowManager) inflate.getContext().getApplicationContext().getSystemService("window");
            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.root_layout);
            inflate.findViewById(R.id.ytktoast_message_image).setEnabled(imageEnabled);
            TextView textView = (TextView) inflate.findViewById(R.id.ytktoast_message_text);
            superToast.e = textView;
            textView.setText(message);
            superToast.c = 1500;
            superToast.b();
            return;
        }
        throw new IllegalArgumentException("SuperToast - You cannot use a null context.");
    }

    @SuppressLint({"NewApi"})
    public static void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        settings.setDatabaseEnabled(true);
        PackageInfo packageInfo = AppInfo.packageInfo;
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(AppContextUtils.getAppContext().getCacheDir().getAbsolutePath());
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The third-party cookie setting applies per WebView, so it is made for each view passed
        // in.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        // The default user agent keeps its text and gains one token, product name, slash, version
        // name: a default agent D with product P and version 1.2.3 becomes "D P/1.2.3".
        settings.setUserAgentString(settings.getUserAgentString() + " " + LogManager.getInstance().config.getProductName() + "/" + AppInfo.getPackageInfo2().versionName);
    }

    /**
     * Null is ignored, and an IOException from close is logged as a warning and swallowed, so the
     * call suits finally blocks.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
                Clocks.warn("IOUtil", "closeSecure IOException");
            }
        }
    }

    public static void checkUrl(@NotNull String url, @NotNull Function1 lazyBuild) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(lazyBuild, "lazyBuild");
    }

    /**
     * Any failure, such as a malformed escape like "%zz", yields an empty string, so a caller
     * cannot tell bad input from empty input.
     */
    public static String urlDecode(String str) {
        try {
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception unused) {
            return "";
        }
    }

    /**
     * Uses form encoding, so "a b&c" becomes "a+b%26c"; any exception yields an empty string.
     */
    public static String urlEncode(String str) {
        try {
            return URLEncoder.encode(str, "UTF-8");
        } catch (Exception unused) {
            return "";
        }
    }

    // Packs the first 8 digest bytes into a long, big-endian
    public static long hashToLong(String str) {
        try {
            ThreadLocal digestHolder = Md5Util.digestHolder;
            byte[] bytes = str.getBytes("UTF-8");
            int length = bytes.length;
            // Each thread takes its own MessageDigest from the ThreadLocal, so concurrent callers
            // share no digest state, and digest() resets it for the next call.
            MessageDigest messageDigest = (MessageDigest) Md5Util.digestHolder.get();
            messageDigest.update(bytes, 0, length);
            byte[] digest = messageDigest.digest();
            long j = 0;
            for (int i = 0; i < 8; i++) {
                // The 0xffL mask stops sign extension: byte 0x80 is -128 and would otherwise set
                // every higher bit. A digest starting 01 02 03 04 05 06 07 08 gives
                // 0x0102030405060708.
                j |= (digest[i] & 0xffL) << ((7 - i) * 8);
            }
            return j;
        } catch (Exception unused) {
            // Any failure, including a null string, returns 0.
            return 0L;
        }
    }

    /**
     * Uses the view's window token with no flags, so the view must be attached to the window whose
     * keyboard should close.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * True for null, empty, or text made only of characters Character.isWhitespace accepts: "  \t"
     * is blank, " a " is not, and the scan stops at the first non-whitespace character.
     */
    public static boolean isBlank(String str) {
        if (str != null && str.length() != 0) {
            int length = str.length();
            for (int i = 0; i < length; i++) {
                if (!Character.isWhitespace(str.charAt(i))) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isEmptyString(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmptyCollection(Collection collection) {
        return collection == null || collection.size() == 0;
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isEmptyArray(Object[] objArr) {
        return objArr == null || objArr.length == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * The separator goes only between items: {1, 2, 3} with ", " gives "1, 2, 3", an empty array
     * gives "", and a null item appears as "null".
     */
    public static String join(String separator, Object[] items) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (Object obj : items) {
            if (first) {
                first = false;
            } else {
                sb.append(separator);
            }
            sb.append(obj);
        }
        return sb.toString();
    }

    /**
     * Sends each entry to CommonLogClient twice, built once with false and once with true. The
     * getClass call only dereferences commonHelper3, so a null helper throws NullPointerException.
     */
    public static void reportLog(CommonHelper3 commonHelper3, LogBuilder logBuilder) {
        commonHelper3.getClass();
        CommonLogClient.c(logBuilder.build(false));
        CommonLogClient.c(logBuilder.build(true));
    }

    /**
     * If no installed app can handle the VIEW intent, the ActivityNotFoundException is swallowed
     * and nothing happens.
     */
    public static void openUrl(FragmentActivity fragmentActivity, String url) {
        try {
            fragmentActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (ActivityNotFoundException unused) {
        }
    }

    /**
     * Joins pairs as key=value with "&" between them, appending both parts as given without
     * encoding: (a,1),(b,2) gives "a=1&b=2" and an empty list gives "". Every element must be a
     * StringPair or the cast throws.
     */
    public static String buildQueryString(ArrayList pairs) {
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        Iterator it = pairs.iterator();
        while (it.hasNext()) {
            StringPair next = (StringPair) it.next();
            if (!first) {
                sb.append("&");
            }
            sb.append((String) next.first);
            sb.append("=");
            sb.append((String) next.second);
            first = false;
        }
        return sb.toString();
    }

    public abstract String buildFileName(String key);

    public abstract void bindMembers(@NotNull CallableMemberDescriptor callableMemberDescriptor, @NotNull CallableMemberDescriptor callableMemberDescriptor2);

    public abstract String getDirName();

    @NotNull
    public abstract String getTag();

    public abstract void handleMember(@NotNull CallableMemberDescriptor callableMemberDescriptor);

    public abstract ResponseData performRequest(Request request, Map map) throws IOException, AuthFailureError;

    /**
     * Resolves into the same subdirectory the no-argument constructor creates; it creates neither
     * the file nor any directory.
     */
    public File getCacheFile(String key) {
        return new File(new File(AppInfo.getStoreDir(), getDirName()), buildFileName(key));
    }

    /**
     * Logs only when condition is false; a true condition returns before getTag or the lambda
     * runs, so the lambda's work is skipped on the normal path.
     */
    public void logAssert(@NotNull String url, boolean condition, @NotNull Function1 lazyBuild) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(lazyBuild, "lazyBuild");
        if (condition) {
            return;
        }
        String tag = getTag();
        LogBuilder builder = new LogBuilder(url, tag);
        // The lambda may fill the builder itself; its returned string becomes the message only
        // when the builder still has none, so a message set inside the lambda wins.
        String message = (String) lazyBuild.invoke(builder);
        if (message != null && builder.message == null) {
            builder.message = message;
        }
        builder.level = "assert";
        reportLog(this, builder);
    }

    /**
     * Same flow as logAssert without the condition, always logging at level "error".
     */
    public void logError(@NotNull String url, @NotNull Function1 lazyBuild) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(lazyBuild, "lazyBuild");
        String tag = getTag();
        LogBuilder builder = new LogBuilder(url, tag);
        String message = (String) lazyBuild.invoke(builder);
        if (message != null && builder.message == null) {
            builder.message = message;
        }
        builder.level = "error";
        reportLog(this, builder);
    }

    public void logInfo(@NotNull String url, @NotNull Function1 lazyBuild) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(lazyBuild, "lazyBuild");
        String tag = getTag();
        LogBuilder builder = new LogBuilder(url, tag);
        String message = (String) lazyBuild.invoke(builder);
        if (message != null && builder.message == null) {
            builder.message = message;
        }
        builder.level = "info";
        reportLog(this, builder);
    }

    /**
     * Sets no level and sends only the build(true) form directly, unlike the other log methods,
     * which go through reportLog.
     */
    public void logNetwork(@NotNull String url, @NotNull Function1 lazyBuild) {
        Intrinsics.checkNotNull(url, "url");
        Intrinsics.checkNotNull(lazyBuild, "lazyBuild");
        String tag = getTag();
        LogBuilder builder = new LogBuilder(url, tag);
        String message = (String) lazyBuild.invoke(builder);
        if (message != null && builder.message == null) {
            builder.message = message;
        }
        CommonLogClient.c(builder.build(true));
    }

    public void updateMember(@NotNull CallableMemberDescriptor member, @NotNull Collection overridden) {
        Intrinsics.checkNotNullParameter(member, "member");
        member.O(overridden);
    }
}
