package unnamed

/**
 * The ripple of small record buttons: it grows less, so it stays near the button.
 */
class SmallRippleManager : RippleManager(0xFF33B5E5.toInt(), 1.2f)
