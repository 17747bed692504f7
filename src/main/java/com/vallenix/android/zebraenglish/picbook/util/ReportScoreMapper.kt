/*
 * Private singleton function that maps a PageRepeatReport to its score.
 */
package com.vallenix.android.zebraenglish.picbook.util

import dormera.report.PageRepeatReport

private object ReportScoreMapper : (PageRepeatReport) -> Double {

    override fun invoke(it: PageRepeatReport): Double = it.score
}
