package unnamed

/** How the app shares to Douyin, where the build shares there. */
interface DouyinShareConfig

/** How the app shares abroad (Facebook, Kakao), where the build does. */
interface OverseaShareConfig
