package com.bramenia.android.common.webview.bean;

import com.google.gson.annotations.SerializedName;

/** The payment app that a page's pay command asks for (as the page names it). */
public enum PaymentType {
    @SerializedName("alipay")
    ALIPAY,
    @SerializedName("weixin")
    WEIXIN
}
