package com.zebra.lib.log.tags.childtags

import unnamed.LogTag

/**
 * Only the tag string is exposed through LogTag; constant names stay in code.
 */
enum class ChildTag(override val tag: String) : LogTag {

    /* TV 业务子模块的 Tag 定义 */
    TvClass_Live("Live"),
    TvClass_Playback("Playback"),

    /* 各业务子模块的 Tag 定义 */
    /*登录失效*/
    Account_LoginExpired("LoginExpired"),

    /*Web 容器*/
    JalteLix_WebAppStack("WebAppStack"),
    JalteLix_WebAppContainer("WebAppContainer"),
    JalteLix_YTKJsBridge("YTKJsBridge"),


}
