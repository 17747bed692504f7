package unnamed

/** Where the X5 web view kernel is hosted: [inited] tells that the X5 start step started it. */
interface X5WebViewHost {
    companion object {
        var inited = false
    }
}
