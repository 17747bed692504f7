/*
 * Opens a web page by building a GeneralShareWebAppEndAction from resolved arguments and handing
 * it to the shared router ability's parent-lock check. The action is invoked here only when that
 * check returns false.
 */
package com.zebra.service.web.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.zebra.service.web.WebServiceApi;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import unnamed.AppContextUtils;
import unnamed.WebPageRouterAbility;

/**
 * 通过 WebServiceApi 创建的路由能力打开网页
 */
public final class WebPageRouter {

    @NotNull
    public final static WebPageRouterAbility ability = WebServiceApi.INSTANCE.createWebPageRouterAbility();

    /** Opens url in the share-able web page, with its default title and options. */
    public static void startGeneralShareWebAppActivity(Activity activity, String url) {
        // Mask 252 sets bits 4 to 128, so the title, flags, extra string and number all take their
        // defaults; 253 also sets bit 1, which swaps a null activity for the application context.
        startGeneralShareWebAppActivity(activity, url, null, null, null, null, null, null, activity == null ? 253 : 252);
    }

    public static void startGeneralShareWebAppActivity(Activity activity, String str, String str2, Boolean bool, Boolean bool2, String str3, Boolean bool3, Integer num, int i) {
        // Bit 1 is the only way a missing activity is replaced, so the caller must set it whenever
        // activity is null.
        Context context = (i & 1) != 0 ? AppContextUtils.getAppContext() : activity;
        String str4 = "";
        if ((i & 4) != 0) {
            str2 = str4;
        }
        Boolean valueOf = (i & 8) != 0 ? Boolean.FALSE : bool;
        Boolean bool4 = (i & 16) != 0 ? null : bool2;
        String str5 = (i & 32) != 0 ? null : str3;
        Boolean valueOf2 = (i & 64) != 0 ? null : bool3;
        Integer num2 = (i & 128) != 0 ? null : num;

        Function0<?> action = new GeneralShareWebAppEndAction(str2, str, valueOf, bool4, str5, valueOf2, context, num2);
        Uri uri = Uri.parse(str);
        if (!ability.showParentLockIfNeed(uri, action)) {
            action.invoke();
        }
    }
}
