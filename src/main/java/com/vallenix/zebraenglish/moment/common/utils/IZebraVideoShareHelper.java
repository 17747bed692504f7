/*
 * ARouter provider contract that shares a moment by moment id and user id, tagged with a source
 * string.
 */
package com.vallenix.zebraenglish.moment.common.utils;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.NotNull;

public interface IZebraVideoShareHelper extends IProvider {
    void share(long momentId, long userId, @NotNull String from);
}
