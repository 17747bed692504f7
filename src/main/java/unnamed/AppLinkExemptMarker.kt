package unnamed

/** Marks a screen that, once the user is logged in, still leaves a waiting short link for the home. */
interface AppLinkExemptMarker
