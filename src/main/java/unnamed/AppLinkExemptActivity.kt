package unnamed

/** A screen (such as a login step) on whose resume a short link waiting for the home is kept. */
interface AppLinkExemptActivity
