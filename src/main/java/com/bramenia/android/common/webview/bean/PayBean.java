package com.bramenia.android.common.webview.bean;

import com.bramenia.android.common.webview.base.JsBridgeBean;
import com.google.gson.JsonElement;

/** A page's "CommonWebView" pay command: the payment app and the order's prepay parameters for it. */
public class PayBean extends JsBridgeBean {
    private PaymentType type;
    private JsonElement payment;

    public PaymentType getType() {
        return type;
    }

    public JsonElement getPayment() {
        return payment;
    }
}
