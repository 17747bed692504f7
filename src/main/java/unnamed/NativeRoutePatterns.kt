package unnamed

/** The native-URL paths that route handlers take (their getValidNativePatterns). */
object NativeRoutePatterns {
    /** native://thirdPartScheme?url=...: open another app (ThirdPartSchemeNativeRouterHandler). */
    @JvmField
    val thirdPartScheme = arrayOf("thirdPartScheme")
}
