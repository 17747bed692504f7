/*
 * Answers a JS bridge request for web view info. It logs under the "CommonWebAppApi" tag, then
 * triggers the bean on the host's web app with a WebViewInfoData holding a fixed version string.
 */
package unnamed;

import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.vallenix.android.zebraenglish.web.commonweb.WebViewInfoData;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.GetWebViewInfoBean;

public final class WebViewInfoHandler implements JsBridgeHandler {
    public final CommonWebAppHandler host;

    public WebViewInfoHandler(CommonWebAppHandler host) {
        this.host = host;
    }

    @Override
    public final void handle(JsBridgeBean bean) {
        GetWebViewInfoBean infoBean = (GetWebViewInfoBean) bean;
        Forest log = TreeLogger.logTag;
        CommonWebAppHandler host = this.host;
        log.tag("CommonWebAppApi");
        log.i("GetWebViewInfoBean");
        // A null bean is logged and skipped; a bean of another type throws at the cast above.
        if (infoBean != null) {
            infoBean.trigger(host.webApp, null, new Object[]{new WebViewInfoData("1.11.0.0")});
        }
    }
}
