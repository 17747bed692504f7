package zebra.service.crash.clean

import android.content.Context
import com.zebra.service.crash.clean.CrashCleanServiceApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The crash-loop cleanup, found through its route, counts the starts that end before the cold
 * start succeeds, and a start that lasts clears the count.
 */
@RunWith(RobolectricTestRunner::class)
class CrashCleanServiceTest {
    @Test
    fun startsAreCountedUntilAStartLasts() {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences("crash_clean_config", Context.MODE_PRIVATE).edit()
            .putString("clean_config", """{"crashCleanSwitch":true,"coldStartSuccessTime":100}""").commit()
        val helper = CrashCleanServiceApi.crashCleanHelper
        val times = app.getSharedPreferences("crash_time", Context.MODE_PRIVATE)
        helper.clean()
        helper.clean()
        assertEquals(2, times.getInt("crash_count", 0))
        CrashCleanServiceApi.initCrashClean()
        val deadline = System.currentTimeMillis() + 5_000
        while (times.contains("crash_count") && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(0, times.getInt("crash_count", 0))
    }
}
