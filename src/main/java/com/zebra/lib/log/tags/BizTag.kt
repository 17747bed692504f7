/*
 * Business-area log tags as fixed shared objects: each constant is one Named instance that carries
 * its string as the tag.
 */
package com.zebra.lib.log.tags


/**
 * Business-area log tags; the constants are the areas that the code logs under.
 */
interface BizTag : unnamed.BizTag {

    /**
     * Private, so outside code cannot make a Named, and the tag is exactly the string passed.
     */
    private class Named(override val tag: String) : BizTag

    companion object {
        @JvmField val Account: BizTag = Named("Account")
        @JvmField val AppLaunch: BizTag = Named("AppLaunch")
        @JvmField val HomeSale: BizTag = Named("HomeSale")
        @JvmField val MediaPlayer: BizTag = Named("MediaPlayer")
        @JvmField val Privacy: BizTag = Named("Privacy")
        @JvmField val Purchase: BizTag = Named("Purchase")
        @JvmField val Record: BizTag = Named("Record")
        @JvmField val RunTime: BizTag = Named("RunTime")
        @JvmField val Splash: BizTag = Named("Splash")
        @JvmField val SoundUtils: BizTag = Named("SoundUtils")
        @JvmField val VideoTime: BizTag = Named("VideoTime")
        @JvmField val WebToApp: BizTag = Named("WebToApp")
    }
}
