package unnamed

/** The app's start, as the home's cold-boot jobs reach it first (HomeServiceImpl.doColdBootJobs). */
object AppStartup {
    @JvmStatic
    fun getInstance(): AppStartup = this
}
