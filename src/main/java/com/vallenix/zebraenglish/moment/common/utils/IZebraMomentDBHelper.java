/*
 * ARouter provider contract for ZebraMoment records grouped under a type key. It can read a page
 * by offset and limit, which may be null, insert from a JSONArray, or delete one key.
 */
package com.vallenix.zebraenglish.moment.common.utils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.vallenix.zebraenglish.moment.common.data.ZebraMoment;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;

public interface IZebraMomentDBHelper extends IProvider {
    @Nullable
    List<ZebraMoment> getMoments(@NotNull String type, int offset, int limit);

    void insertMoments(@NotNull String type, @NotNull JSONArray array);

    void deleteMomentsForKey(@NotNull String type);
}
