/*
 * Carries a bindLine request from the page to the kiddo service on the UI thread and answers the
 * page when binding ends. run hands the service the top activity and a ResultCallback. When
 * binding finishes, the callback parses the raw Base64 params kept in line to find the page's
 * callback name, then sends back {"code": N} through notifyWebView.
 */
package com.vallenix.android.zebraenglish.web;

import com.vallenix.android.zebraenglish.web.jsinterface.bean.BaseBean;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import unnamed.ActivityStack;
import unnamed.JsonUtils;
import unnamed.KiddoServiceHolder;

public class BindLineRunnable implements Runnable {
    public final VallenixWebAppApi api;
    public final String line;

    public BindLineRunnable(VallenixWebAppApi vallenixWebAppApi, String str) {
        this.api = vallenixWebAppApi;
        this.line = str;
    }

    @Override
    public final void run() {
        // Uses whichever activity is on top of ActivityStack when the task runs, not necessarily
        // the host that queued it.
        KiddoServiceHolder.kiddoService.bindLine(ActivityStack.getInstance().getTopActivity(), false, new ResultCallback(this));
    }

    /** Reports the bind result code back to the page's callback. */
    public static final class ResultCallback implements Function1 {
        public final BindLineRunnable runnable;

        public ResultCallback(BindLineRunnable runnable) {
            this.runnable = runnable;
        }

        @Override
        public final Object invoke(Object o) {
            Integer code = (Integer) o;
            Class<BaseBean> beanClass = BaseBean.class;
            BindLineRunnable owner = runnable;
            // The params are parsed only now, after binding, so the callback name comes from the
            // request that started this bind.
            BaseBean bean = VallenixWebAppApi.parseBridgeBean(beanClass, owner.line);
            HashMap map = new HashMap<>();
            map.put("code", code);
            String callback = bean.callback;
            String json = JsonUtils.getGson().toJson(map);
            owner.api.notifyWebView(callback, null, json);
            return null;
        }
    }
}
