package unnamed

/**
 * Whether the YL engine's global init ran in this process.
 */
object YLPlayerInit {
    @Volatile
    @JvmField
    var initialized = false
}
