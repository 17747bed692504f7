package unnamed

/** The account module's settings for blocked accounts (see LoginBlockHelper). */
interface LoginBlockConfig
