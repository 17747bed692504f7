package unnamed

import android.content.Context
import com.cytavel.octopus.android.rum.internal.anr.AppExitInfoAnrTask
import java.io.File
import java.util.concurrent.ScheduledExecutorService

/**
 * ANR reporting from API 30 on: at start, the system's record of how the last run ended is read
 * (AppExitInfoAnrTask), and an ANR found there is sent with the view that was current then.
 */
class AnrContext(
    val context: Context,
    val executor: ScheduledExecutorService,
    val storageDir: File,
    val viewInfoStore: LazyViewEventFile,
    val valueObserver: ValueObserver
) : Initializer {
    override fun init() {
        executor.execute(AppExitInfoAnrTask(this))
    }

    companion object {
        /** A thread's header line in an ANR trace, e.g. "main" prio=5 tid=1 Blocked; group 1 is the name. */
        val threadHeaderRegex = Regex("^\"(.*?)\".*")
    }
}
