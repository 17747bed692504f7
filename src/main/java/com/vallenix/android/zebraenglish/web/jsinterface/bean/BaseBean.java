package com.vallenix.android.zebraenglish.web.jsinterface.bean;

/** A command's arguments from a page's legacy "WebView" object, with the page's callback. */
public class BaseBean {
    public String callback;

    /** The page's callback that the command's result goes to. */
    public String getTrigger() {
        return callback;
    }
}
