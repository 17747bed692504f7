package unnamed

/**
 * The volume and brightness swipe of the video player: a vertical swipe on one half of the video changes the
 * brightness, on the other the volume, and shows its tip.
 */
interface VolumeBrightnessFeature : LifecycleAware {
    fun hideProgressTips()

    /** span: the height the swipe is measured against; deltaY: this step of the swipe; started: not the first step. */
    fun onScroll(span: Int, deltaY: Float, isBrightnessAdjustment: Boolean, started: Boolean)
}
