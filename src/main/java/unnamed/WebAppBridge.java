/*
 * Declares the hooks that attach a web activity to bridge hosts, plus a helper that builds a
 * javascript: URL calling a page function.
 */
package unnamed;

import android.util.Base64;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;

import java.util.Map;

public interface WebAppBridge {

    static String buildJavascriptCall(String methodName, Object[] data) {
        // The data goes to JSON, then to Base64 with line breaks stripped so the URL stays on one
        // line. For example, methodName "cb" with data [1] gives the JSON [1] and then
        // javascript:cb('WzFd').
        String encodedData = Base64.encodeToString(JsonUtils.getGson().toJson(data).getBytes(), Base64.DEFAULT).replace("\n", "");
        return Strings.concat("javascript:", methodName, "('", encodedData, "')");
    }

    void setLoginHost(GeneralShareWebAppActivity activity);

    void setPageHost(GeneralShareWebAppActivity activity);

    void setCommonHost(GeneralShareWebAppActivity activity);

    Map<String, Object> decode(String data);

    void setNavigationHost(GeneralShareWebAppActivity activity);

    void setImageHost(GeneralShareWebAppActivity activity);

    void notifyWebView(String name, String key, String value);

    void setShareHost(GeneralShareWebAppActivity activity);
}
