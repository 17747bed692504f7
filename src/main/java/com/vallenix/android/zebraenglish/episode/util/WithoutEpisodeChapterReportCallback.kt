/*
 * Chapter report callback that takes a ChapterReport and ignores it.
 */
package com.vallenix.android.zebraenglish.episode.util

import dormera.report.ChapterReport

internal object WithoutEpisodeChapterReportCallback : (ChapterReport) -> Unit {
    override fun invoke(report: ChapterReport) {}
}
