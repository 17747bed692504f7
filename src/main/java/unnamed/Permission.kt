package unnamed

/**
 * The outcome of asking for one runtime permission.
 */
class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRequestPermissionRationale: Boolean
)
