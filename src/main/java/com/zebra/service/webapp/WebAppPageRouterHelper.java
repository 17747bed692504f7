/*
 * Opens a web app page by building a WebAppActivityEndAction and passing it to the shared router
 * ability's parent-lock check, invoking it directly only when that check returns false. Arguments
 * arrive with a bitmask that swaps omitted ones for defaults. Any throwable from parsing, the
 * check or the launch is logged rather than rethrown.
 */
package com.zebra.service.webapp;

import android.content.Context;
import android.net.Uri;

import com.zebra.lib.log.tags.CommonBizTag;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContextUtils;
import unnamed.LogTag;
import unnamed.TreeLogger;
import unnamed.WebAppRouterAbility;

/**
 * 通过 WebAppServiceApi 创建的路由能力打开 WebApp 页面
 */
public final class WebAppPageRouterHelper {

    @NotNull
    public final static WebAppRouterAbility ability = WebAppServiceApi.INSTANCE.createWebAppPageRouterAbility();

    /** Opens url in the web app page, with its default options. */
    public static void startWebAppActivity(Context context, @NotNull String url) {
        // 220 is 4+8+16+64+128, which resets hideNavigation, title, enableReloadAction,
        // requestCode and popDirection to the same defaults passed here; 221 also sets bit 1 to
        // use the application context when context is null.
        startWebAppActivity(context, url, false, "", false, null, -1, context == null ? 221 : 220);
    }

    public static void startWebAppActivity(
            Context context, @NotNull String url, boolean hideNavigation, String title, boolean enableReloadAction,
            Integer requestCode, int popDirection, int i
    ) {
        Context context1 = (i & 1) != 0 ? AppContextUtils.getAppContext() : context;
        boolean z3 = (i & 4) != 0 ? false : hideNavigation;
        String str2 = (i & 8) != 0 ? "" : title;
        boolean z4 = (i & 16) != 0 ? false : enableReloadAction;
        Integer num2 = (i & 64) != 0 ? null : requestCode;
        int p0 = (i & 128) != 0 ? -1 : popDirection;

        // The fifth argument is fixed to false, and no mask bit controls it.
        Function0<?> startWebAppActivity =
                new WebAppActivityEndAction
                        (url, z3, str2, z4, false, p0,
                                context1, num2);
        Throwable exceptionOrNull = null;
        try {
            Uri uri = Uri.parse(url);
            if (!ability.showParentLockIfNeed(uri, startWebAppActivity)) {
                startWebAppActivity.invoke();
            }
        } catch (Throwable th) {
            exceptionOrNull = th;
        }
        if (exceptionOrNull != null) {
            LogTag commonTag = CommonBizTag.JalteLixInternal;
            // The tag is set on the shared tree logger before the error is written.
            TreeLogger.tree.setTag(commonTag.getTag());
            TreeLogger.tree
                    .e(exceptionOrNull);
        }
    }
}
