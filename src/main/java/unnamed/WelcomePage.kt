package unnamed

/** Marks the activity of the welcome page, which the launch flow shows first. */
interface WelcomePage
