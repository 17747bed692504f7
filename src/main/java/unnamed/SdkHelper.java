/*
 * Static helpers that keep cached state in static fields, plus small interface implementations.
 * One group derives a DES key from keySeed and uses it in decryptData, which falls back between
 * DES and AES and stores the cipher that worked in decryptTag and in preferences. Another group
 * classifies the active network into networkType, detects the main process through a cached
 * process name, and checks media URIs. The instance methods forward tracker logging, look up
 * download files through DownloaderServiceApi, and read a JSON color; lock and unlock have empty
 * bodies.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import androidx.compose.runtime.internal.StabilityInferred;

import com.heytap.msp.push.encrypt.AESEncrypt;
import com.xingin.xhssharesdk.XhsSdkInject;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.zebra.service.download.DownloaderServiceApi;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;

import org.apache.commons.codec.binary.StringUtils;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
@StabilityInferred(parameters = 0)
public final class SdkHelper implements q64, TrackerLogger, BizTag, StorageProvider, Constants, Lockable {

    @NotNull
    public static final String[] launchThemeKeys = new String[]{"launchTheme"};

    @NotNull
    public static final String[] manageKidsKeys = new String[]{"manageKids"};

    @NotNull
    public static final String[] webAppKeys = new String[]{"webApp"};

    /**
     * Seed for getDesKey. While it is empty, getDesKey fills it from a fixed Base64 constant.
     */
    public static String keySeed = "";

    /**
     * Cipher that decryptData tries first, "DES" or "AES". It is loaded from preferences when
     * empty and replaced when the fallback cipher is used.
     */
    public static String decryptTag;

    public static SdkListener sdkListener;

    /**
     * Last result of updateNetworkType; networkType holds offline, wifi, 2G, 3G, 4G, 5G or unknow.
     */
    public static NetworkInfo activeNetwork;

    public static String networkType;

    public static final SdkHelper DEFAULT_INSTANCE = new SdkHelper();

    @NotNull
    public static final SdkHelper ALT_INSTANCE = new SdkHelper();

    public static void logError(String tag, String message) {
        Log.e("SecurityComp10200303: ".concat(tag), message);
    }

    /**
     * Builds the key from keySeed's UTF-8 bytes with each adjacent pair swapped; an odd trailing
     * byte stays in place. Example: "abcde" becomes "badce".
     */
    public static String getDesKey() {
        if (TextUtils.isEmpty(keySeed)) {
            // Decoding happens only while keySeed is empty, so a non-empty value assigned
            // elsewhere is used as it is.
            keySeed = new String(new Base64().decode(StringUtils.getBytesUtf8("Y29tLm5lYXJtZS5tY3M=")));
        }
        String s = keySeed;
        byte[] bytes;
        try {
            bytes = s.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, so this branch, which would give an empty key, is not
            // expected to run.
            bytes = new byte[0];
        }
        // Swap every pair of adjacent bytes.
        int length = bytes.length % 2 == 0 ? bytes.length : bytes.length - 1;
        for (int i = 0; i < length; i += 2) {
            byte b = bytes[i];
            int next = i + 1;
            bytes[i] = bytes[next];
            bytes[next] = b;
        }
        return new String(bytes, Charset.forName("UTF-8"));
    }

    /**
     * Stores both the NetworkInfo and a label in static fields and returns nothing, so callers
     * read networkType afterwards; ContextHolder.context must be set before the first call.
     */
    public static void updateNetworkType() {
        activeNetwork = ((ConnectivityManager) ContextHolder.context.getSystemService("connectivity")).getActiveNetworkInfo();
        NetworkInfo networkInfo = activeNetwork;
        // A missing or disconnected network is reported as offline before any type check.
        if (networkInfo == null || !networkInfo.isConnected()) {
            networkType = "offline";
        } else if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
            networkType = "wifi";
        } else {
            String type;
            // Mobile connections are labelled by subtype code: 13 gives 4G, 20 gives 5G, and any
            // code not listed, such as 0, gives unknow.
            switch (activeNetwork.getSubtype()) {
                case 1:
                case 2:
                case 4:
                case 7:
                case 11:
                    type = "2G";
                    break;
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    type = "3G";
                    break;
                case 13:
                    type = "4G";
                    break;
                case 20:
                    type = "5G";
                    break;
                default:
                    type = "unknow";
                    break;
            }
            networkType = type;
        }
    }

    @NotNull
    public static final String formatScaleLabel(int i) {
        String string = i / 100.0f + "X";
        return string;
    }

    // Resolves the current process name once, caches it, and compares it with the package name.
    public static boolean isMainProcess(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        String packageName = context.getPackageName();
        String cached = ProcessNameCache.processName;
        String processName = null;
        // The name is resolved only while the cache is empty. A null result is cached as null, so
        // the next call tries again.
        if (cached == null || cached.length() == 0) {
            try {
                // First source: Application.getProcessName, on API 28 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String name = Application.getProcessName();
                    if (!(name == null || name.length() == 0)) {
                        processName = name;
                    }
                }
            } catch (Exception ignored) {
            }
            try {
                if (processName == null || processName.length() == 0) {
                    // Second source: ActivityThread.currentProcessName through reflection. Any
                    // exception is swallowed and the next source is tried.
                    Class<?> cls = Class.forName("android.app.ActivityThread");
                    Method declaredMethod = cls.getDeclaredMethod("currentProcessName", new Class[0]);
                    declaredMethod.setAccessible(true);
                    Object invoke = declaredMethod.invoke(null, new Object[0]);
                    String name = invoke instanceof String ? (String) invoke : null;
                    if (!(name == null || name.length() == 0)) {
                        processName = name;
                    }
                }
            } catch (Exception ignored) {
            }
            try {
                if (processName == null || processName.length() == 0) {
                    // Last source: the first line of /proc/self/cmdline, passed through
                    // kotlin.text.d.e0 before use.
                    BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/self/cmdline"));
                    String readLine = bufferedReader.readLine();
                    String name;
                    if (readLine != null) {
                        name = kotlin.text.d.e0(readLine).toString();
                    } else {
                        name = null;
                    }
                    bufferedReader.close();
                    if (!(name == null || name.length() == 0)) {
                        processName = name;
                    }
                }
            } catch (Exception ignored) {
            }
            ProcessNameCache.processName = processName;
        } else {
            processName = ProcessNameCache.processName;
        }
        // A null name is unequal to any non-null package name, so an unresolved process is not
        // treated as the main one.
        return Intrinsics.areEqual(packageName, processName);
    }

    public static boolean isMediaUri(Uri uri) {
        // True only for content URIs whose authority is exactly "media"; null gives false.
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    // Tries the remembered cipher first; on failure or empty output it tries the other one and remembers it.
    public static String decryptData(String data) {
        String tag;
        SdkLogger.log("sdkDecrypt start data " + data);
        // The preferred cipher comes from preferences only while decryptTag is empty. It defaults
        // to DES when there are no preferences or no stored value.
        if (TextUtils.isEmpty(decryptTag)) {
            SharedPreferences preferences = SdkPreferences.Holder.INSTANCE.getPreferences();
            if (preferences != null) {
                tag = preferences.getString("decryptTag", "DES");
            } else {
                tag = "DES";
            }
            decryptTag = tag;
        }
        String result = "";
        boolean succeeded = false;
        if ("DES".equals(decryptTag)) {
            SdkLogger.log("sdkDecrypt start DES");
            // Empty input skips both ciphers and returns the empty string.
            if (!TextUtils.isEmpty(data)) {
                try {
                    result = j1.b(data, getDesKey());
                    SdkLogger.log("sdkDecrypt desDecrypt des data " + result);
                    succeeded = true;
                } catch (Exception e) {
                    SdkLogger.log("sdkDecrypt DES excepiton " + e.toString());
                }
                // An empty DES result counts as a failure, so AES is tried even when DES did not
                // throw.
                if (TextUtils.isEmpty(result) || !succeeded) {
                    try {
                        result = AESEncrypt.decrypt("isvrbeT7qUywVEZ1Ia0/aUVA/TcFaeV0wC8qFLc8rg4=", data);
                        // The switch to AES is kept in memory and committed to preferences, so
                        // later calls try AES first.
                        decryptTag = "AES";
                        SharedPreferences preferences = SdkPreferences.Holder.INSTANCE.getPreferences();
                        if (preferences != null) {
                            preferences.edit().putString("decryptTag", decryptTag).commit();
                        }
                        SdkLogger.log("sdkDecrypt desDecrypt aes data " + result);
                        return result;
                    } catch (Exception e) {
                        SdkLogger.log("sdkDecrypt AES excepiton " + e.toString());
                    }
                }
            }
            // When AES also fails, the value left by the DES attempt is returned, and TextUtils
            // treats it as empty.
            return result;
        }
        SdkLogger.log("sdkDecrypt start AES");
        if (!TextUtils.isEmpty(data)) {
            try {
                result = AESEncrypt.decrypt("isvrbeT7qUywVEZ1Ia0/aUVA/TcFaeV0wC8qFLc8rg4=", data);
                SdkLogger.log("sdkDecrypt aesDecrypt aes data " + result);
                succeeded = true;
            } catch (Exception e) {
                SdkLogger.log("sdkDecrypt AES excepiton " + e.toString());
            }
            // Mirrors the DES path. An empty or failed AES result falls back to DES, and a DES
            // attempt that does not throw sets the stored tag back to DES.
            if (TextUtils.isEmpty(result) || !succeeded) {
                try {
                    result = j1.b(data, getDesKey());
                    decryptTag = "DES";
                    SharedPreferences preferences = SdkPreferences.Holder.INSTANCE.getPreferences();
                    if (preferences != null) {
                        preferences.edit().putString("decryptTag", decryptTag).commit();
                    }
                    SdkLogger.log("sdkDecrypt aesDecrypt des data " + result);
                } catch (Exception e) {
                    SdkLogger.log("sdkDecrypt DES excepiton " + e.toString());
                }
            }
        }
        return result;
    }

    @Override
    public void log(String str) {
        // Messages go to the tracker only when XhsSdkInject.isDebugTracker reports true.
        if (XhsSdkInject.isDebugTracker()) {
            XhsShareSdk.a("XhsShare_SdkTrackerLog", str);
        }
    }

    @Override
    @Nullable
    public File getFile(@Nullable String str) {
        return DownloaderServiceApi.INSTANCE.getFileByResourceDownloader(str);
    }

    @Override
    @NotNull
    public File getDownloadDir() {
        return DownloaderServiceApi.INSTANCE.getDownloadDirByResourceDownloader();
    }

    /**
     * lock and unlock have empty bodies, so callers of this Lockable get no mutual exclusion from
     * it.
     */
    @Override
    public void lock() {
    }

    @Override
    public void unlock() {
    }

    @Override
    public Object e(JsonReader jsonReader, float f) throws IOException {
        // Accepts the four components either bare or wrapped in a JSON array, always in red,
        // green, blue, alpha order.
        boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        double red = jsonReader.nextDouble();
        double green = jsonReader.nextDouble();
        double blue = jsonReader.nextDouble();
        double alpha = jsonReader.nextDouble();
        if (isArray) {
            jsonReader.endArray();
        }
        // Components given in the 0..1 range are scaled to 0..255.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d && alpha <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            alpha *= 255.0d;
        }
        // Casts truncate, so 0.5 scales to 127.5 and becomes 127. Any single component above 1
        // leaves all four unscaled: (1, 0.5, 0, 2) is read as 0..255 values.
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    @NotNull
    public String getTag() {
        return "RiveTeacherUseCase";
    }
}
