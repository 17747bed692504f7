/*
 * Handles one JS bridge call by storing the incoming visibility-change bean on the host's
 * activity.
 */
package unnamed;

import com.vallenix.android.zebraenglish.web.GeneralShareWebAppActivity;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.bramenia.android.common.webview.bean.SetOnVisibilityChangeBean;

public final class SetOnVisibilityChangeHandler implements JsBridgeHandler {

    public final CommonWebAppHandler host;

    public SetOnVisibilityChangeHandler(CommonWebAppHandler host) {
        this.host = host;
    }

    @Override
    public final void handle(final JsBridgeBean bean) {
        // The cast assumes only a SetOnVisibilityChangeBean is routed here. A null bean passes the
        // cast and is only logged.
        SetOnVisibilityChangeBean visibilityChangeBean = (SetOnVisibilityChangeBean) bean;
        Forest logger = TreeLogger.tree;
        logger.tag("CommonWebAppApi");
        logger.i("SetOnVisibilityChangeBean");
        // The bean is dropped when the host has no activity, and a later call replaces any stored
        // bean.
        if (visibilityChangeBean != null) {
            GeneralShareWebAppActivity page = host.activity;
            if (page != null) {
                page.visibilityChangeBean = visibilityChangeBean;
            }
        }
    }
}
