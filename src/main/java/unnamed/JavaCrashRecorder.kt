/*
 * Turns an uncaught exception into an error event that copies the stored view event's context and
 * adds the crash details, writes it to crashFile as JSON, and then hands the exception to the
 * handler that was installed before. Constructing an instance both saves the old default handler
 * and installs itself, so a second instance would chain in front of the first.
 */
package unnamed

import com.cytavel.octopus.android.rum.internal.model.ErrorEvent
import com.cytavel.octopus.android.rum.internal.utils.formatThrowable
import com.cytavel.octopus.android.rum.internal.utils.threadStacks
import java.io.File
import java.util.UUID

/**
 * Becomes the default uncaught-exception handler: a crash is written to crashFile as the error
 * event of the view that was current, for LastJavaCrashTask to send on the next start; then the
 * handler that was there before runs.
 */
class JavaCrashRecorder(private val viewInfoStore: LazyViewEventFile, private val crashFile: File) :
    Thread.UncaughtExceptionHandler {

    /**
     * Property initializers run before the later init block, so this holds the earlier handler and
     * not this object; it is null when no default handler was set.
     */
    private val previous: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    init {
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            record(thread, throwable)
        } finally {
            // Inside finally, so the earlier handler runs even when record throws, for example on
            // a failed write; that exception then still leaves this method afterwards.
            previous?.uncaughtException(thread, throwable)
        }
    }

    private fun record(thread: Thread, throwable: Throwable) {
        // With no stored view event nothing is written, because every context field of the error
        // event comes from it.
        val viewEvent = viewInfoStore.readEvent() ?: return
        val errorEvent = with(viewEvent) {
            ErrorEvent(
                timestamp = System.currentTimeMillis(),
                application = application,
                env = env,
                service = service,
                version = version,
                session = ErrorEvent.Session(session.id),
                view = ErrorEvent.View(view.id, view.url, view.name),
                user = user,
                connectivity = connectivity,
                sdkVersion = sdkVersion,
                context = context,
                os = os,
                device = device,
                action = null,
                error = ErrorEvent.Error(
                    id = UUID.randomUUID().toString(),
                    buildId = "",
                    message = throwable.message ?: throwable.javaClass.name,
                    source = ErrorEvent.ErrorSource.SOURCE,
                    stack = formatThrowable(throwable),
                    type = throwable.javaClass.canonicalName,
                    category = ErrorEvent.ErrorCategory.CRASH,
                    crashCategory = ErrorEvent.CrashCategory.JAVA,
                    threads = threadStacks(thread, throwable)
                )
            )
        }
        // Creates the missing folders so writeText can open the file; parentFile is null for a
        // bare file name, and then nothing is created.
        crashFile.parentFile?.mkdirs()
        // writeText replaces any earlier content, so the file only ever holds the latest crash.
        crashFile.writeText(errorEvent.toJson())
    }
}
