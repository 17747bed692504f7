package unnamed

/** What a shared web page hands on when it logs the user in (loginFromShare). */
class ShareLoginInfo
