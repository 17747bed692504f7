/*
 * Handles a set-right-button request arriving through the JavaScript bridge: it logs the request
 * and passes the bean to the host's current activity.
 */
package unnamed;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.SetRightButtonBean;

public final class SetRightButtonBridge implements JsBridgeHandler {

    public final CommonWebAppHandler host;

    public SetRightButtonBridge(CommonWebAppHandler host) {
        this.host = host;
    }

    @Override
    public final void handle(JsBridgeBean bean) {
        // A bean of any other type throws ClassCastException here. Null passes the cast and is
        // then ignored.
        SetRightButtonBean event = (SetRightButtonBean) bean;

        Forest logger = TreeLogger.LOGGER;
        logger.tag("CommonWebAppApi");
        logger.info("SetRightButtonBean");
        if (event != null) {
            GeneralShareWebAppActivity bridge = host.activity;
            // Without the page, the request is dropped without notice.
            if (bridge != null) {
                bridge.setRightButton(event);
            }
        }
    }
}
