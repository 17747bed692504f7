/*
 * Sends TreeLogger output to the mars xlog native logger. Loading the companion loads the
 * c++_shared and marsxlog libraries, and creating a tree fails unless initialized is already true.
 * Each log call picks a tag, building one from the caller's stack frame when none is given. It
 * then maps the priority to the matching xlog level and drops values outside 2 to 7.
 */
package com.vallenix.android.zebraenglish.log

import com.tencent.mars.xlog.Log
import com.zebra.android.lib.log.LogConfigManager
import java.util.regex.Pattern
import unnamed.TreeLogger

class XlogTree : TreeLogger.Tree() {

    private val tag: String? = null
    private val stackDepth = 6
    private val callerPattern = Pattern.compile("(\\$\\d+)+$")

    companion object {
        var initialized = false
        // This is a Lazy, so callers read .value; the path is the configured log directory plus
        // /xlog.
        val logDirPath = lazy {
            LogConfigManager.getInstance().zLogConfig.getLogDir() + "/xlog"
        }

        init {
            System.loadLibrary("c++_shared")
            System.loadLibrary("marsxlog")
        }
    }

    init {
        if (!initialized) {
            throw IllegalStateException("call XlogTree.init() first")
        }
    }

    override fun log(priority: Int, tag: String?, message: String) {
        val targetTag = tag ?: this.tag ?: run {
            // tag from the caller's frame: class name without numeric suffixes like Foo$1, method and line
            val stackTrace = Throwable().stackTrace
            if (stackTrace.size <= stackDepth) {
                throw IllegalStateException(
                    "Synthetic stacktrace didn't have enough elements: are you using proguard?"
                )
            }
            val element = stackTrace[stackDepth]
            var name = element.className
            val matcher = callerPattern.matcher(name)
            // Strips trailing numeric class suffixes, so com.app.Foo$1$2 becomes com.app.Foo. The
            // next line cuts that to Foo, giving a tag like "Foo run() 42 - ".
            if (matcher.find()) {
                name = matcher.replaceAll("")
            }
            name = name.substring(name.lastIndexOf('.') + 1)
            name + " " + element.methodName + "() " + element.lineNumber + " - "
        }
        // priorities as in android.util.Log: 2 verbose, 3 debug, 4 info, 5 warn, 6 error, 7 assert
        when (priority) {
            7 -> Log.f(targetTag, message)
            2 -> Log.v(targetTag, message)
            3 -> Log.d(targetTag, message)
            4 -> Log.i(targetTag, message)
            5 -> Log.w(targetTag, message)
            6 -> Log.e(targetTag, message)
        }
    }
}
