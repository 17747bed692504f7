package com.vallenix.android.zebraenglish.lesson.data

/** A weekly analysis report mission, as the home-support service is asked whether it is new. */
class WeeklyAnalysisReportMissionMeta
