package com.zebra.android.service.web.config;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The web pages' settings, found through the router at "/IWebConfig/IWebConfig". */
public interface IWebConfig extends IProvider {
    /** The drawable shown while a channel web page loads. */
    int getChannelGifRes();

    /** Whether sharing goes through the new share service instead of the WeChat utility. */
    boolean getUseNewWechatShare();
}
