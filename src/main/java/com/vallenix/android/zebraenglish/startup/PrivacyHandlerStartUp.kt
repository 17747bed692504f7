/*
 * Acts as a one-time gate for later startups. create returns true only the first time it finds
 * StabilityFlags.enabled false, and it then sets the flag so later checks in the same process
 * return false. The result is kept in shouldInit, and getShouldInterrupt reports its inverse to
 * the startup framework. Several startups in this package list this class as a dependency.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.os.Process

import com.vallenix.android.zebraenglish.util.AppUtils
import com.rousetime.android_startup.AndroidStartup
import com.zebra.lib.log.tags.BizTag
import com.zebra.lib.log.tags.ContainerTag

import unnamed.ArrayUtils
import unnamed.LogFactory
import unnamed.StabilityFlags

class PrivacyHandlerStartUp : AndroidStartup<Boolean>() {

    private var shouldInit = false

    override fun create(context: Context): Boolean {

        fun checkShouldInit(): Boolean {
            // A new logger is built on every call; none is kept.
            fun logger() = LogFactory.createBizTree(BizTag.AppLaunch, ContainerTag.NativeContainer)
            logger().log("checkShouldInit enter")
            if (StabilityFlags.enabled) {
                logger().log("initialized true, skip")
                return false
            }

            logger().log(
                "isDevice64Arch:${AppUtils.supports64BitAbi()}, " +
                    "isAppSupport64Bit:${Process.is64Bit()}"
            )

            // Once the flag is set, a second check in the same process takes the skip branch above
            // and returns false.
            StabilityFlags.enabled = true
            return true
        }
        shouldInit = checkShouldInit()
        return shouldInit
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun dependenciesByName(): MutableList<String>? {
        return ArrayUtils.listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyPreviousEndStartUp",
        )
    }

    /**
     * Interrupts the startup chain whenever the check returned false, including when create has
     * not run yet.
     */
    override fun getShouldInterrupt(): Boolean {
        return !shouldInit
    }

}
