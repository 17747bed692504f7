package com.vallenix.android.zebraenglish.web.jsinterface.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's request to upload images; from the "CommonWebView" object the uploaded image goes back through its bean. */
public class UploadImageBean extends BaseBean {
    private transient JsBridgeBean commonUploadImageBean;

    public static UploadImageBean parse(JsBridgeBean commonBean) {
        UploadImageBean bean = new UploadImageBean();
        bean.commonUploadImageBean = commonBean;
        return bean;
    }

    public JsBridgeBean getCommonUploadImageBean() {
        return commonUploadImageBean;
    }
}
