package com.zebra.service.error.report

import unnamed.ErrorReporter
import unnamed.TreeLogger

/**
 * The app's error reporting: each report becomes one error line of the app log under the tag
 * "ErrorReport", with its scene, type, level and attachments.
 */
object ErrorReportServiceApi {

    @JvmStatic
    val errorReporter: ErrorReporter = ErrorReporter { scene, errorType, errorLevel, attachments ->
        val details = attachments.joinToString(", ") { "${it.first}=${it.second}" }
        TreeLogger.tag("ErrorReport").error("%s", "scene=$scene type=$errorType level=$errorLevel $details")
    }

    /** The reports of errors met while answering or playing. */
    @JvmStatic
    val answerProcessReporter = AnswerProcessReporter()
}
