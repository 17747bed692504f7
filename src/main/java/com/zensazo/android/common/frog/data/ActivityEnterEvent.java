package com.zensazo.android.common.frog.data;

/** The frog event logged when a screen opens: "/event/<page>/enter". */
public class ActivityEnterEvent extends FrogData {
    public ActivityEnterEvent(String page) {
        super("event", page, "enter");
    }
}
