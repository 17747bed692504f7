package unnamed

/** The log tag of pre-downloading. */
class PreDownloadBizTag : BizTag {
    override val tag: String = "PreDownload"
}
