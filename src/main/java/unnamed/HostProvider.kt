package unnamed

/** The app's host naming (see [HostConfigContract]). */
interface HostProvider : HostConfigContract
