/*
 * Holds one startup measurement as a single immutable value extending BaseData: the logged Long
 * timestamps for the application, welcome and home lifecycle phases plus a finish mark, followed
 * by per-phase cost values and a total.
 */
package com.vallenix.android.zebrai.inspector.startup.data

import com.zensazo.android.common.data.BaseData

/**
 * As a data class, all twenty properties drive equals, hashCode, toString and copy, and the
 * parameter order fixes componentN numbering and positional construction, so inserting or
 * reordering fields changes both.
 */
data class AppStartupSpeedBean (
        val logApplicationAttachBaseContextStart: Long,
        val logApplicationAttachBaseContextEnd: Long,
        val logApplicationOnCreateStart: Long,
        val logApplicationOnCreateEnd: Long,

        val logWelcomeOnCreateStart: Long,
        val logWelcomeOnCreateEnd: Long,
        val logWelcomeOnResumeStart: Long,
        val logWelcomeOnResumeEnd: Long,

        val logHomeOnCreateStart: Long,
        val logHomeOnCreateEnd: Long,
        val logHomeOnResumeStart: Long,
        val logHomeOnResumeEnd: Long,
        val logFinishRecord: Long,


        val applicationAttachBaseContextCost: Long,
        val applicationOnCreateCost: Long,

        val welcomeOnCreateCost: Long,
        val welcomeOnResumeCost: Long,

        val homeOnCreateCost: Long,
        val homeOnResumeCost: Long,

        val totalCost: Long
) : BaseData()
