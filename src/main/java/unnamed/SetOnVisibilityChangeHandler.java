package unnamed;

import com.vallenix.android.zebraenglish.web.CommonWebBridge;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean;

/**
 * Stores a visibility-change request from the page on the bridge state.
 */
public final class SetOnVisibilityChangeHandler implements JsBridgeHandler {

    public final CommonWebAppHandler host;

    public SetOnVisibilityChangeHandler(CommonWebAppHandler host) {
        this.host = host;
    }

    @Override
    public final void onSetOnVisibilityChange(final JsBridgeBean bean) {
        SetOnVisibilityChangeBean visibilityChangeBean = (SetOnVisibilityChangeBean) bean;
        Logger5.Dispatcher logger = Logger5.INSTANCE;
        logger.tag("CommonWebAppApi");
        logger.log("SetOnVisibilityChangeBean");
        if (visibilityChangeBean != null) {
            CommonWebBridge commonWebBridge = host.commonWebBridge;
            if (commonWebBridge != null) {
                // Replaces any earlier bean, so only the latest request is kept.
                commonWebBridge.bridgeState.visibilityChangeBean = visibilityChangeBean;
            }
        }
    }
}
