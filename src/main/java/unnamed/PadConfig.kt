package unnamed

/** How screens look on a tablet: the background drawn around a screen shown in phone size. */
interface PadConfig {
    val backgroundResource: Int
}
