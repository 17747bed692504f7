/*
 * Builds the host table for the networking layer, publishes it, and then connects crash reporting
 * and debug error handling to the request layer. For each environment type, named host entries are
 * added to the builder's map and a fallback pass runs. More entries are added after that pass. The
 * built config is stored in HostConfigHolder and pushed to NetworkTools' host change listener. It
 * runs on the main thread after the crash anchor, privacy handler and crash-cleanup startups
 * finish.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.Type
import com.zebra.android.lib.net.NetConfigManager

import unnamed.ArrayUtils
import unnamed.CdnUrlSuffix
import unnamed.CrashReportHolder
import unnamed.HostConfigHolder
import unnamed.NetworkTools
import unnamed.ApiRequest

class NetworkStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {

        val builder = CdnUrlSuffix.Builder()
        // Each of the five environment names must already be a key in this map, because the !!
        // calls below throw a NullPointerException during startup for any missing type.
        val hosts = builder.hosts

        hosts[Type.DEV.getName()]!!.add("ape", CdnUrlSuffix.apeDev, true, true)
        hosts[Type.DEV.getName()]!!.add("cdn", CdnUrlSuffix.cdnDev, false, false)
        hosts[Type.DEV.getName()]!!.add("cdn_alt", CdnUrlSuffix.cdnAltDev, false, false)
        hosts[Type.TST.getName()]!!.add("ape", CdnUrlSuffix.apeTst, true, true)
        hosts[Type.TST.getName()]!!.add("cdn", CdnUrlSuffix.cdnTst, false, false)
        hosts[Type.TST.getName()]!!.add("cdn_alt", CdnUrlSuffix.cdnAltTst, false, false)
        hosts[Type.PRE.getName()]!!.add("ape", CdnUrlSuffix.apePre, true, true)
        hosts[Type.PRE.getName()]!!.add("cdn", CdnUrlSuffix.cdnPreOl, false, false)
        hosts[Type.PRE.getName()]!!.add("cdn_alt", CdnUrlSuffix.cdnAltPreOl, false, false)
        hosts[Type.OL.getName()]!!.add("ape", CdnUrlSuffix.apeOl, true, true)
        hosts[Type.OL.getName()]!!.add("cdn", CdnUrlSuffix.cdnPreOl, false, false)
        hosts[Type.OL.getName()]!!.add("cdn_alt", CdnUrlSuffix.cdnAltPreOl, false, false)
        // CUSTOM reuses the test-environment ape and cdn_alt values and gets no plain cdn entry.
        hosts[Type.CUSTOM.getName()]!!.add("ape", CdnUrlSuffix.apeTst, true, true)
        hosts[Type.CUSTOM.getName()]!!.add("cdn_alt", CdnUrlSuffix.cdnAltTst, false, false)
        // applyFallbacks runs after the ape, cdn and cdn_alt entries are added. The planet and
        // content entries added below do not exist yet when it runs.
        builder.applyFallbacks()

        // planet is added with addOnly, not add; PRE and OL share one value, as do TST and CUSTOM.
        hosts[Type.DEV.getName()]!!.addOnly("planet", CdnUrlSuffix.planetDev)
        hosts[Type.TST.getName()]!!.addOnly("planet", CdnUrlSuffix.planetTst)
        hosts[Type.PRE.getName()]!!.addOnly("planet", CdnUrlSuffix.planetPreOl)
        hosts[Type.OL.getName()]!!.addOnly("planet", CdnUrlSuffix.planetPreOl)
        hosts[Type.CUSTOM.getName()]!!.addOnly("planet", CdnUrlSuffix.planetTst)

        hosts[Type.DEV.getName()]!!.add("content", CdnUrlSuffix.contentDev, false, false)
        hosts[Type.TST.getName()]!!.add("content", CdnUrlSuffix.contentTst, false, false)
        hosts[Type.PRE.getName()]!!.add("content", CdnUrlSuffix.contentPreOl, false, false)
        hosts[Type.OL.getName()]!!.add("content", CdnUrlSuffix.contentPreOl, false, false)
        // Unlike the other environments, CUSTOM gets its content entry through addOnly, using the
        // test value.
        hosts[Type.CUSTOM.getName()]!!.addOnly("content", CdnUrlSuffix.contentTst)

        HostConfigHolder.config = builder.build()
        // The listener receives the same instance just stored in HostConfigHolder.
        NetworkTools.hostChangeListener.update(HostConfigHolder.config)

        CrashReportHolder.listener = NetConfigManager.getInstance().onConvertToZResponseError
        // Callback errors are rethrown only when the net config reports debug mode.
        ApiRequest.rethrowCallbackErrors = NetConfigManager.getInstance().isDebug
        return null
    }

    override fun dependenciesByName(): MutableList<String>? {
        return ArrayUtils.listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
        )
    }

}
