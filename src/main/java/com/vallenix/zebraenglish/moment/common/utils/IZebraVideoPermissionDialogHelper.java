/*
 * ARouter provider contract for showing a permission dialog. The number and the
 * CreateMomentDialogConfig may be null, but the from string must not be.
 */
package com.vallenix.zebraenglish.moment.common.utils;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.vallenix.zebraenglish.moment.common.data.ZebraMomentInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IZebraVideoPermissionDialogHelper extends IProvider {
    void showPermissionDialog(@Nullable Integer num, @Nullable ZebraMomentInfo.CreateMomentDialogConfig config, @NotNull String from);
}
