package unnamed

/** Tablet look: a plain backdrop around a screen shown in phone size. */
class PadConfigImpl : PadConfig {
    override val backgroundResource: Int = R.drawable.pad_mode_background
}
