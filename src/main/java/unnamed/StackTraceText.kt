package unnamed

import java.io.PrintWriter
import java.io.StringWriter

/** The throwable's printed stack trace, as StackTraceUtils.stackTraceToText gives it. */
fun Throwable.stackTraceToText(): String {
    val writer = StringWriter()
    PrintWriter(writer).use { printStackTrace(it) }
    return writer.toString()
}
