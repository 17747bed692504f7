package unnamed;

import android.util.Base64;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import java.util.Map;

public interface WebAppBridge {

    static String buildJavascriptCall(String methodName, Object[] data) {
        String encodedData = Base64.encodeToString(JsonUtils.getGson().toJson(data).getBytes(), Base64.DEFAULT).replace("\n", "");
        return Strings.concat("javascript:", methodName, "('", encodedData, "')");
    }

    void onPageReady(GeneralShareWebAppActivity activity);

    void onPageDestroyed(GeneralShareWebAppActivity activity);

    void onPageLoaded(GeneralShareWebAppActivity activity);

    Map<String, Object> decode(String data);

    void onShareClosed(GeneralShareWebAppActivity activity);

    void onShareFinished(GeneralShareWebAppActivity activity);

    void notifyWebView(String name, String key, String value);

    void onShareCanceled(GeneralShareWebAppActivity activity);
}
