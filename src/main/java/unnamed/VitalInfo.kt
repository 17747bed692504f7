package unnamed

/**
 * Minimum, maximum and average of a sampled vital (memory or refresh rate) over one view.
 */
data class VitalInfo(val min: Double, val max: Double, val avg: Double)
