package com.vallenix.android.zebraenglish.web.data;

import com.zensazo.android.common.data.BaseData;

/** What a web page is told of the user when nobody is logged in: the device's guest id, if any. */
public class ParamEmptyProfile extends BaseData {
    private final int userId;
    private final boolean guest;

    public ParamEmptyProfile(int userId, boolean guest) {
        this.userId = userId;
        this.guest = guest;
    }
}
