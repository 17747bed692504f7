/*
 * Sends the user to a target app's store listing. On any model other than one hard-coded model, it
 * asks the package manager which activities handle a market details URI and keeps only those from
 * packages listed in marketPackages. It then walks those packages in values() iteration order and
 * opens the first one that has a handler, falling back to a web detail page when none has one. On
 * the hard-coded model it starts an activity for a custom action instead, and failed store
 * launches show a toast rather than throw.
 */
package com.vallenix.android.zebraenglish.webapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.zebra.android.common.base.YtkActivity;
import com.zebra.android.common.utils.xiaomi.MiMarketHelper;
import com.zebra.android.ui.ZToast;
import com.zebra.lib.log.tags.CommonBizTag;
import com.zebra.lib.log.tags.childtags.ChildTag;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.e;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppContextUtils;
import unnamed.DownloadMethodMarker;
import unnamed.LogTag;
import unnamed.TreeLogger;
import unnamed.StringResources;
import unnamed.cp1;
import unnamed.f44;

@DownloadMethodMarker
public final class AppStoreUtils {
    /**
     * Maps a store key to a store package name. Only the values are read here: they act as the
     * allow-list for handlers and, through values() iteration order, as the priority order of
     * stores. The field is typed Object, so each use casts it to Map.
     */
    @NotNull
    public static final Object marketPackages = e.D(new Pair("huawei", "com.huawei.appmarket"), new Pair("xiao_mi", "com.xiaomi.market"), new Pair("oppo", "com.oppo.market"), new Pair("oppo2", "com.heytap.market"), new Pair("vivo", "com.bbk.appstore"), new Pair("lenovo", "com.lenovo.leos.appstore"), new Pair("meizu", "com.meizu.mstore"), new Pair("baidu", "com.baidu.appsearch"), new Pair("tencent", "com.tencent.android.qqdownloader"));

    /**
     * Opens the detail page for com.vallenix.android.pedia in the first listed app store that can
     * show it. If no listed store is installed, it opens the Tencent web page instead. ytkActivity
     * is used only on the Xiaomi path.
     */
    public static void goAppStoreIfMatch(@Nullable YtkActivity ytkActivity) {
        // Any model other than the hard-coded one takes the store-lookup path, and that model
        // skips to the custom action at the end.
        if (!Build.MODEL.equals("Zebra-G1")) {
            Context context = AppContextUtils.getAppContext();

            Intent intent;
            intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("market://details?id=com.vallenix.android.pedia"));
            Context context2 = context;
            PackageManager packageManager = context2.getPackageManager();
            List<ResolveInfo> packageNames = packageManager.queryIntentActivities(intent, 0);
            Iterator<ResolveInfo> it = packageNames.iterator();
            while (it.hasNext()) {
                // Drops handlers from unlisted packages, so a browser or other app that also
                // handles market URIs is never chosen, and the list may end up empty.
                if (!((Map) marketPackages).containsValue(it.next().activityInfo.packageName)) {
                    it.remove();
                }
            }
            // For each known store in map order, the inner loop looks for a matching handler. matchResolveInfo
            // ends as null when that store is not installed.
            final Iterator iterator = ((Map) marketPackages).values().iterator();
            Object matchResolveInfo;
            String packageName;
            while (iterator.hasNext()) {
                packageName = (String) iterator.next();
                Iterator<ResolveInfo> iterator2 = packageNames.iterator();
                while (true) {
                    if (iterator2.hasNext()) {
                        matchResolveInfo = iterator2.next();
                        // Logs every comparison, so a store checked against three remaining
                        // handlers writes up to three lines.
                        logMessage("getMatchResolveInfo, packageName:" + packageName + " " + ((ResolveInfo) matchResolveInfo).activityInfo.packageName);
                        if (packageName.equals(((ResolveInfo) matchResolveInfo).activityInfo.packageName)) {
                            break;
                        }
                    } else {
                        matchResolveInfo = null;
                        break;
                    }
                }
                if (matchResolveInfo != null) {
                    final ResolveInfo resolveInfo = (ResolveInfo) matchResolveInfo;
                    logMessage("has match resolveInfo, " + packageName);
                    // This store package is handed to MiMarketHelper with the caller's activity
                    // and returns at once, skipping the explicit launch and its failure toast
                    // below.
                    if ("com.xiaomi.market".equals(packageName)) {
                        MiMarketHelper.openAppDetail(ytkActivity, "com.vallenix.android.pedia", AppStoreUtils$goAppStoreIfMatch$1$1$1.INSTANCE);
                        return;
                    }
                    Object result;
                    try {
                        final Context context3 = AppContextUtils.getAppContext();
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        // FLAG_ACTIVITY_NEW_TASK is required because the activity is
                        // started from the application context.
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.setData(Uri.parse("market://details?id=com.vallenix.android.pedia"));
                        ActivityInfo activityInfo = resolveInfo.activityInfo;
                        // Setting the class name makes the intent explicit, so it opens exactly
                        // the matched store activity rather than letting the system pick a
                        // handler.
                        intent2.setClassName(activityInfo.packageName, activityInfo.name);
                        context3.startActivity(intent2);
                        result = Result.constructor_impl(f44.a);
                    } catch (Throwable e1) {
                        result = Result.constructor_impl(ResultKt.createFailure(e1));
                    }
                    Throwable failure = Result.exceptionOrNull_impl(result);
                    if (failure != null) {
                        ZToast.showResourceText(StringResources.webapp_open_app_market_fail);
                        logMessage("goAppStore failed " + failure);
                    }
                    // Returns after the first matched store whether or not the launch worked, so a
                    // failure never falls through to the next store or the web page.
                    return;
                }
            }
            // Reached only when no listed store package matched, including when the filtered list
            // is empty.
            logMessage("not support appstore");
            openTencentDetailPage();
            return;
        }
        // This path is for the hard-coded model and starts an activity for a custom action. Unlike
        // the other launches, it is not wrapped, so a missing handler throws to the caller.
        Intent intent2 = new Intent();
        intent2.setAction("potter.intent.action.settings.app.download");
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Started from the application context, hence the new-task flag.
        AppContextUtils.getAppContext().startActivity(intent2);
    }

    /**
     * Logs under the JalteLixInternal tag as "[<child tag>]:WebAppApi <message>".
     */
    public static void logMessage(String message) {
        // The tag is set on the shared tree just before each log call, so it is in place when log
        // runs.
        LogTag logTag = CommonBizTag.JalteLixInternal;
        TreeLogger.LogTree tree = TreeLogger.tree;
        tree.setTag(logTag.getTag());
        String tag = ChildTag.JalteLix_YTKJsBridge.getTag();
        StringBuilder sb = new StringBuilder();
        sb.append("WebAppApi ");
        sb.append(message);
        tree.log("[" + tag + "]:" + sb.toString());
    }

    /**
     * Opens the target app's page at a public https detail URL through whatever handles a VIEW of
     * that link. A failed start shows the same toast as the store path and is logged, never
     * thrown.
     */
    public static void openTencentDetailPage() {
        Object result;
        try {
            Context context = AppContextUtils.getAppContext();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://sj.qq.com/appdetail/com.vallenix.android.pedia"));
            context.startActivity(intent);
            result = Result.constructor_impl(f44.a);
        } catch (Throwable e1) {
            result = Result.constructor_impl(ResultKt.createFailure(e1));
        }
        Throwable failure = Result.exceptionOrNull_impl(result);
        if (failure != null) {
            ZToast.showResourceText(StringResources.webapp_open_app_market_fail);
            logMessage("goTencentH5 failed " + failure);
        }
    }
}
