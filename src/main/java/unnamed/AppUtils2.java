/*
 * Groups app-level helpers, reached statically or through the INSTANCE singleton. They build
 * interface proxies, read a channel name from JSON stored in the APK's zip comment, read manifest
 * meta-data, and register Flutter plugins by reflection. They also enable or disable a manifest
 * component and parse a two-number JSON point into a FloatPair. The methods share no state; each
 * works from the Context or the arguments it is given.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.JsonReader;
import android.util.JsonToken;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public final class AppUtils2 implements BizTag, AndroidJsonValueParser {
    public static final AppUtils2 INSTANCE;

    @NotNull
    public static final String[] COUPON_KEYS = { "couponList" };

    @NotNull
    public static final String[] SETTINGS_KEYS = { "settings" };

    static {
        INSTANCE = new AppUtils2();
    }

    /**
     * Every call on the returned object goes to a new ProxyHandler. interfaceClass must be an
     * interface, because Proxy.newProxyInstance rejects classes, and the proxy is defined in that
     * interface's class loader.
     */
    @SuppressWarnings("unchecked")
    public static <T> T createProxy(Class<T> interfaceClass) {
        ClassLoader classLoader = interfaceClass.getClassLoader();
        Class[] interfaces = new Class[] { interfaceClass };
        return (T) Proxy.newProxyInstance(classLoader, interfaces, new ProxyHandler());
    }


    /**
     * 获取渠道标识
     *
     * @param context 上下文
     * @return 渠道标识
     */
    @Nullable
    public static String getChannelName(@NonNull Context context) {
        // Returns null when the APK path is unknown or empty, when there is no zip comment, or
        // when the comment is not valid JSON. Any failure while reading ApplicationInfo is
        // swallowed and treated as an unknown path.
        ChannelInfo channelInfo = null;
        String sourceDir = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                sourceDir = applicationInfo.sourceDir;
            }
        } catch(Throwable t) {
        }

        if(!TextUtils.isEmpty(sourceDir)){
            File archive = new File(sourceDir);
            // the data embedded in the APK is a JSON object of string values
            HashMap<String, String> extraInfo;
            try {
                String comment = Clocks.readZipComment(archive);
                if (comment != null) {
                    JSONObject object = new JSONObject(comment);
                    Iterator<String> keys = object.keys();
                    extraInfo = new HashMap<>();
                    while (keys.hasNext()) {
                        String key = keys.next().toString();
                        extraInfo.put(key, object.getString(key));
                    }
                } else {
                    extraInfo = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                extraInfo = null;
            }
            // The channel key is removed so that extraInfo keeps only the other entries. If the
            // JSON has no channel key, extraInfo.get returns null and that null is passed to
            // ChannelInfo as its channel.
            if (extraInfo != null) {
                String channel = extraInfo.get("channel");
                extraInfo.remove("channel");
                channelInfo = new ChannelInfo(channel, extraInfo);
            }
        }
        if(channelInfo != null){
            return channelInfo.channel;
        }
        return null;
    }


    @org.jetbrains.annotations.Nullable
    public static final String getMetaDataValue(@NotNull final Context $this$getMetaDataValue, @NotNull final String key) {
        ApplicationInfo applicationInfo;
        try {
            final PackageManager packageManager = $this$getMetaDataValue.getPackageManager();
            // Without GET_META_DATA, metaData would not be filled in.
            applicationInfo = packageManager.getApplicationInfo($this$getMetaDataValue.getPackageName(), PackageManager.GET_META_DATA);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup returns an empty string, while a missing meta-data bundle
            // returns null, so callers can get either of two empty results.
            return "";
        }
        if (applicationInfo != null) {
            final BaseBundle metaData = applicationInfo.metaData;
            if (metaData != null) {
                // Bundle.getString yields null when the key is absent or when it holds a value
                // that is not a string.
                return metaData.getString(key);
            }
        }
        return null;
    }

    /**
     * Looks up the generated registrant by name and calls its static registerWith, which is why
     * the receiver passed to invoke is null. Any failure, such as the class being absent, is
     * logged and not rethrown, so the engine runs on without those plugins.
     */
    public static void registerGeneratedPlugins(@NonNull FlutterEngine flutterEngine) {
        try {
            Class<?> generatedPluginRegistrant = Class.forName("io.flutter.plugins.GeneratedPluginRegistrant");
            Method registrationMethod = generatedPluginRegistrant.getDeclaredMethod("registerWith", FlutterEngine.class);
            registrationMethod.invoke(null, flutterEngine);
        } catch(Exception e) {
            Log.e("GeneratedPluginsRegister", "Tried to automatically register plugins with FlutterEngine (" + flutterEngine + ") but could not find or invoke the GeneratedPluginRegistrant.");
            Log.e("GeneratedPluginsRegister", "Received exception while registering", e);
        }
    }

    /**
     * Disabling sets the disabled state rather than the default state, so the component stays off
     * even if the manifest enables it. The component name pairs the context's package with the
     * class's binary name.
     */
    public static final void setComponentEnabled(@NotNull Context $this$setComponentEnabled, @NotNull Class componentClass, boolean enable) {
        // DONT_KILL_APP, so the change does not kill the app.
        $this$setComponentEnabled.getApplicationContext().getPackageManager().setComponentEnabledSetting(new ComponentName($this$setComponentEnabled.getPackageName(), componentClass.getName()), enable ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
    }

    /**
     * Reads a point written either as [x, y, ...] or as two bare numbers. Each value is divided by
     * 100 and then multiplied by scale, so [50, 25] with scale 2 gives FloatPair(1.0, 0.5).
     */
    @Override
    public Object parse(final JsonReader jsonReader, final float scale) throws IOException {
        final boolean isArray = jsonReader.peek() == JsonToken.BEGIN_ARRAY;
        if (isArray) {
            jsonReader.beginArray();
        }
        final float x = (float)jsonReader.nextDouble() / 100.0f * scale;
        final float y = (float)jsonReader.nextDouble() / 100.0f * scale;
        // Any further values in the current container are skipped, so endArray can close the
        // array. For bare numbers this also skips the rest of the enclosing container.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (isArray) {
            jsonReader.endArray();
        }
        return new FloatPair(x, y);
    }

    @NotNull
    @Override
    public String getTag() {
        return "AiOralTeacherModuleView";
    }
}
