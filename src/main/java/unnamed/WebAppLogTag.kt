package unnamed

/** The log tag of the web app's files (the H5 resources that pre-downloading moves into the web app cache). */
class WebAppLogTag : BizTag {
    override val tag: String = "WebApp"
}
