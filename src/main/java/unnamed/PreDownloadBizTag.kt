package unnamed

/** The log tag of pre-downloading. */
class PreDownloadBizTag : BizTag2 {
    override val tag: String = "PreDownload"
}
