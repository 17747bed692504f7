package com.bramenia.android.common.webview.bean;

import com.google.gson.annotations.SerializedName;

/** Where a page's share goes (as the page names it): a WeChat chat or the Moments timeline. */
public enum SharePlatform {
    @SerializedName("wechat")
    WECHAT,
    @SerializedName("moments")
    MOMENTS
}
