package com.vallenix.android.zebraenglish.web.jsinterface.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's request to take a photo; from the "CommonWebView" object the photo goes back through its bean. */
public class CameraBean extends BaseBean {
    private transient JsBridgeBean commonCameraBean;

    public static CameraBean parse(JsBridgeBean commonBean) {
        CameraBean bean = new CameraBean();
        bean.commonCameraBean = commonBean;
        return bean;
    }

    public JsBridgeBean getCommonCameraBean() {
        return commonCameraBean;
    }
}
