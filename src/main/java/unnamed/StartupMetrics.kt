/*
 * Holds startup timing for the application, welcome and home screens: log fields are start and end
 * points, Cost fields are durations, and all are stored through LongPropertyDelegate.
 */
package unnamed

object StartupMetrics {

    /**
     * Volatile so a change made on one thread is seen by reads on others.
     */
    @Volatile
    var enabled: Boolean = false

    var logApplicationAttachBaseContextStart: Long by LongPropertyDelegate()

    var logApplicationAttachBaseContextEnd: Long by LongPropertyDelegate()

    var logApplicationOnCreateStart: Long by LongPropertyDelegate()

    var logApplicationOnCreateEnd: Long by LongPropertyDelegate()

    var logWelcomeOnCreateStart: Long by LongPropertyDelegate()

    var logWelcomeOnCreateEnd: Long by LongPropertyDelegate()

    var logWelcomeOnResumeStart: Long by LongPropertyDelegate()

    var logWelcomeOnResumeEnd: Long by LongPropertyDelegate()

    var logHomeOnCreateStart: Long by LongPropertyDelegate()

    var logHomeOnCreateEnd: Long by LongPropertyDelegate()

    var logHomeOnResumeStart: Long by LongPropertyDelegate()

    var logHomeOnResumeEnd: Long by LongPropertyDelegate()

    var logFinishRecord: Long by LongPropertyDelegate()

    /**
     * Cost fields hold elapsed spans; this object does not compute them from the log points above.
     */
    var applicationAttachBaseContextCost: Long by LongPropertyDelegate()

    var applicationOnCreateCost: Long by LongPropertyDelegate()

    var welcomeOnCreateCost: Long by LongPropertyDelegate()

    var welcomeOnResumeCost: Long by LongPropertyDelegate()

    var homeOnCreateCost: Long by LongPropertyDelegate()

    var homeOnResumeCost: Long by LongPropertyDelegate()

    /**
     * Set like the other fields; this object does not derive it from the costs above.
     */
    var totalCost: Long by LongPropertyDelegate()

}
