package unnamed

/** The app's host naming, as the network config gives it. */
interface HostConfigContract {
    fun mainHostPrefix(): String
    fun bucketPrefix(): String
    fun cdnHostSuffix(): String
    fun mainDomain(): String
}
