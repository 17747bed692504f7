package unnamed

/** WeChat as a share platform: a chat or the Moments timeline, as the share's params choose. */
class ShareSession : SharePlatform
