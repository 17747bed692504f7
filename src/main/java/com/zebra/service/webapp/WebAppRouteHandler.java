/*
 * Handles the "webApp" native route by reading url, key, title, flags and ids from the extras and
 * choosing one of three launch paths. A course or UE-course containerType adds full-screen flags
 * to url and opens a ChnEngServiceApi course screen. Otherwise a non-empty url opens a landscape
 * or regular web app page. Otherwise key becomes the web app entry URL, with source and query
 * parameters appended, before it is opened. The route reports false only when it reaches that last
 * path with an empty key.
 */
package com.zebra.service.webapp;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.vallenix.android.chneng.api.ChnEngServiceApi;
import com.vallenix.android.zebraenglish.webapp.WebAppManager;
import com.zebra.lib.log.tags.CommonBizTag;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.AppContextUtils;
import unnamed.IntParser;
import unnamed.KeyConstants;
import unnamed.TreeLogger;
import unnamed.LogTag;
import unnamed.NativeRouteHandler;
import unnamed.UrlParamBuilder;
import unnamed.UrlParamUtils;

public final class WebAppRouteHandler implements NativeRouteHandler {

    @Override
    @NotNull
    public final String[] getValidNativePatterns() {
        // The route's pattern, as SdkHelper.webAppKeys holds it
        return new String[]{"webApp"};
    }

    @Override
    public final boolean route(@NotNull String path, @NotNull Map<String, String> extras,
                               @Nullable Object source) {
        String url = UrlParamUtils.getDecodedParam("url", extras);
        String key = UrlParamUtils.getDecodedParam("key", extras);
        String title = UrlParamUtils.getDecodedParam("title", extras);
        String frogSource = UrlParamUtils.getDecodedParam("frogSource", extras);
        boolean hideNavigation = UrlParamUtils.getBooleanParam("hideNavigation", extras);
        boolean isLandscape = UrlParamUtils.getBooleanParam("isLandscape", extras);
        String query = UrlParamUtils.getDecodedParam("query", extras);
        // The extras must be a HashMap, since any other Map type makes this cast throw
        // ClassCastException.
        HashMap<String, String> extrasMap = (HashMap<String, String>) extras;
        // -1 is the fallback handed to the parser for popDirection, as for the course ids below.
        int popDirection = IntParser
                .parseOrDefault(-1, extrasMap.get("popDirection"));
        String containerType = UrlParamUtils.getDecodedParam("containerType", extras);
        // Course containers always return true after launching; isDebug chooses the debug screen,
        // which takes subject and isLandscape, over the one that takes missionId, episodeId and
        // chapterType.
        if (containerType.equals(WebContainerType.Course.getType())) {
            url = UrlParamBuilder.build(url,
                    new Pair<>("isFullScreen", true),
                    new Pair<>("disableHdFeature", true),
                    new Pair<>(KeyConstants.disableKey, true)
            );
            ChnEngServiceApi instance = ChnEngServiceApi.INSTANCE;
            Context application = AppContextUtils.getAppContext();
            if (UrlParamUtils.getBooleanParam("isDebug", extras)) {
                int subject = IntParser.parseOrDefault(-1, extrasMap.get("subject"));
                boolean isLandscape1 = UrlParamUtils.getBooleanParam("isLandscape", extras);
                instance.toCourseWebDebugActivity(application, url, subject, isLandscape1);
            } else {
                int missionId = IntParser.parseOrDefault(-1, extrasMap.get("missionId"));
                int episodeId = IntParser.parseOrDefault(-1, extrasMap.get("episodeId"));
                int chapterType = IntParser.parseOrDefault(-1, extrasMap.get("chapterType"));
                instance.toCourseWebActivity(application, url, missionId, episodeId, chapterType);
            }
            return true;
        }
        if (containerType.equals(WebContainerType.UE_COURSE.getType())) {
            url = UrlParamBuilder.build(url,
                    new Pair<>("isFullScreen", true),
                    new Pair<>("disableHdFeature", true),
                    new Pair<>(KeyConstants.disableKey, true)
            );
            ChnEngServiceApi instance = ChnEngServiceApi.INSTANCE;
            Context application = AppContextUtils.getAppContext();
            boolean isDebug = UrlParamUtils.getBooleanParam("isDebug", extras);
            int missionId = IntParser.parseOrDefault(-1, extrasMap.get("missionId"));
            int episodeId = IntParser.parseOrDefault(-1, extrasMap.get("episodeId"));
            int chapterType = IntParser.parseOrDefault(-1, extrasMap.get("chapterType"));
            // 0 is the parse fallback here, and a 0 result becomes null, so "3" reaches the UE
            // course screen as 3 while a 0 arrives as null.
            int subjectInt = IntParser.parseOrDefault(0, extrasMap.get("subject"));
            Integer subject = subjectInt != 0 ? subjectInt : null;
            boolean isLandscape1 = UrlParamUtils.getBooleanParam("isLandscape", extras);
            instance.toUECourseWebActivity(application, url, missionId, episodeId, chapterType,
                    subject, isLandscape1, isDebug);
            return true;
        }
        if (!TextUtils.isEmpty(url)) {
            // Landscape pages repeat the parent-lock check and error logging of
            // WebAppPageRouterHelper inline, using the application context and a
            // LandscapeWebAppEndAction.
            if (isLandscape) {
                Context context = AppContextUtils.getAppContext();
                Function0<?> startLandscapeWebAppActivity =
                        new LandscapeWebAppEndAction(url, hideNavigation, title,
                                false, popDirection, context, null);
                Throwable exceptionOrNull = null;
                try {
                    Uri uri = Uri.parse(url);
                    if (!WebAppPageRouterHelper.ability.showParentLockIfNeed(uri, startLandscapeWebAppActivity)) {
                        startLandscapeWebAppActivity.invoke();
                    }
                } catch (Throwable th) {
                    exceptionOrNull = th;
                }
                if (exceptionOrNull != null) {
                    LogTag commonTag = CommonBizTag.JalteLixInternal;
                    TreeLogger.tree.setTag(commonTag.getTag());
                    TreeLogger.tree.e(exceptionOrNull);
                }
            } else {
                // Mask 97 is 1+32+64: the null context becomes the application context and
                // requestCode stays null, while hideNavigation, title and popDirection pass
                // through. isLandscape fills the enableReloadAction slot and is always false in
                // this branch.
                WebAppPageRouterHelper.startWebAppActivity(null, url, hideNavigation, title,
                        isLandscape, null, popDirection, 97);
            }
        } else {
            // With neither a url nor a key, the route is left unhandled.
            boolean empty = TextUtils.isEmpty(key);
            if (empty) {
                return false;
            }

            WebAppManager instance = WebAppManager.INSTANCE;
            url = instance.getEntryUrl(key, true);
            CharSequence charSequence = frogSource;
            // A non-empty frogSource is appended as the "source" parameter.
            if (charSequence.length() != 0) {
                url = UrlParamBuilder.build(url, new Pair<>("source", frogSource));
            }

            // Append "a=b&c=d" style query entries as extra url parameters
            if (query.length() != 0) {
                // Entries are split on "&" and then on "=", and only those with exactly two parts
                // are kept: "a=1&b&c=2=3&d=4" yields a=1 and d=4, dropping "b" and "c=2=3".
                Iterable<String> queryList = StringsKt
                        .split(query, new String[]{"&"}, false, 0);
                ArrayList queryPairList = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(queryList, 10));
                Iterator query3 = queryList.iterator();
                while (query3.hasNext()) {
                    String queryItem = (String) query3.next();
                    queryPairList.add(StringsKt.split(queryItem,
                            new String[]{"="}, false, 0));
                }

                ArrayList unit = new ArrayList();
                Iterator pairs = queryPairList.iterator();
                while (pairs.hasNext()) {
                    Object item = pairs.next();
                    if (((List) item).size() == 2) {
                        unit.add(item);
                    }
                }

                ArrayList unit2 = new ArrayList(
                        CollectionsKt.collectionSizeOrDefault(unit, 10));
                Iterator pair = unit.iterator();
                while (pair.hasNext()) {
                    List pairItem = (List) pair.next();
                    Object pairKey = pairItem.get(0);
                    Object pairVal = pairItem.get(1);
                    unit2.add(new Pair<>(pairKey, pairVal));
                }

                // The kept pairs become an array that is spread into UrlParamBuilder.build in
                // their query order.
                Pair<String, Object>[] pairs2 = (Pair<String, Object>[]) unit2.toArray(new Pair[0]);
                url = UrlParamBuilder.build(url, Arrays.copyOf(pairs2, pairs2.length));
            }

            // Mask 225 is 1+32+64+128: the application context replaces null, requestCode is null,
            // and popDirection becomes -1 in place of the 0 passed, so the popDirection extra is
            // not used here. hideNavigation, title and isLandscape pass through, with isLandscape
            // going into the enableReloadAction slot.
            WebAppPageRouterHelper.startWebAppActivity(null, url, hideNavigation, title, isLandscape, null, 0, 225);
        }

        // Every path past the key check returns true, including ones whose launch threw, because
        // those errors are logged and not rethrown.
        return true;
    }
}
