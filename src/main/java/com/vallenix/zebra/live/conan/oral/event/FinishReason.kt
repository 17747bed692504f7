/*
 * Enumerates why a page was closed, each constant carrying a string reason such as a back press, a
 * failed download, the class ending or a network switch.
 */
package com.vallenix.zebra.live.conan.oral.event

/**
 * 关闭页面原因
 *  */
enum class FinishReason constructor(val reason: String) {
    EPISODE_NULL("episodeNull"),

    //点击返回键
    BACKPRESSED("backPressed"),

    //下载失败
    DOWNLOAD_ERROR("downloadError"),

    NET_3G("3G"),

    //结课
    END_CLASS("endClass"),

    //切换到3G网络
    SWITCH_TO_3G("switchTo3G"),

    //进房时点击返回键
    BACKPRESSED_WHEN_ENTER_ROOM("backPressedWhenEnterRoom"),

}
