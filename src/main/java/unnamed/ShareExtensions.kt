package unnamed

/** Douyin sharing; this build has none (the share service gives null). */
interface DouyinUtils

/** Douyin sign-in for sharing; this build has none. */
interface DouyinAuthTool

/** Kakao sharing; this build has none. */
interface KakaoShare

/** Starts the share agent: makes the share platforms known to ZebraShare. */
interface ShareAgentCaller {
    fun init()
}
