package com.vallenix.android.zebraenglish.web.jsinterface.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;

/** A page's request to choose images (up to count); from the "CommonWebView" object their paths go back through its bean. */
public class ChooseImageBean extends BaseBean {
    private int count = 1;
    private transient JsBridgeBean commonChooseImageBean;

    public static ChooseImageBean parse(JsBridgeBean commonBean) {
        ChooseImageBean bean = new ChooseImageBean();
        bean.commonChooseImageBean = commonBean;
        return bean;
    }

    public int getCount() {
        return count;
    }

    public JsBridgeBean getCommonChooseImageBean() {
        return commonChooseImageBean;
    }
}
