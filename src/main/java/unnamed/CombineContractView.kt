package unnamed

/** A web app view that hosts a combine web view (webViewProxy): it attaches the view's clients. */
interface CombineContractView {
    fun initWebView()
}
