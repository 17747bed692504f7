package com.zebra.service.webapp

import com.zensazo.android.common.data.BaseData

/**
 * Seven on/off switches for web-app loading areas, each a nullable Boolean that defaults to false.
 * A reader should compare with true so an explicit null also counts as off.
 */
data class SwitchWebAppLoadLifecycle7200Config(
    val enableWebAppTask: Boolean? = false,
    val enableWebAppStack: Boolean?= false,
    val enableEpisodeWebPreloadHelper: Boolean?= false,
    val enableMathQuestionWebAppTask: Boolean? = false,
    val enableMathTrialQuestionTask: Boolean? = false,
    val enableMathQuestionActivity: Boolean? = false,
    val enableMathUnitExamQuestionNewFragment: Boolean? = false
) : BaseData()
