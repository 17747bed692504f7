/*
 * Groups unrelated static helpers: building a permission dialog's text from a bundle, choosing a
 * power-of-two image sample size, reading a stream fully into bytes, blank and empty checks, a
 * click throttle, opening the app's permission settings and routing to the home screen. The
 * instance and its type field only feed getTag. The one mutable static state that the methods
 * share is lastClickTime, which isNotFastClick updates under the class lock.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.vallenix.android.zebraenglish.dialog.BaseCommonDialog;
import com.alibaba.android.arouter.facade.Postcard;
import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.util.DeviceUtils;
import com.zebra.curry.resources.LangUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public class CommonUtils implements BizTag, Tagged, SubscribeHelper {

    /**
     * Shared instance with type 3, which getTag maps to its default tag.
     */
    @NotNull
    public static final CommonUtils instance = new CommonUtils(3);
    @NotNull
    public static final String[] cacheKeys = {"image", "url"};
    public static boolean enabled;
    public final int type;

    public CommonUtils(int type) {
        this.type = type;
    }

    /**
     * Builds a synthetic frame named after the coroutine, taking its file name and line number
     * from the top frame of e. An exception with an empty stack trace makes index 0 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final StackTraceElement createCoroutineFrame(@NotNull String coroutine, @NotNull Exception e) {
        StackTraceElement current = e.getStackTrace()[0];
        return new StackTraceElement("_COROUTINE.".concat(coroutine), "_", current.getFileName(), current.getLineNumber());
    }

    @NotNull
    public static String getPermissionMessage(@NotNull BaseCommonDialog dialog, @Nullable Bundle bundle) {
        String result = "";
        if (bundle != null) {
            result = bundle.getString("permission.alert.msg", "");
            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }
        // With no bundle the code is 0, so no tip matches and no bit is set, and the hint gets
        // empty functions and an empty result.
        int request = bundle == null ? 0 : bundle.getInt("permission.request.code", 0);
        String finalMsg = null, funcMsg = null;
        // Only exact values hit a case. A combined code such as 6 (2 and 4) skips every case and
        // goes on to the mask handling below.
        switch(request) {
            case 2: {
                finalMsg = LangUtils.getString(ZebraStrings.permission_storage_tips);
                break;
            }
            case 4: {
                finalMsg = LangUtils.getString(ZebraStrings.permission_camera_tips);
                break;
            }
            case 8: {
                finalMsg = LangUtils.getString(ZebraStrings.permission_audio_tips);
                break;
            }
        }

        if(finalMsg != null) {
            return finalMsg;
        }
        int dialogHint = ZebraStrings.permission_dialog_hint;

        String appName = dialog.getString(dialog.getHostActivity().getApplicationInfo().labelRes);
        // Function names are joined in a fixed order: camera, phone, record, storage, write
        // calendar, read calendar. The first set bit uses its plain string and each later one uses
        // its "and" variant.
        boolean cameraSet = (request & 4) > 0;
        if(cameraSet) {
            funcMsg = LangUtils.getString(ZebraStrings.permission_camera);
        }

        if((request & 1) > 0) {
            if(funcMsg == null) {
                funcMsg = LangUtils.getString(ZebraStrings.zebra_common_phone);
            } else{
                funcMsg = funcMsg.concat(LangUtils.getString(ZebraStrings.permission_and_phone));
            }
        }

        boolean audioSet = (request & 8) > 0;
        if(audioSet) {
            if(funcMsg == null) {
                funcMsg = LangUtils.getString(ZebraStrings.permission_record);
            } else{
                funcMsg = funcMsg.concat(LangUtils.getString(ZebraStrings.permission_and_record));
            }
        }
        boolean storageSet = (request & 2) > 0;
        if(storageSet) {
            if(funcMsg == null) {
                funcMsg = LangUtils.getString(ZebraStrings.permission_storage);
            } else{
                funcMsg = funcMsg.concat(LangUtils.getString(ZebraStrings.permission_and_storage));
            }
        }
        boolean calendarSet = (request & 0x20) > 0;
        if(calendarSet) {
            if(funcMsg == null) {
                funcMsg = LangUtils.getString(ZebraStrings.permission_write_calender);
            } else{
                funcMsg = funcMsg.concat(LangUtils.getString(ZebraStrings.permission_and_write_calender));
            }
        }

        boolean calendarReadSet = (request & 0x40) > 0;
        if(calendarReadSet) {
            if(funcMsg == null) {
                funcMsg = LangUtils.getString(ZebraStrings.permission_read_calendar);
            } else{
                funcMsg = funcMsg.concat(LangUtils.getString(ZebraStrings.permission_and_read_calendar));
            }
        }

        String functions = funcMsg == null ? "" : funcMsg;
        // The explanation follows a different priority: storage, then camera, then record, then
        // either calendar bit. Bit 1 alone leaves result empty. For example, code 12 (4 and 8)
        // gives functions of camera plus the and-record text, and result of the camera function
        // text.
        if(storageSet) {
            result = LangUtils.getString(StringResourceIds.permission_storage_instructions_content);
        } else if(cameraSet) {
            result = LangUtils.getString(ZebraStrings.permission_function_camera);
        } else if(audioSet) {
            result = LangUtils.getString(ZebraStrings.permission_function_record);
        } else if(calendarSet || calendarReadSet) {
            result = LangUtils.getString(ZebraStrings.permission_function_calendar);
        }

        // The template gets appName, the joined functions and the explanation as its three format
        // arguments.
        return LangUtils.getString(dialogHint, appName, functions, result);
    }

    /**
     * Returns the largest power of two not above the smaller of the height and width ratios, and
     * at least 1. For example, source 4000x3000 with target 1000x1000 gives ratios 4 and 3,
     * minimum 3, result 2. A zero target dimension throws ArithmeticException from the integer
     * division.
     */
    public static int calculateSampleSize(int srcWidth, int srcHeight, int targetWidth, int targetHeight) {
        int sampleSize = Math.min(srcHeight / targetHeight, srcWidth / targetWidth);
        // A ratio of 0, where the source is smaller than the target, is raised to 1, so no
        // downsampling is requested.
        int powerOfTwoSampleSize = Math.max(1, sampleSize == 0 ? 0 : Integer.highestOneBit(sampleSize));
        // Only actual downsampling is logged.
        if(Log.isLoggable("Utils", Log.VERBOSE) && powerOfTwoSampleSize > 1) {
            StringBuilder msgBuilder = AuthApiInitializer.concatMixed(powerOfTwoSampleSize, "Downsampling WEBP, sampleSize: ", targetWidth, ", target dimens: [", "x");
            LogFormatter.appendParts(msgBuilder, targetHeight, "], actual dimens: [", srcWidth, "x");
            msgBuilder.append(srcHeight);
            msgBuilder.append("]");
            Log.v("Utils", msgBuilder.toString());
        }

        return powerOfTwoSampleSize;
    }

    @Nullable
    public static byte[] readStreamToBytes(@NotNull InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(0x4000);
        try {
            byte[] buffer = new byte[0x4000];
            while(true) {
                int nRead = inputStream.read(buffer);
                if(nRead != -1) {
                    outputStream.write(buffer, 0, nRead);
                } else break;
            }

            outputStream.flush();
        } catch(IOException e) {
            if(Log.isLoggable("Utils", Log.WARN)) {
                Log.w("Utils", "Error reading data from stream", e);
            }

            return null;
        }
        return outputStream.toByteArray();
    }

    /**
     * Elapsed-realtime stamp of the last accepted click, shared by all callers.
     */
    private static long lastClickTime;

    /**
     * False for a click within 500 ms of the one before, so a double tap acts once.
     */
    /** Whether str is null, empty or only white space. */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    public static boolean isEmptyCollection(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * Accepts at most one click per 500 ms of elapsed realtime, a clock that wall-clock changes do
     * not affect. Synchronized makes the check and the update of lastClickTime atomic across
     * threads. A rejected click does not move the window, so clicks at 0, 300 and 600 ms are
     * accepted, rejected, accepted.
     */
    public static synchronized boolean isNotFastClick() {
        long now = android.os.SystemClock.elapsedRealtime();
        boolean notFast = now - lastClickTime >= 500;
        if (notFast) lastClickTime = now;
        return notFast;
    }

    public static final boolean isNullOrEmpty(@Nullable Collection<?> strings) {
        return strings == null || strings.isEmpty();
    }

    /**
     * On one specific ROM name and version, this targets that ROM's own permission editor and
     * passes the package name as an extra. Everywhere else it opens the standard
     * application-details settings screen with a package: URI for this app. The dialog launches
     * the intent.
     */
    public static void openAppPermissionSettings(@NotNull BaseCommonDialog dialog) {
        Intent intent;
        if(RouterLogUtils.isRom("MIUI") && "V8".equals(RouterLogUtils.getRomVersion())) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            intent.putExtra("extra_pkgname", dialog.requireContext().getPackageName());

        } else {
            intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            Uri uri = Uri.parse("package:" + dialog.requireContext().getPackageName());
            intent.setData(uri);

        }

        dialog.startActivity(intent);

    }

    /**
     * Mask bits replace arguments with defaults. Bit 1 uses the application context instead of the
     * activity, bit 4 drops cc, and bits 8 and 16 set to and so to -1. Value 2 is not checked. For
     * example, mask 12 keeps the activity, clears cc and sets to to -1.
     */
    public static void openHomeTab(@NotNull YtkActivity activity, int base, String cc, int to, int so, int mask) {
        Context sContext;
        if((mask & 1) != 0) {
            sContext = AppContextUtils.getAppContext();
        } else {
            sContext = activity;
        }

        if((mask & 4) != 0) {
            cc = null;
        }

        if((mask & 8) != 0) {
            to = -1;
        }

        if((mask & 16) != 0) {
            so = -1;
        }

        Postcard request;
        // HD devices route to a separate home activity path, and both paths receive the same
        // extras.
        if(DeviceUtils.isHd()) {
            request = RouterServiceLocator.build("/bizHomeHD/homeHDActivity");
        } else {
            request = RouterServiceLocator.build("/home/homeActivity");
        }


        // cc goes in as native_url even when it is null.
        request.withInt("showing_tab", base);
        request.withString("native_url", cc);
        request.withInt("keyfrom", to);
        request.withInt("subject", so);
        request.navigation(sContext);
    }

    @Override
    public String getTag() {
        switch(this.type) {
            case 1: {
                return "AiOralReplayProgressModuleView";
            }
            default: {
                return "libVideoCache";
            }
        }
    }
}
