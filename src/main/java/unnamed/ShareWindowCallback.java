/*
 * Turns share-sheet choices into trigger calls on a ShowShareWindowBean, always passing the web
 * handler's logger. Link sharing passes 501 and no arguments. Moments and WeChat pass null and the
 * matching SharePlatform as the sole argument.
 */
package unnamed;

import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;
import com.bramenia.android.common.webview.bean.SharePlatform;
import com.bramenia.android.common.webview.bean.ShowShareWindowBean;

public final class ShareWindowCallback extends ShareSheet.Callback {
    public final ShowShareWindowBean shareBean;
    public final CommonWebAppHandler webContext;

    public ShareWindowCallback(ShowShareWindowBean showShareWindowBean, CommonWebAppHandler commonWebAppHandler) {
        super();
        this.shareBean = showShareWindowBean;
        this.webContext = commonWebAppHandler;
    }

    @Override
    public final void onShareLink() {
        this.shareBean.trigger(this.webContext.logger, 501, new Object[0]);
    }

    @Override
    public final void onShareMoments() {
        // Moments and WeChat differ only in the platform value passed.
        this.shareBean.trigger(this.webContext.logger, null, new Object[]{SharePlatform.MOMENTS});
    }

    @Override
    public final void onShareWechat() {
        this.shareBean.trigger(this.webContext.logger, null, new Object[]{SharePlatform.WECHAT});
    }
}
