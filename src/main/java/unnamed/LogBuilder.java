/*
 * Collects the fields of one log record and turns them into a CommonLog. Callers set level,
 * message and throwable directly, add extras with putExtra, then call build. build copies the
 * purpose, whichever optional fields are set, the stack trace and a ROM version read by
 * reflection, then hands the extras map to the CommonLog builder. The exception flag also sets
 * log.enabled.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.bramenia.android.common.log.CommonLog;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LogBuilder {
    public String level;
    @NotNull
    public final String url;
    public final LinkedHashMap extras;
    @NotNull
    public final String purpose;
    public String message;
    public Throwable throwable;

    public LogBuilder(@NotNull String url, @NotNull String purpose) {
        this.url = url;
        this.purpose = purpose;
        this.extras = new LinkedHashMap();
    }

    @Nullable
    public final void putExtra(@NotNull String key, @Nullable String value) {
        // A null value is stored as the text null. The LinkedHashMap keeps extras in insertion
        // order, and a repeated key keeps its first position but takes the last value.
        extras.put(key, value == null ? "null" : value);
    }

    @NotNull
    public final CommonLog build(boolean exception) {
        String stackTraceString;
        CommonLog.Builder builder = new CommonLog.Builder(url);
        builder.productId = 0;
        builder.appVersionCode = "";
        builder.addParam("_purpose", purpose);

        // Level and message are added only when set, so an unset field adds no parameter at all.
        if (level != null) {
            builder.addParam("_level", level);
        }

        if (message != null) {
            builder.addParam("_message", message);
        }

        if (throwable != null) {
            // Both branches start from Log.getStackTraceString. Only the false branch passes that
            // text through a further helper before it is added.
            if (exception) {
                stackTraceString = Log.getStackTraceString(throwable);
            } else {
                stackTraceString = Log.getStackTraceString(throwable);
                stackTraceString = kotlin.text.e.j0(12288, stackTraceString);
            }
            String exceptionInfo = stackTraceString;
            builder.addParam("_exception", exceptionInfo);
        }

        String romVersion = "";
        try {
            String manufacturer = Build.MANUFACTURER;
            Object invoke;
            String str = manufacturer.toLowerCase();
            // SystemProperties.get(String) is reached by reflection and invoked statically. The
            // property key is chosen from the lowercased Build.MANUFACTURER, and an unlisted
            // manufacturer takes the default key.
            Class cls = Class.forName("android.os.SystemProperties");
            Method method = cls.getDeclaredMethod("get", String.class);
            String key;
            switch (str) {
                case "oneplus":
                    key = "ro.build.version.ota";
                    break;
                case "huawei":
                    key = "ro.build.version.emui";
                    break;
                case "lenovo":
                    key = "ro.com.zui.version";
                    break;
                case "realme":
                    key = "ro.build.version.realmeui";
                    break;
                case "xiaomi":
                    key = "ro.miui.ui.version.name";
                    break;
                case "oppo":
                    key = "ro.build.version.opporom";
                    break;
                case "vivo":
                    key = "ro.vivo.os.build.display.id";
                    break;
                case "nubia":
                    key = "ro.build.nubia.rom.code";
                    break;
                case "youxuepai":
                    key = "ro.product.version";
                    break;
                case "samsung":
                    key = "ro.build.version.sem";
                    break;
                default:
                    key = "";
            }
            invoke = method.invoke(cls, key);
            romVersion = (String) (invoke instanceof String ? invoke : null);
        } catch (Exception e) {
        }
        builder.addParam("romVersion", romVersion != null ? romVersion : "");

        builder.log.enabled = exception;
        return builder.build(extras);
    }
}
