/*
 * Reports app startup timings as one analytics event. reportAppStartup copies the values currently
 * held in StartupMetrics into an AppStartupSpeedBean, then sends each of its twenty fields as a
 * string extra. The values include log points for application attachBaseContext and onCreate,
 * welcome and home onCreate and onResume, and a finish record. They also include the per-stage
 * costs and a total cost. Nothing here checks that every stage has been recorded, so the caller
 * decides when the snapshot is taken.
 */
package com.vallenix.android.zebrai.inspector

import com.vallenix.android.zebraenglish.util.sendWithExtras
import com.vallenix.android.zebrai.inspector.startup.data.AppStartupSpeedBean

import unnamed.StartupMetrics

/**
 * StartupMetrics is read at call time, so values recorded after this call are not included in the
 * event.
 */
fun reportAppStartup() {
    // The arguments are positional, so they must stay in the same order as AppStartupSpeedBean's
    // parameters, or values land in the wrong fields. Each extra below uses its field name as the
    // key and sends the value through toString, so the event carries text, not numbers.
    val speedBean = AppStartupSpeedBean(
        StartupMetrics.logApplicationAttachBaseContextStart,
        StartupMetrics.logApplicationAttachBaseContextEnd,
        StartupMetrics.logApplicationOnCreateStart,
        StartupMetrics.logApplicationOnCreateEnd,
        StartupMetrics.logWelcomeOnCreateStart,
        StartupMetrics.logWelcomeOnCreateEnd,
        StartupMetrics.logWelcomeOnResumeStart,
        StartupMetrics.logWelcomeOnResumeEnd,
        StartupMetrics.logHomeOnCreateStart,
        StartupMetrics.logHomeOnCreateEnd,
        StartupMetrics.logHomeOnResumeStart,
        StartupMetrics.logHomeOnResumeEnd,
        StartupMetrics.logFinishRecord,
        StartupMetrics.applicationAttachBaseContextCost,
        StartupMetrics.applicationOnCreateCost,
        StartupMetrics.welcomeOnCreateCost,
        StartupMetrics.welcomeOnResumeCost,
        StartupMetrics.homeOnCreateCost,
        StartupMetrics.homeOnResumeCost,
        StartupMetrics.totalCost,
    )
    "/event/performance/inspector/startup".sendWithExtras(
        "logApplicationAttachBaseContextStart" to speedBean.logApplicationAttachBaseContextStart.toString(),
        "logApplicationAttachBaseContextEnd" to speedBean.logApplicationAttachBaseContextEnd.toString(),
        "logApplicationOnCreateStart" to speedBean.logApplicationOnCreateStart.toString(),
        "logApplicationOnCreateEnd" to speedBean.logApplicationOnCreateEnd.toString(),
        "logWelcomeOnCreateStart" to speedBean.logWelcomeOnCreateStart.toString(),
        "logWelcomeOnCreateEnd" to speedBean.logWelcomeOnCreateEnd.toString(),
        "logWelcomeOnResumeStart" to speedBean.logWelcomeOnResumeStart.toString(),
        "logWelcomeOnResumeEnd" to speedBean.logWelcomeOnResumeEnd.toString(),
        "logHomeOnCreateStart" to speedBean.logHomeOnCreateStart.toString(),
        "logHomeOnCreateEnd" to speedBean.logHomeOnCreateEnd.toString(),
        "logHomeOnResumeStart" to speedBean.logHomeOnResumeStart.toString(),
        "logHomeOnResumeEnd" to speedBean.logHomeOnResumeEnd.toString(),
        "logFinishRecord" to speedBean.logFinishRecord.toString(),
        "applicationAttachBaseContextCost" to speedBean.applicationAttachBaseContextCost.toString(),
        "applicationOnCreateCost" to speedBean.applicationOnCreateCost.toString(),
        "welcomeOnCreateCost" to speedBean.welcomeOnCreateCost.toString(),
        "welcomeOnResumeCost" to speedBean.welcomeOnResumeCost.toString(),
        "homeOnCreateCost" to speedBean.homeOnCreateCost.toString(),
        "homeOnResumeCost" to speedBean.homeOnResumeCost.toString(),
        "totalCost" to speedBean.totalCost.toString(),
    )
}
