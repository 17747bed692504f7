/*
 * Prints log messages to System.out in a "LEVEL: text" form, appending a stack trace when a
 * throwable is given, and opens the profile-editing screen. Every level counts as enabled, so
 * nothing is filtered out. The companion adds standalone helpers for truncating text, resuming a
 * cancellable continuation and rendering a stack trace as a string.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.vallenix.android.zebraenglish.account.data.Profile
import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity
import io.sentry.ILogger
import io.sentry.SentryLevel
import java.io.PrintWriter
import java.io.StringWriter
import kotlinx.coroutines.CancellableContinuation

class StackTraceUtils() : BizAccountPageRouterAbility, ILogger {

    companion object {
        @JvmField
        var counter: Int = 0

        @JvmField
        val INSTANCE = StackTraceUtils()

        @JvmStatic
        fun truncate(text: String): String {
            // Texts of 124 characters or more are cut to 124 and gain "...", so a text of exactly
            // 124 characters becomes 127.
            return if (text.length >= 124) text.substring(0, 124) + "..." else text
        }

        @JvmStatic
        fun <T> resumeIfActive(continuation: CancellableContinuation<T>, value: T) {
            continuation.resumeIfActive(value)
        }

        @JvmStatic
        fun stackTraceToText(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            printWriter.flush()
            return writer.toString()
        }
    }

    override fun log(level: SentryLevel, message: String, throwable: Throwable?) {
        if (throwable == null) {
            // With no throwable, the message still goes through String.format, with no arguments.
            log(level, message)
        } else {
            val out = System.out
            // message is a format string whose only argument is throwable.toString().
            val formatted = String.format(message, throwable.toString())
            val writer = StringWriter()
            throwable.printStackTrace(PrintWriter(writer))
            val trace = writer.toString()
            out.println("$level: $formatted\n$trace")
        }
    }

    override fun openEditProfile(
        context: Context,
        fillProfile: Boolean,
        profile: Profile?,
        fromLogin: Boolean,
        channelId: Int,
        pageType: Int,
        launcher: ActivityResultLauncher<Intent>?
    ) {
        val intent = Intent(context, EditProfileActivity::class.java)
        intent.putExtra("fill_profile", fillProfile)
        intent.putExtra("toEditProfileFromLogin", fromLogin)
        intent.putExtra("channelId", channelId)
        intent.putExtra("page_type", pageType)
        // The current profile is sent as JSON only when an existing profile is being edited rather
        // than filled in.
        if (!fillProfile && profile != null) {
            intent.putExtra("originEditProfile", profile.writeJson())
        }
        if (context is Activity) {
            // An Activity uses launcher when one is given, so a result can come back, and
            // otherwise starts the screen directly.
            launcher?.launch(intent) ?: context.startActivity(intent)
        } else {
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK,
            // and no launcher is used on this path.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun log(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        val out = System.out
        val formatted = String.format(message, *args)
        if (throwable == null) {
            out.println("$level: $formatted")
            return
        }
        val description = throwable.toString()
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val trace = writer.toString()
        out.println("$level: $formatted \n $description\n$trace")
    }

    override fun log(level: SentryLevel, message: String, vararg args: Any?) {
        val out = System.out
        val formatted = String.format(message, *args)
        out.println("$level: $formatted")
    }

    override fun isEnabled(level: SentryLevel?): Boolean {
        return true
    }

    fun handle(message: String) {
    }

    fun runNamed(name: String, block: () -> Any?): Any {
        throw NullPointerException()
    }
}
