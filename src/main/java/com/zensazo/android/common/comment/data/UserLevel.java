package com.zensazo.android.common.comment.data;

import com.zensazo.android.common.data.BaseData;

/** A commenting user's level (1 to 10). */
public class UserLevel extends BaseData {
    private int level;

    public int getLevel() {
        return level;
    }
}
