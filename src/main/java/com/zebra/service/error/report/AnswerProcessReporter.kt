/*
 * Each answer-process error becomes one log line: the seven public methods differ only in the kind
 * string they pass to report, which flattens the attachments and writes under the AnswerProcess
 * tag.
 */
package com.zebra.service.error.report

import com.vallenix.android.zebraenglish.errorreport.AnswerProcessErrorLevel
import unnamed.TreeLogger

/**
 * Errors met while a child answers or watches: each report becomes one error line of the app log
 * under the tag "AnswerProcess", with its kind (bridge, try-catch, case, logic, media, data,
 * others), name, level, extra and attachments.
 */
class AnswerProcessReporter {

    /**
     * extra and attachments default to null, so callers may pass just a name and a level.
     */
    fun errorBridge(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("bridge", name, level, extra, attachments)

    fun errorTryCatch(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("tryCatch", name, level, extra, attachments)

    fun errorCase(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("case", name, level, extra, attachments)

    fun errorLogic(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("logic", name, level, extra, attachments)

    fun errorMedia(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("media", name, level, extra, attachments)

    fun errorData(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("data", name, level, extra, attachments)

    fun errorOthers(name: String, level: AnswerProcessErrorLevel, extra: Any? = null, attachments: Array<out Pair<String, Any?>>? = null) =
        report("others", name, level, extra, attachments)

    /**
     * Only the seven public methods call this, so their strings are the only kinds written.
     */
    private fun report(kind: String, name: String, level: AnswerProcessErrorLevel, extra: Any?, attachments: Array<out Pair<String, Any?>>?) {
        // A null or empty array gives empty details; for example, [("step", 3), ("url", null)]
        // gives "step=3, url=null".
        val details = attachments.orEmpty().joinToString(", ") { "${it.first}=${it.second}" }
        // The message goes in as one %s argument, so percent signs in values are not read as
        // format specifiers.
        TreeLogger.tag("AnswerProcess").error("%s", "kind=$kind name=$name level=$level extra=$extra $details")
    }
}
