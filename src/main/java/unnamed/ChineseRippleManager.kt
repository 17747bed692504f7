package unnamed

/**
 * The Chinese record button's ripple: the same circle as the English one, in orange.
 */
class ChineseRippleManager : RippleManager(0xFFFF9800.toInt(), 1.5f)
