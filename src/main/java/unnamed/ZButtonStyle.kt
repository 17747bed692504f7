package unnamed

/**
 * The look of a Compose ZButton: PRIMARY is filled, SECONDARY is outlined.
 */
enum class ZButtonStyle { PRIMARY, SECONDARY }
