package unnamed

/**
 * The parts that the app's config attaches to each screen (filled by ZebraLibCommonStartUp); each
 * entry creates one part for one screen.
 */
object ZLifecycleCallbackRegistry {
    @JvmField
    val callbacks: MutableList<() -> FragmentLifecycleCallbacks> = ArrayList()
}
