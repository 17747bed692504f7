/*
 * ARouter provider contract for children-protection timing. The config fetch call returns void,
 * while getTimeConfig exposes a ZebraMomentTimeConfig that may be null.
 */
package com.vallenix.zebraenglish.moment.common.utils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentTimeConfig;

import org.jetbrains.annotations.Nullable;

public interface IZebraVideoChildrenProtectUtil extends IProvider {
    boolean isNeeLock();

    void getZebraVideoChildrenProtectTimeConfig();

    @Nullable
    ZebraMomentTimeConfig getTimeConfig();

    void setChildrenProtectData(long timeInSecond);
}
