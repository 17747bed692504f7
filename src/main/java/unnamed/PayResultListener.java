package unnamed;

import com.bramenia.android.common.webview.bean.PayBean;
import com.vallenix.android.zebraenglish.web.commonweb.CommonWebAppHandler;

import org.jetbrains.annotations.NotNull;

/**
 * Tells the page that asked for a payment (through its pay command's callback) how the payment
 * ended: 1301 when the user left it, 1302 when it failed, no code when the payment app finished
 * (the page then asks its server for the order's state).
 */
public final class PayResultListener implements ActivityPageController {
    public final CommonWebAppHandler handler;
    public final PayBean payBean;

    public PayResultListener(CommonWebAppHandler handler, PayBean payBean) {
        this.handler = handler;
        this.payBean = payBean;
    }

    @Override
    public void show() {
        payBean.trigger(handler.webApp, 1301);
    }

    @Override
    public void hide() {
        payBean.trigger(handler.webApp, 1302);
    }

    @Override
    public void release() {
        payBean.trigger(handler.webApp, null);
    }

    @NotNull
    @Override
    public ActivityBase getActivity() {
        return handler.activity;
    }
}
